/*
 * Shows the user's integral records with pull-to-refresh and load-more. initData and the refresh
 * listener ask for page 1, and load-more asks for the page after the last one shown, each through
 * getData with a size of 10. On success, onGetIntegral records the page and replaces or extends
 * the rows. It also gives the bean to the adapter for the header and turns off load-more when a
 * page comes back empty. Each outcome, success or failure, closes whichever indicator is open.
 */
package com.galririo.app.work.ui.home.integral;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galririo.app.R;
import com.galririo.app.common.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分记录
 */

public class IntegralRecordActivity extends BaseMvpActivity<Contract.IntegralRecordView, IntegralRecordPresenter> implements Contract.IntegralRecordView {

    /**
     * The activity takes no extras; it fetches everything itself.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, IntegralRecordActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvRecord)
    RecyclerView rvRecord;

    /**
     * The adapter is given this same list in initView, so onGetIntegral changes it in place.
     */
    private List<MyIntegralBean.Record> records;
    private IntegralAdapter adapter;

    /**
     * Page of the request in flight; onGetIntegral reads it before recording it as shown.
     */
    private int currentPage = 1;
    /**
     * Last page shown (0 before any). Load-more asks for the one after it, so a failed request
     * skips no page and a failed refresh repeats none.
     */
    private int loadedPage = 0;

    @Override
    protected IntegralRecordPresenter createPresenter() {
        return new IntegralRecordPresenter();
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_integral_record;
    }

    @Override
    protected void initView() {
        refreshLayout.setOnRefreshListener((refreshLayout) -> getData(false));
        refreshLayout.setOnLoadMoreListener((refreshLayout) -> getData(true));

        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        records = new ArrayList<>();
        adapter = new IntegralAdapter(records);
        rvRecord.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getData(false);
    }

    @Override
    public void onGetIntegral(MyIntegralBean bean) {
        refreshLayout.closeHeaderOrFooter();
        // Only a successful response moves loadedPage forward.
        loadedPage = currentPage;

        if (currentPage == 1) {
            records.clear();
        }

        // New rows are added after earlier pages; a page-1 response has already cleared them.
        records.addAll(bean.list);

        adapter.setIntegralBean(bean);
        adapter.notifyDataSetChanged();
        // An empty page stops further load-more. Example: pages 1 and 2 have items and page 3 is
        // empty, so the footer reports no more data.
        refreshLayout.setNoMoreData(bean.list.isEmpty());
    }

    private void getData(boolean loadMore) {
        if (loadMore) {
            // Example: with loadedPage at 2, load-more asks for page 3. If that request fails,
            // loadedPage stays 2 and the next attempt asks for 3 again.
            currentPage = loadedPage + 1;
        } else {
            currentPage = 1;
        }
        getPresenter().getIntegral(currentPage, 10);
    }

    @Override
    public void onGetIntegralFailed() {
        refreshLayout.closeHeaderOrFooter();
    }

    /**
     * Network failures get the same handling as a refused page: only the indicator closes, and the
     * rows and loadedPage stay as they were.
     */
    @Override
    public void onNetworkTimeout() {
        refreshLayout.closeHeaderOrFooter();
    }

    @Override
    public void onNoNetwork() {
        refreshLayout.closeHeaderOrFooter();
    }
}
