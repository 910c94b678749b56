/*
 * Shows the user's orders in a RecyclerView, eight per page, with pull-to-refresh and load-more.
 * getData picks the page, 1 on refresh or loadedPage plus one on load-more, and asks the
 * presenter. onGetOrderList records that page as loaded, replaces or appends rows in the list the
 * adapter shares, and marks the end when a page is empty. The network failure callbacks only close
 * the refresh indicators and leave loadedPage and the rows as they were.
 */
package com.galririo.app.work.ui.home.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galririo.app.R;
import com.galririo.app.common.base.BaseMvpActivity;
import com.galririo.app.common.model.beans.OrderListItemBean;
import com.galririo.app.work.ui.home.adapter.MyOrderAdapter;
import com.galririo.app.work.ui.home.presenter.MyOrderPresenter;
import com.galririo.app.work.ui.home.view.MyOrderView;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseMvpActivity<MyOrderView, MyOrderPresenter> implements MyOrderView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_my_order)
    RecyclerView mRvMyOrder;
    List<OrderListItemBean> orderListItems;
    private MyOrderAdapter adapter;

    /**
     * Page of the request in flight. onGetOrderList compares it with 1 to decide whether to
     * replace rows or append them.
     */
    private int currentPage = 1;
    /**
     * Last page shown (0 before any); load-more asks for the one after it, so a failed request
     * skips no page.
     */
    private int loadedPage = 0;

    @Override
    protected void initView() {
        refreshLayout.setOnRefreshListener(refreshLayout -> getData(false));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getData(true));
        orderListItems = new ArrayList<>();
        mRvMyOrder.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyOrderAdapter(this, orderListItems);
        mRvMyOrder.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getData(false);
    }

    private void getData(boolean loadMore) {
        if (loadMore) {
            // Example: with pages 1 and 2 shown, loadedPage is 2, so this asks for page 3. If that
            // request fails, loadedPage stays 2 and the next load-more asks for page 3 again.
            currentPage = loadedPage + 1;
        } else {
            currentPage = 1;
        }
        int pageSize = 8;
        mPresenter.getOrderList(currentPage, pageSize);
    }

    @Override
    protected MyOrderPresenter createPresenter() {
        return new MyOrderPresenter();
    }

    @Override
    public void onGetOrderList(List<OrderListItemBean> list) {
        // closeHeaderOrFooter ends whichever of the refresh or load-more animations is running.
        refreshLayout.closeHeaderOrFooter();
        // loadedPage is set only here, on a successful response.
        loadedPage = currentPage;
        if (currentPage == 1) {
            orderListItems.clear();
        }
        orderListItems.addAll(list);
        adapter.notifyDataSetChanged();
        refreshLayout.setNoMoreData(list.isEmpty());
    }

    @Override
    public void onNoNetwork() {
        refreshLayout.closeHeaderOrFooter();
    }

    @Override
    public void onNetworkTimeout() {
        refreshLayout.closeHeaderOrFooter();
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_my_order;
    }

}
