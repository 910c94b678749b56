/*
 * One page of forum posts for a single category, with pull-to-refresh and load-more. The category
 * id comes in through the arguments set by newInstance and is read in initData. initView creates
 * the list that the adapter shares. getData sends page requests to the presenter, and
 * onGetFormList replaces the list for page 1 or appends to it otherwise. The failure callbacks
 * close the refresh header or footer, and show the error layout only when page 1 failed and
 * nothing is shown.
 */
package com.galririo.app.work.ui.home.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galririo.app.R;
import com.galririo.app.common.base.BaseMvpFragment;
import com.galririo.app.common.model.beans.ForumItemBean;
import com.galririo.app.common.widgets.DataStateLayout;
import com.galririo.app.work.ui.home.adapter.BBSItemFragmentAdapter;
import com.galririo.app.work.ui.home.presenter.BBSItemPresenter;
import com.galririo.app.work.ui.home.view.BBSItemView;

import java.util.ArrayList;
import java.util.List;

public class BBsItemFragment extends BaseMvpFragment<BBSItemView,BBSItemPresenter> implements BBSItemView , OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.stateLayout)
    DataStateLayout stateLayout;
    private BBSItemFragmentAdapter adapter;
    /**
     * Page of the latest request. onGetFormList and the failure callbacks read it to choose
     * between replace and append, and whether to show the error layout.
     */
    private int currentPage=1;
    /**
     * Last page shown (0 before any); load-more asks for the one after it, so a failed request
     * skips no page.
     */
    private int loadedPage=0;
    private String categoryId;
    /**
     * The same instance is handed to the adapter, so filling it and calling notifyDataSetChanged
     * updates the list on screen.
     */
    List<ForumItemBean> forumItemBeanList;
    @Override
    protected void lazyLoadData() {
        stateLayout.showLoadingLayout();
        getData(false);
    }

    /**
     * Refresh resets to page 1, load-more asks for the page after the last one shown; pages are
     * 10 items, so after two load-mores page 3 is requested.
     */
    private void getData(boolean isLoadMore){
        if(isLoadMore){
            currentPage = loadedPage + 1;
        }else{
            currentPage = 1;
        }
        getPresenter().getFormList(categoryId , currentPage , 10);
    }

    public static BBsItemFragment newInstance(String categoryId){
        BBsItemFragment item = new BBsItemFragment();
        Bundle bundle = new Bundle();
        // This key must match the one read back in initData.
        bundle.putString("categoryId" ,categoryId);
        item.setArguments(bundle);
        return item;
    }

    @Override
    protected void initView() {
        stateLayout.setOnTryAgainListener(this::lazyLoadData);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        // Created before the adapter so that the adapter holds this very list.
        forumItemBeanList =new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter=new BBSItemFragmentAdapter(getContext(),forumItemBeanList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        Bundle bundle=getArguments();
        if(bundle!=null){
            // Without arguments, categoryId stays null and is passed to the presenter as is.
            categoryId=bundle.getString("categoryId");
        }
    }

    @Override
    protected int setLayoutResource() {
        return R.layout.layout_recyclerview_refresh;
    }

    @Override
    protected BBSItemPresenter createPresenter() {
        return new BBSItemPresenter();
    }

    @Override
    public void onGetFormList(List<ForumItemBean> list) {
        stateLayout.showContentLayout();
        stopRefreshLayout();
        // Set only on success. If page 2 fails, loadedPage stays 1 and the next load-more asks for
        // page 2 again.
        loadedPage = currentPage;
        if(currentPage==1){
            forumItemBeanList.clear();
        }
        if(list!=null){
            forumItemBeanList.addAll(list );
        }
        adapter.notifyDataSetChanged();
        // The count is checked after the update. Only a list that is empty overall shows the empty
        // layout; an empty later page does not.
        if(adapter.getItemCount()==0){
            stateLayout.showEmptyLayout();
        }
        // Only a null or empty page ends paging. A short page, such as 4 items, still allows
        // another load-more.
        refreshLayout.setNoMoreData(list==null||list.size()==0);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData(true);
    }

    private void stopRefreshLayout(){
        refreshLayout.closeHeaderOrFooter();
    }

    @Override
    public void onNoNetwork() {
        super.onNoNetwork();
        stopRefreshLayout();
        // If items are already shown, a failed refresh or load-more keeps them and only closes the
        // header or footer.
        if(currentPage==1 && adapter.getItemCount()==0){
            stateLayout.showErrorLayout();
        }
    }

    @Override
    public void onNetworkTimeout() {
        super.onNetworkTimeout();
        stopRefreshLayout();
        if(currentPage==1 && adapter.getItemCount()==0){
            stateLayout.showErrorLayout();
        }
    }
}
