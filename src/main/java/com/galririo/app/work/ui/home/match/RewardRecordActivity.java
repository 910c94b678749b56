/*
 * Lists the user's reward records page by page. PageHelper is given the shared records list and
 * the refresh layout, and getData is registered as its load callback. getData asks the presenter
 * for the helper's current page, and onGetAwardRecord passes the returned rows back to the helper
 * together with an adapter redraw. initData starts the first fetch once the views exist.
 */
package com.galririo.app.work.ui.home.match;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galririo.app.R;
import com.galririo.app.common.adapter.FastAdapter;
import com.galririo.app.common.adapter.ViewHolder;
import com.galririo.app.common.base.BaseMvpActivity;
import com.galririo.app.common.utils.PageHelper;
import com.galririo.app.work.ui.home.match.bean.RewardRecordItem;
import com.galririo.app.work.ui.home.match.components.Contract;
import com.galririo.app.work.ui.home.match.components.RewardRecordPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 奖励记录
 */
public class RewardRecordActivity extends BaseMvpActivity<Contract.RewardRecordView, RewardRecordPresenter> implements Contract.RewardRecordView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RewardRecordActivity.class));
    }

    /**
     * PageHelper (through setDataList) and the adapter both work on this same instance, so
     * replacing it would disconnect them.
     */
    private List<RewardRecordItem> records;
    private PageHelper<RewardRecordItem> pageHelper;
    private FastAdapter<RewardRecordItem> adapter;

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_reward_record;
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        records = new ArrayList<>();
        // The load callback is set before any fetch, so the helper can request later pages through
        // getData.
        pageHelper = PageHelper.newInstance(refreshLayout, RewardRecordItem.class).setDataList(records).setOnLoadDataCallback(() -> getData());
        adapter = new FastAdapter<RewardRecordItem>(this, records, R.layout.item_reward_record) {
            @Override
            protected void onBindHolderData(ViewHolder holder, int position, RewardRecordItem itemData) {
                holder.text(R.id.tvTitle, itemData.name);
                holder.text(R.id.tvMoney, itemData.bonus);
                holder.text(R.id.tvDate, itemData.closs_time);
                holder.text(R.id.tvRank, itemData.ranking);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        // The page number is read from the helper on each call, so paging state lives only in
        // PageHelper and not in this activity.
        getPresenter().getAwardRecord(pageHelper.getCurrentPage());
    }

    @Override
    protected RewardRecordPresenter createPresenter() {
        return new RewardRecordPresenter();
    }

    @Override
    public void onGetAwardRecord(List<RewardRecordItem> items) {
        // The redraw is passed as a callback rather than run here, which leaves the helper to
        // decide when it runs.
        pageHelper.handleResult(items, () -> adapter.notifyDataSetChanged());
    }
}
