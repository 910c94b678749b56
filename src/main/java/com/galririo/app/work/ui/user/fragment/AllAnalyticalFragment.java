/*
 * Lists question explanations from static lists; the type passed to newInstance selects the full
 * list or the wrong-answer list. initView builds everything at once: a null list counts as empty
 * and brings up the empty hint, and each row is bound from one ExamExplainBean. Row numbers come
 * from each question's place in the full list, so the wrong-answer tab keeps the paper's
 * numbering.
 */
package com.galririo.app.work.ui.user.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galririo.app.R;
import com.galririo.app.common.adapter.FastAdapter;
import com.galririo.app.common.adapter.ViewHolder;
import com.galririo.app.common.base.BaseMvpFragment;
import com.galririo.app.common.model.beans.ExamExplainBean;
import com.galririo.app.work.ui.user.presenter.AllAnalyticalPresenter;
import com.galririo.app.work.ui.user.view.AllAnalyticalView;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the exam explanations: every question (type 1) or only the wrongly answered ones
 * (type 2), each with its options, the correct answer, the user's answer and the analysis.
 * AnswerAnalysisActivity fills the static lists before creating the tabs.
 */
public class AllAnalyticalFragment extends BaseMvpFragment<AllAnalyticalView, AllAnalyticalPresenter> implements AllAnalyticalView {
    /**
     * Stored under "type" in the arguments; any value other than TYPE_ERROR shows the full list.
     */
    public static final int TYPE_ALL = 1;
    public static final int TYPE_ERROR = 2;
    private static final int WRONG_COLOR = 0xFFFF4D4F;

    /**
     * Static, so each tab reads them without arguments; they are read in initView and must be set
     * before a tab's view is built.
     */
    public static List<ExamExplainBean> allList, errorList;

    @BindView(R.id.rvAnalytical)
    RecyclerView rvAnalytical;
    @BindView(R.id.tvEmpty)
    TextView tvEmpty;

    public static AllAnalyticalFragment newInstance(int type) {
        AllAnalyticalFragment fragment = new AllAnalyticalFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayoutResource() {
        return R.layout.fragment_all_analytical;
    }

    @Override
    protected AllAnalyticalPresenter createPresenter() {
        return new AllAnalyticalPresenter();
    }

    @Override
    protected void initView() {
        // A null list becomes an empty one, so the empty hint shows.
        List<ExamExplainBean> all = allList == null ? new ArrayList<>() : allList;
        // An argument without "type" defaults to TYPE_ALL.
        boolean errorOnly = getArguments().getInt("type", TYPE_ALL) == TYPE_ERROR;
        List<ExamExplainBean> shown = errorOnly ? (errorList == null ? new ArrayList<>() : errorList) : all;
        tvEmpty.setText(errorOnly ? "暂无错题" : "暂无题目");
        tvEmpty.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        rvAnalytical.setLayoutManager(new LinearLayoutManager(getContext()));
        rvAnalytical.setAdapter(new FastAdapter<ExamExplainBean>(getContext(), shown, R.layout.item_exam_analytical) {
            @Override
            protected void onBindHolderData(ViewHolder holder, int position, ExamExplainBean item) {
                // Types 1 and 2 have their own labels; any other value, such as 0 or 3, gets the
                // third label.
                String type = item.getType() == 1 ? "单选题" : (item.getType() == 2 ? "多选题" : "不定项选择题");
                // numbered by the question's place in the whole paper, also on the error tab
                holder.text(R.id.tvQuestionTitle, String.format("第%s题  %s", all.indexOf(item) + 1, type));
                holder.text(R.id.tvTopic, item.getTopic());
                holder.text(R.id.tvOptions, String.format("A. %s\nB. %s\nC. %s\nD. %s",
                        item.getOption_a(), item.getOption_b(), item.getOption_c(), item.getOption_d()));
                holder.text(R.id.tvAnswer, String.format("正确答案：%s", upper(item.getAnswer())));
                // A null or empty user answer shows 未作答, and its colour still follows
                // isDoCorrected.
                String userAnswer = TextUtils.isEmpty(item.getUseranswer()) ? "未作答" : upper(item.getUseranswer());
                holder.text(R.id.tvUserAnswer, String.format("你的答案：%s", userAnswer));
                holder.textColor(R.id.tvUserAnswer, item.isDoCorrected() ? 0xFF333333 : WRONG_COLOR);
                holder.text(R.id.tvAnalysis, String.format("解析：%s", item.getAnalysis() == null ? "" : item.getAnalysis()));
            }
        });
    }

    /**
     * Null becomes "", and an answer such as "a,c" displays as "A,C".
     */
    private static String upper(String answer) {
        return answer == null ? "" : answer.toUpperCase();
    }

    @Override
    protected void initData() {
    }

    /**
     * Nothing is loaded lazily; all content comes from the static lists in initView.
     */
    @Override
    protected void lazyLoadData() {
    }
}
