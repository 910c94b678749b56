/*
 * Lists the user's question groups for one of three kinds (wrong, favorited or noted), chosen by
 * the "type" extra, and opens a practice or review screen for a group or child entry. initView
 * fixes pageType once, then the presenter's myObjectiveLibrary call answers in
 * onMyObjectiveLibrary, which refills the list shared with the adapter. A tap on a child row
 * arrives as a LibExciseEvent over EventBus. That event and the do-question button both store a
 * display name in tempName before asking the presenter for questions, and onContinueExcise reads
 * that name when the result comes back.
 */
package com.galririo.app.work.ui.goods;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galririo.app.R;
import com.galririo.app.common.base.BaseMvpActivity;
import com.galririo.app.common.model.beans.ExciseQuestionBean;
import com.galririo.app.common.model.beans.MyLibItemBean;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.events.LibExciseEvent;
import com.galririo.app.work.ui.goods.presenter.ErrorQuestionPresenter;
import com.galririo.app.work.ui.goods.view.ErrorQuestionView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ErrorQuestionActivity extends BaseMvpActivity<ErrorQuestionView, ErrorQuestionPresenter> implements ErrorQuestionView, OnLoadMoreListener, OnRefreshListener {

    /**
     * Values of the "type" extra and of pageType, which is also passed straight to the presenter
     * as the library kind.
     */
    public static final int TYPE_ERROR_QUESTION = 1;
    public static final int TYPE_FAVORITE_QUESTION = 2;
    public static final int TYPE_NOTE_QUESTION = 3;
    @BindView(R.id.tvPageTitle)
    TextView tvPageTitle;
    @BindView(R.id.tvDoQuestion)
    TextView tvDoQuestion;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ErrorQuestionAdapter adapter;
    /**
     * Handed by reference to the adapter, so it is cleared and refilled in place; assigning a new
     * list would leave the adapter showing the old one.
     */
    private List<MyLibItemBean> itemList;

    int pageType;//1：点击错题   2：点击收藏 3： 点击笔记
    /**
     * Name of the exercise being requested, set just before each question request and read by
     * onContinueExcise on the error page.
     */
    private String tempName;

    /**
     * Any type other than 1 or 2 renders as the note page; the extra key must match the one read
     * in initView.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, ErrorQuestionActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_error_question;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so LibExciseEvent posts from child rows
        // reach this activity only while it is alive.
        EventBus.getDefault().register(this);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        // A missing extra falls back to the error page.
        pageType = getIntent().getIntExtra("type", TYPE_ERROR_QUESTION);//1：点击错题   2：点击收藏 3： 点击笔记
        // The do-question button exists only on the error page; for example type 2 hides it.
        tvDoQuestion.setVisibility(pageType == TYPE_ERROR_QUESTION ? View.VISIBLE : View.GONE);
        String title = pageType == TYPE_ERROR_QUESTION ? "做错的题" : pageType == TYPE_FAVORITE_QUESTION ? "收藏的题" : "笔记的题";
        tvPageTitle.setText(title);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        itemList = new ArrayList<>();
        adapter = new ErrorQuestionAdapter(this, itemList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {//1：点击错题   2：点击收藏 3： 点击笔记
        mPresenter.myObjectiveLibrary(pageType);
    }

    @Override
    protected ErrorQuestionPresenter createPresenter() {
        return new ErrorQuestionPresenter();
    }

    private void stopRefreshLayout() {
        refreshLayout.finishLoadMore().finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // There is no paging, so load-more only closes the indicator.
        stopRefreshLayout();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        stopRefreshLayout();
        getData();
    }

    @OnClick(R.id.tvDoQuestion)
    void tvDoQuestion() {
        // Passes "0" as the id, and the page title as the exercise title.
        tempName = tvPageTitle.getText().toString();
        mPresenter.myObjectiveLibraryQuestion(pageType, "0");
    }

    @Override
    public void onMyObjectiveLibrary(List<MyLibItemBean> list) {
        // A null result empties the page rather than leaving the previous rows in place.
        itemList.clear();
        if (list != null) {
            itemList.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LibExciseEvent event) {
        // A child row's title becomes the exercise name, and its id selects which questions the
        // presenter fetches.
        tempName = event.name;
        mPresenter.myObjectiveLibraryQuestion(pageType, event.id);
    }

    @Override
    public void onContinueExcise(List<ExciseQuestionBean> list) {
        if (list == null || list.size() == 0) {
            ToastHelper.warn("无数据");
        } else {
            // The error page opens an exercise titled with tempName; the favorite and note pages
            // open a review screen titled with the page title, with isCollectionPage true only for
            // type 2.
            if (pageType == TYPE_ERROR_QUESTION) {
                QuestionExerciseActivity.start(getContext(), tempName, list);
            } else {
                boolean isCollectionPage = pageType == TYPE_FAVORITE_QUESTION;
                ExciseCollectionViewActivity.start(getContext(), tvPageTitle.getText().toString(), list, isCollectionPage);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the base teardown so no event is delivered during or after
        // destruction.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
