/*
 * Shows a law document. The page at the url extra loads into the WebView, while a list under the
 * refresh layout holds a title bean and detail items that arrive through the view callbacks.
 * Refresh reloads the page and resets the no-more-data footer. Items from a callback replace the
 * list when currentPage is 1 and are appended otherwise. Every callback, whether it succeeds or
 * fails, first closes the refresh and load-more indicators.
 */
package com.galririo.app.work.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galririo.app.R;
import com.galririo.app.common.base.BaseMvpActivity;
import com.galririo.app.common.model.beans.LawTitleBean;
import com.galririo.app.work.ui.home.presenter.LawDetailPresenter;
import com.galririo.app.work.ui.home.view.LawDetailView;

import java.util.ArrayList;
import java.util.List;

public class LawDetailActivity extends BaseMvpActivity<LawDetailView, LawDetailPresenter>
        implements LawDetailView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.webView)
    WebView webView;

    private LawDetailAdapter adapter;
    List<LawDetailItemBean> lawDetailItems;

    /**
     * Page counter that starts at 1; turnPage advances it on load-more and resets it to 1 when a
     * title arrives.
     */
    int currentPage = 1;

    private String url;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, LawDetailActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        url = getIntent().getStringExtra("url");

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        lawDetailItems = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LawDetailAdapter(this, lawDetailItems);
        recyclerView.setAdapter(adapter);
        // Pull-up load-more is turned off here, but onLoadMore still advances currentPage if it is
        // called.
        refreshLayout.setEnableLoadMore(false);
    }


    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_law_detail;
    }

    @Override
    protected LawDetailPresenter createPresenter() {
        return new LawDetailPresenter();
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        footer.setNoMoreData(false);
        // The refresh indicator closes at once rather than after data arrives, because getData
        // only starts a WebView load.
        refreshLayout.finishRefresh();

        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        turnPage(true);
    }

    @Override
    public void onGetLawTitleDetails(LawTitleBean titleBean) {
        stopRefreshLayout();

        adapter.setLawTitleBean(titleBean);

        // A new title resets the page to 1, so the next batch of items replaces the list instead
        // of being appended.
        turnPage(false);
    }

    @Override
    public void onGetLawDetailItems(List<LawDetailItemBean> lawDetailItemList) {
        stopRefreshLayout();

        if (currentPage == 1) {
            lawDetailItems.clear();
        }

        if (lawDetailItemList != null && lawDetailItemList.size() > 0) {
            lawDetailItems.addAll(lawDetailItemList);
        } else {
            // A null or empty batch marks the end of the data, and onRefresh clears this flag
            // again.
            footer.setNoMoreData(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onNetworkTimeout() {
        stopRefreshLayout();
    }

    @Override
    public void onGetLawDetailItemsFailed() {
        stopRefreshLayout();
    }

    private void stopRefreshLayout() {
        refreshLayout.finishRefresh().finishLoadMore();
    }

    private void getData() {
        // Only the WebView is loaded here; the list changes only through the view callbacks.
        webView.loadUrl(url);
    }

    private void turnPage(boolean isLoadMore) {
        if (isLoadMore) {
            currentPage += 1;
        } else {
            currentPage = 1;
        }
    }

}
