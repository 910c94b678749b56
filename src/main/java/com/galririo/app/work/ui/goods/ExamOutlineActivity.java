/*
 * Shows one level of an exam outline for the id passed in, with a header of progress figures and
 * shortcuts above a list of child chapters. onObjectiveCategory stores the result in outlineBean,
 * refills the list shared with the adapter and fills the header, and each header button does
 * nothing until that has happened. Tapping a row opens this same activity one level deeper for
 * that row's id. Question requests come back through onContinueExcise, which opens an exercise for
 * type 1 and otherwise a review screen named by tempName, set by the button that asked.
 */
package com.galririo.app.work.ui.goods;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galririo.app.R;
import com.galririo.app.common.base.BaseMvpActivity;
import com.galririo.app.common.model.beans.ExciseOutlineBean;
import com.galririo.app.common.model.beans.ExciseQuestionBean;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.ui.goods.adapter.ExamOutlineChapterAdapter;
import com.galririo.app.work.ui.goods.presenter.ExamOutlinePresenter;
import com.galririo.app.work.ui.goods.view.ExamOutlineView;

import java.util.ArrayList;
import java.util.List;

public class ExamOutlineActivity extends BaseMvpActivity<ExamOutlineView, ExamOutlinePresenter> implements ExamOutlineView, OnRefreshListener {
    /**
     * Outline depth: level 1 shows the whole header, and deeper levels hide parts of it in
     * initHeader.
     */
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final int LEVEL_3 = 3;

    /**
     * A missing level extra is read as level 1.
     */
    public static void start(Context context, String id, int level) {
        Intent intent = new Intent(context, ExamOutlineActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("level", level);
        context.startActivity(intent);
    }

    @BindView(R.id.tvPageTitle)
    TextView tvPageTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.listView)
    ListView listView;

    private String id;
    /**
     * Shared with the adapter by reference, so it is cleared and refilled in place.
     */
    List<ExciseOutlineBean.ListBean> listBeans;
    private ExamOutlineChapterAdapter adapter;
    ExamOutlineHeaderHelper headerHelper;
    private String tempName;
    int currentLevel;
    /**
     * Null until the first category result arrives; every header click checks it and returns
     * early.
     */
    private ExciseOutlineBean outlineBean;

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_exam_outline;
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        currentLevel = getIntent().getIntExtra("level", LEVEL_1);
        refreshLayout.setOnRefreshListener(this);
        listBeans = new ArrayList<>();
        adapter = new ExamOutlineChapterAdapter(this, listBeans);
        listView.setAdapter(adapter);
        initHeader();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the header view
                ExciseOutlineBean.ListBean bean = listBeans.get(position - 1);
                // A row tapped on level 2, for example, starts a level 3 page for that row's id.
                ExamOutlineActivity.start(getContext(),bean.getId(),currentLevel + 1);
            }
        });
    }

    private void initHeader() {
        View headerContainer = LayoutInflater.from(this).inflate(R.layout.layout_exam_outline_header, listView, false);
        // Added as a non-selectable header, which makes it list position 0 and moves each data row
        // down by one.
        listView.addHeaderView(headerContainer, null, false);
        headerHelper = new ExamOutlineHeaderHelper(headerContainer);
        // Levels 2 and deeper hide the continue-exercise area and rename the list heading.
        if (currentLevel > LEVEL_1) {
            headerHelper.slContinueExciseContainer.setVisibility(View.GONE);
            headerHelper.tvHeaderMarkTitle.setText("知识点");
            //隐藏继续做题
        }
        if (currentLevel > LEVEL_2) {
            //隐藏章节列表标题
            headerHelper.tvHeaderMarkTitle.setVisibility(View.GONE);
        }

        headerHelper.tvContinueDoExercise.setOnClickListener(clicked -> {
            if (outlineBean == null) {
                return;
            }
            mPresenter.objectiveContinueExcise(outlineBean.getId());
        });
        headerHelper.llErrorQuestion.setOnClickListener(clicked -> {
            if (outlineBean == null) {
                return;
            }
            // Set before the request so onContinueExcise can title the review screen and decide
            // from this name whether it is in collection mode.
            tempName = "做错的题";
            mPresenter.myObjectiveLibraryQuestion(ErrorQuestionActivity.TYPE_ERROR_QUESTION, outlineBean.getId());

        });
        headerHelper.llCollectQuestion.setOnClickListener(clicked -> {
            if (outlineBean == null) {
                return;
            }
            tempName = "收藏的题";
            mPresenter.myObjectiveLibraryQuestion(ErrorQuestionActivity.TYPE_FAVORITE_QUESTION, outlineBean.getId());
        });

        headerHelper.llNoteQuestion.setOnClickListener(clicked -> {
            if (outlineBean == null) {
                return;
            }
            tempName = "笔记的题";
            mPresenter.myObjectiveLibraryQuestion(ErrorQuestionActivity.TYPE_NOTE_QUESTION, outlineBean.getId());
        });

        headerHelper.tvStartExcise.setOnClickListener(clicked -> {
            if (outlineBean == null) {
                return;
            }
            // Starting and continuing both send the outline's id; the reply's type then picks the
            // screen in onContinueExcise.
            mPresenter.objectiveStart(outlineBean.getId());
        });
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected ExamOutlinePresenter createPresenter() {
        return new ExamOutlinePresenter();
    }

    private void stopRefreshLayout() {
        refreshLayout.finishLoadMore().finishRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The indicator closes at once instead of when the data returns.
        stopRefreshLayout();
        getData();
    }

    private void getData() {
        mPresenter.objectiveCategory(id);
    }

    @Override
    public void onObjectiveCategory(ExciseOutlineBean data) {
        // Stored first, which is what lets the header buttons start working.
        this.outlineBean = data;

        // A null list leaves the chapter list empty instead of keeping old rows.
        List<ExciseOutlineBean.ListBean> list = data.getList();
        listBeans.clear();
        if (list != null) {
            listBeans.addAll(list);
        }
        adapter.notifyDataSetChanged();

        tvPageTitle.setText(data.getTitle());
        // Selecting the title lets a marquee-ellipsized TextView scroll.
        tvPageTitle.setSelected(true);
        headerHelper.tvTitle.setText(data.getTitle());
        headerHelper.tvDoQuestionCount.setText(data.getQuantity());
        headerHelper.tvCorrectRate.setText(data.getAccuracy());
        headerHelper.tvExciseTime.setText(data.getTime());
        headerHelper.tvTimeUnit.setText(data.getUnit());

        // Quantity 12 and amount 50, for example, show as 12/50.
        headerHelper.tvExciseProgress.setText(String.format("%s/%s", data.getQuantity(), data.getAmount()));

        // Each count gets a unit suffix, so 3 shows as 3道.
        headerHelper.tvErrorQuestionCount.setText(String.format("%s道", data.getError()));
        headerHelper.tvCollectQuestionCount.setText(String.format("%s道", data.getCollect()));
        headerHelper.tvNoteQuestionCount.setText(String.format("%s道", data.getNote()));

    }

    @Override
    public void onContinueExcise(List<ExciseQuestionBean> list, int type) {
        if (list == null || list.size() == 0) {
            ToastHelper.warn("无数据");
        } else {
            // Type 1 opens an exercise titled with the outline's title; any other type opens a
            // review screen.
            if (type == 1) {
                QuestionExerciseActivity.start(getContext(), outlineBean.getTitle(), list);
            } else {
                // Of the three names set in the header, only the favorite one contains this
                // substring, so collection mode is on only after the favorite button.
                boolean isCollectionPage = tempName.contains("收藏");
                ExciseCollectionViewActivity.start(this, tempName, list, isCollectionPage);
            }
        }
    }
}
