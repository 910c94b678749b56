/*
 * Lists the user's exam records one page at a time, with pull-to-refresh and load-more, under a
 * header of summary figures. getData sets currentPage and asks the presenter: a refresh resets it
 * to 1 and a load-more raises it by one. onGetExamRecords then updates the header, stops both
 * indicators, replaces or appends rows in the shared listBeans list and notifies the adapter.
 */
package com.galririo.app.work.ui.home.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galririo.app.R;
import com.galririo.app.common.base.BaseMvpActivity;
import com.galririo.app.common.model.beans.MyExamBean;
import com.galririo.app.work.ui.home.presenter.MyExamPresenter;
import com.galririo.app.work.ui.home.view.MyExamView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的考试
 */
public class MyExamActivity extends BaseMvpActivity<MyExamView, MyExamPresenter> implements MyExamView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private List<MyExamBean.ListBean> listBeans;
    /**
     * Page being requested. onGetExamRecords reads it to choose between replacing (page 1) and
     * appending.
     */
    int currentPage = 1;
    private MyExamListAdapter adapter;
    private MyExamHeaderHelper headerHelper;

    @Override
    protected void initView() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        listBeans = new ArrayList<>();
        // The adapter is given listBeans itself, so rows change by editing that list and calling
        // notifyDataSetChanged.
        adapter = new MyExamListAdapter(this, listBeans);
        listView.setAdapter(adapter);

        View header = LayoutInflater.from(this).inflate(R.layout.layout_my_exam_header, listView, false);
        headerHelper = MyExamHeaderHelper.newInstance(header);
        // The header is added with no data and as not selectable, so tapping it does nothing as a
        // list item.
        listView.addHeaderView(header, null, false);
    }


    @Override
    protected void initData() {
        getData(false);
    }

    @Override
    protected MyExamPresenter createPresenter() {
        return new MyExamPresenter();
    }

    @Override
    public void onGetExamRecords(MyExamBean bean) {
        headerHelper.setData(bean);
        stopRefreshLayout();
        if (currentPage == 1) {
            listBeans.clear();
        }
        List<MyExamBean.ListBean> list = bean.getList();
        if (list != null) {
            listBeans.addAll(list);
        }
        adapter.notifyDataSetChanged();
        // An empty or missing list marks the end. For example, page 3 returning no rows turns off
        // further load-more.
        refreshLayout.setNoMoreData(list == null || list.isEmpty());
    }

    private void getData(boolean isLoadMore) {
        if (isLoadMore) {
            currentPage++;
        } else {
            currentPage = 1;
        }
        int pageSize = 10;
        mPresenter.myExamRecords(currentPage, pageSize);

    }

    private void stopRefreshLayout() {
        refreshLayout
                .finishRefresh()
                .finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData(true);
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_my_exam;
    }
}
