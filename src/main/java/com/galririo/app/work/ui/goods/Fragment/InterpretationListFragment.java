/*
 * Shows a pull-to-refresh list of articles for one category and opens a tapped article in a web
 * view. The category id comes from the arguments set in newInstance. initData reads it, and both
 * the lazy-load hook and a pull-down refresh call getData. The presenter answers through
 * onGetArticles, which refills the list shared with the adapter. A tap stores the article's id and
 * title, then asks the presenter for details; onGetArticleUrl combines those stored values with
 * the returned URL to open the page.
 */
package com.galririo.app.work.ui.goods.Fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galririo.app.R;
import com.galririo.app.common.base.BaseMvpFragment;
import com.galririo.app.common.model.beans.ArticleBean;
import com.galririo.app.common.model.beans.ArticleUrlBean;
import com.galririo.app.common.widgets.MyWebViewActivity;
import com.galririo.app.work.ui.goods.adapter.InterPretationFragmentAdapter;
import com.galririo.app.work.ui.goods.presenter.InterpretationListFragmentPresenter;
import com.galririo.app.work.ui.goods.view.InterpretationListFragmentView;

import java.util.ArrayList;
import java.util.List;

public class InterpretationListFragment extends BaseMvpFragment<InterpretationListFragmentView, InterpretationListFragmentPresenter>
        implements InterpretationListFragmentView, OnRefreshListener {


    /**
     * Read from the arguments in initData; it is null unless the fragment was built through
     * newInstance.
     */
    private String categoryId;

    private List<ArticleBean> articleList;
    private InterPretationFragmentAdapter adapter;

    @BindView(R.id.recyclerView)
    RecyclerView mRvListContent;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void lazyLoadData() {
        // Loads through the same request as a refresh, so the first load and later refreshes both
        // replace the list contents.
        getData();
    }

    @Override
    protected void initView() {
        refreshLayout.setOnRefreshListener(this);
        // This list instance is handed to the adapter below, so later updates must change it in
        // place instead of assigning a new list.
        articleList = new ArrayList<>();
        mRvListContent.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new InterPretationFragmentAdapter(getContext(), articleList);
        adapter.setOnItemClickListener(new InterPretationFragmentAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(int position, ArticleBean bean) {
                // Saved here because onGetArticleUrl only receives a bean carrying the URL; if
                // several items are tapped before a reply arrives, the last tap's id and title are
                // used.
                clickedId = bean.getId();
                clickedTitle = bean.getTitle();
                getPresenter().getArticleDetails(clickedId);
            }
        });
        mRvListContent.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // getArguments() is null when the fragment was not created by newInstance, so this line
        // would then throw.
        categoryId = getArguments().getString("categoryId");

    }

    public static InterpretationListFragment newInstance(String categoryId) {
        InterpretationListFragment fragment = new InterpretationListFragment();
        Bundle args = new Bundle();
        args.putString("categoryId", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayoutResource() {
        return R.layout.layout_recyclerview_refresh;
    }

    @Override
    protected InterpretationListFragmentPresenter createPresenter() {
        return new InterpretationListFragmentPresenter();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    private void getData() {
        // Always asks for the same fixed arguments 1 and 100 with the current category, so results
        // are never appended page by page.
        getPresenter().getArticleList(categoryId, 1, 100);
    }

    /**
     * Written by the item click listener and read in onGetArticleUrl, linking a details request to
     * its reply.
     */
    private String clickedId, clickedTitle;

    @Override
    public void onGetArticles(List<ArticleBean> articleBeans) {
        // Runs before the null check so the refresh indicator stops even when no list arrives.
        refreshLayout.finishRefresh();
        // A null result keeps the articles already shown; an empty list clears them.
        if (articleBeans != null) {
            articleList.clear();
            articleList.addAll(articleBeans);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetArticleUrl(ArticleUrlBean bean) {
        // Uses the title and id of the most recent tap together with the URL from the reply.
        MyWebViewActivity.viewArticle(getContext(), clickedTitle, bean.getUrl(), clickedId);
    }
}
