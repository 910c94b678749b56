/*
 * Shows the result of one match item. The caller passes the item through start, and initView reads
 * it back and sets up the rank list. initData, which also runs on every pull-to-refresh, asks the
 * presenter for the result. The presenter answers through onMockResult, which fills the header
 * views and refills the list in place. It answers through onNoNetwork or onNetworkTimeout instead,
 * and those only close the refresh header. The items list is shared with the adapter, so it must
 * be changed in place rather than reassigned.
 */
package com.galririo.app.work.ui.home.match;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galririo.app.R;
import com.galririo.app.common.base.BaseMvpActivity;
import com.galririo.app.work.ui.home.match.adapter.MatchRankAdapter;
import com.galririo.app.work.ui.home.match.bean.MatchItemBean;
import com.galririo.app.work.ui.home.match.bean.MatchResultBean;
import com.galririo.app.work.ui.home.match.components.Contract;
import com.galririo.app.work.ui.home.match.components.MatchResultPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题结果单独页面
 */
public class MatchResultActivity extends BaseMvpActivity<Contract.MatchResultView, MatchResultPresenter> implements Contract.MatchResultView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvRank)
    RecyclerView rvRank;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvNickname)
    TextView tvNickname;
    @BindView(R.id.tvRank)
    TextView tvRank;
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.tvTips)
    TextView tvTips;

    /**
     * The item travels as an extra under the key "item", the same key initView reads back with
     * getSerializableExtra; renaming only one side leaves item null.
     */
    public static void start(Context context, MatchItemBean item) {
        Intent intent = new Intent(context, MatchResultActivity.class);
        intent.putExtra("item", item);
        context.startActivity(intent);
    }

    /**
     * This list is handed to the adapter by reference, so clearing and refilling it in
     * onMockResult changes what the adapter shows without building a new adapter.
     */
    private List<MatchResultBean.Item> items;
    private MatchRankAdapter rankAdapter;
    private MatchItemBean item;

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_match_result;
    }

    @Override
    protected void initView() {
        item = (MatchItemBean) getIntent().getSerializableExtra("item");
        // Pulling to refresh reruns initData, so the result is fetched again for the same item.
        refreshLayout.setOnRefreshListener(refreshLayout -> initData());
        rvRank.setLayoutManager(new LinearLayoutManager(this));
        items = new ArrayList<>();
        rankAdapter = new MatchRankAdapter(items);
        rvRank.setAdapter(rankAdapter);
    }

    @Override
    protected void initData() {
        getPresenter().mockResult(item);
    }

    @Override
    protected MatchResultPresenter createPresenter() {
        return new MatchResultPresenter();
    }

    @Override
    public void onMockResult(MatchResultBean resultBean) {
        // The refresh header is closed in each of the three presenter callbacks, on success or
        // failure, so a refresh always ends once the presenter answers.
        refreshLayout.closeHeaderOrFooter();
        Glide.with(this).load(resultBean.avatar).into(ivAvatar);
        tvNickname.setText(resultBean.nickname);
        tvRank.setText(resultBean.ranking);
        tvScore.setText(resultBean.grade);
        // A null list is treated the same as an empty one for showing the tips; a refresh that
        // brings rows hides them again.
        tvTips.setVisibility(resultBean.list == null || resultBean.list.isEmpty() ? View.VISIBLE : View.GONE);
        // Clearing and then adding keeps the same list instance that the adapter holds; the
        // notifyDataSetChanged call below then redraws every row.
        items.clear();
        if (resultBean.list != null) {
            items.addAll(resultBean.list);
        }
        rankAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNoNetwork() {
        refreshLayout.closeHeaderOrFooter();
    }

    @Override
    public void onNetworkTimeout() {
        refreshLayout.closeHeaderOrFooter();
    }
}
