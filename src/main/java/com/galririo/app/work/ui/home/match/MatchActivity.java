/*
 * Runs a timed match exam from a paper and a match item passed in the launching intent. It builds
 * one AnswerFragment per question inside a ViewPager and starts a countdown that updates the title
 * and rebroadcasts the time over EventBus. The submit button checks the current page and moves
 * forward; past the last page it only offers submission when every page reports an answer. The
 * answer sheet screen gets its data through static fields of AnswerSheetActivity and answers back
 * with EventBus events that jump to a question or request submission. When the presenter reports
 * the commit, the result screen opens and this one finishes.
 */
package com.galririo.app.work.ui.home.match;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.galririo.app.R;
import com.galririo.app.common.adapter.GeneralFragmentPagerAdapter;
import com.galririo.app.common.base.BaseMvpActivity;
import com.galririo.app.common.base.Pair;
import com.galririo.app.common.model.beans.ExamPaperBean;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.common.widgets.CustomDialog;
import com.galririo.app.work.events.ExamCheckOrderQuestionEvent;
import com.galririo.app.work.events.ExamTimeOverEvent;
import com.galririo.app.work.events.ExamTimeUpdateEvent;
import com.galririo.app.work.events.RequestCommitExamEvent;
import com.galririo.app.work.ui.home.match.bean.MatchItemBean;
import com.galririo.app.work.ui.home.match.components.Contract;
import com.galririo.app.work.ui.home.match.components.MatchPresenter;
import com.galririo.app.work.ui.user.activivy.AnswerSheetActivity;
import com.galririo.app.work.ui.user.activivy.ExamCountdownHandler;
import com.galririo.app.work.ui.user.fragment.AnswerFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchActivity extends BaseMvpActivity<Contract.MatchView, MatchPresenter> implements Contract.MatchView, ExamCountdownHandler.Callback {
    @BindView(R.id.vp_content)
    ViewPager viewPager;
    @BindView(R.id.tvTitleBarTitle)
    TextView tvTitleBarTitle;
    /**
     * Built in initView from the paper's time, started in initData and stopped in onDestroy; it
     * reports back through onUpdate and onEnd.
     */
    ExamCountdownHandler countdownHandler;
    private ExamPaperBean paperBean;
    private MatchItemBean item;
    /**
     * Latest elapsed time from the countdown, sent with the answers on commit; it is still 0 if a
     * commit happens before the first update.
     */
    private int lapsedTime;
    List<ExamPaperBean.Question> questions;

    /**
     * Parallel to questions: index i in both lists is the same question, which commit and
     * answerSheet rely on.
     */
    List<AnswerFragment> fragments = new ArrayList<>();

    /**
     * Refuses to launch, with a warning toast, when the paper has no questions; the extras keys
     * "item" and "paperBean" must match the ones initView reads.
     */
    public static void start(Context context, MatchItemBean item, ExamPaperBean paperBean) {
        if (paperBean.getList() == null || paperBean.getList().isEmpty()) {
            ToastHelper.warn("题目列表为空");
            return;
        }
        Intent intent = new Intent(context, MatchActivity.class);
        intent.putExtra("item", item);
        intent.putExtra("paperBean", paperBean);
        context.startActivity(intent);
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_match;
    }

    @Override
    protected void initView() {
        // Must be registered before the answer sheet can post jump or commit events; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
        paperBean = (ExamPaperBean) getIntent().getSerializableExtra("paperBean");
        item = (MatchItemBean) getIntent().getSerializableExtra("item");
        countdownHandler = new ExamCountdownHandler(paperBean.getTime());
        countdownHandler.setCallback(this);
        questions = paperBean.getList();
        // A missing or empty list closes the screen before any page is built.
        if (questions == null || questions.size() == 0) {
            ToastHelper.warn("题目列表为空");
            finish();
            return;
        } else {
            for (ExamPaperBean.Question question : questions) {
                fragments.add(AnswerFragment.newInstance(question));
            }
        }
        // A limit equal to the page count keeps every question page loaded while the user moves
        // around.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new GeneralFragmentPagerAdapter(getSupportFragmentManager(), fragments));
    }

    @OnClick(R.id.examination_submit)
    void examinationSubmit() {
        if (fragments.size() == 0) return;
        // The current fragment's commit decides whether the pager may advance. For example, with 5
        // questions on page 2 the index becomes 3 and the pager moves; on page 4 it becomes 5,
        // past the last index 4, which starts the final check.
        boolean result = fragments.get(viewPager.getCurrentItem()).commit();
        if (result) {
            int index = viewPager.getCurrentItem();
            if (++index > fragments.size() - 1) { //题目已经全部完成了
                // Even past the last page, submission is blocked while any fragment reports no
                // answer.
                if (hasUnDoQuestion()) {
                    ToastHelper.warn("还有题目未做，请使用答题卡检查");
                    return;
                }
                new CustomDialog.Builder(getContext())
                        .setContent("确认提交试卷?")
                        .setPositiveButton(null, dialog -> {
                            dialog.dismiss();
                            commit();
                        }).show();
                return;
            }
            viewPager.setCurrentItem(index);
        }
    }

    @OnClick({R.id.ivPrevious})
    void ivPrevious() {
        switchPage(-1);
    }

    @OnClick({R.id.ivNext})
    void ivNext() {
        switchPage(1);
    }

    /**
     * offset is -1 or +1. Moves outside the first or last page are ignored, and
     * paging is not animated.
     */
    private void switchPage(int offset) {
        if (fragments.size() == 0) return;
        int index = viewPager.getCurrentItem();
        index += offset;
        if (index < 0 || index > fragments.size() - 1) return;
        viewPager.setCurrentItem(index, false);
    }

    /**
     * Joins the fragments' answers in question order with "|" between entries and none at the end;
     * answers "A", "BC" and "" give "A|BC|". The result goes with the paper's jid and the elapsed
     * time to the presenter, which replies through onCommittedExam.
     */
    private void commit() {
        String answers = "";
        for (int i = 0; i < fragments.size(); i++) {
            answers += fragments.get(i).getAnswerString();
            if (i < fragments.size() - 1) answers += "|";
        }
        mPresenter.mockOver(paperBean.jid, lapsedTime, answers);
    }

    @OnClick({R.id.answer_sheet})
    void answerSheet() {
        if (fragments.size() == 0) return;
        // The three lists are recreated on each opening so entries from an earlier opening do not
        // pile up.
        AnswerSheetActivity.singleData = new ArrayList<>();
        AnswerSheetActivity.multiData = new ArrayList<>();
        AnswerSheetActivity.multiUncertainData = new ArrayList<>();
        AnswerSheetActivity.totalQuestionCount = questions.size();
        AnswerSheetActivity.paperTitle = paperBean.getTitle();
        int answeredQuestionCount = 0;
        for (int i = 0; i < questions.size(); i++) {
            ExamPaperBean.Question question = questions.get(i);
            // Stamps each question with its pager index before handing it to the sheet.
            question.setOrder(i);
            boolean answered = fragments.get(i).isAnswered();
            if (answered) answeredQuestionCount++;
            // Type 1 goes to the single list, type 2 to the multi list, and any other type to the
            // third list.
            if (question.getType() == 1) {
                AnswerSheetActivity.singleData.add(new Pair<>(question, answered));
            } else if (question.getType() == 2) {
                AnswerSheetActivity.multiData.add(new Pair<>(question, answered));
            } else {
                AnswerSheetActivity.multiUncertainData.add(new Pair<>(question, answered));
            }
        }
        AnswerSheetActivity.answeredQuestionCount = answeredQuestionCount;
        startOtherActivity(this, AnswerSheetActivity.class);
    }

    @Override
    protected void initData() {
        countdownHandler.start();
    }

    @Override
    protected MatchPresenter createPresenter() {
        return new MatchPresenter();
    }

    @Override
    public void onUpdate(int remainSeconds, int lapsedTime, CharSequence showTime) {
        tvTitleBarTitle.setText(showTime);
        this.lapsedTime = lapsedTime;
        EventBus.getDefault().post(new ExamTimeUpdateEvent(showTime));
    }

    @Override
    public void onEnd() {
        EventBus.getDefault().post(new ExamTimeOverEvent());
        new CustomDialog.Builder(this)
                .setContent("考试时间已到，是否提交试卷?")
                .setPositiveButton(null, dialog -> {
                    dialog.dismiss();
                    commit();
                }).setNegativeButton(null, dialog -> {
            dialog.dismiss();
            finish();
        }).setCancelable(false)
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ExamCheckOrderQuestionEvent event) {
        // Jumps, without animation, to the page index carried by the event.
        viewPager.setCurrentItem(event.position, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RequestCommitExamEvent event) {
        // Submits straight away, without the unanswered check or confirmation that the submit
        // button applies.
        commit();
    }

    @Override
    protected void onDestroy() {
        countdownHandler.stop();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Gives a view-based back action the same confirmation dialog as the system back key.
     */
    public void onBackPressed(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        new CustomDialog.Builder(this)
                .setContent("确认退出?")
                .setPositiveButton(null, dialog -> {
                    dialog.dismiss();
                    finish();
                }).show();
    }

    /**
     * Stops at the first fragment with no answer; an empty list returns false.
     */
    public boolean hasUnDoQuestion() {
        boolean result = false;
        for (AnswerFragment item : fragments) {
            if (!item.isAnswered()) {
                result = true;
                break;
            }
        }
        return result;
    }

    @Override
    public void onCommittedExam() {
        MatchResultActivity.start(getContext(), item);
        finish();
    }
}
