/*
 * Shows the match list in a pull-to-refresh RecyclerView and leads the user into a match. The list
 * loads from the presenter in initData and on every refresh, and onGetMatchList replaces the shown
 * items. Tapping a row needs a login, then asks the presenter whether the match can start; the
 * reply opens the rules screen, and confirming there either fetches the paper and opens
 * MatchActivity or opens the waiting screen. Disabled matches show a result link that opens the
 * result screen.
 */
package com.galririo.app.work.ui.home.match;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galririo.app.R;
import com.galririo.app.common.adapter.FastAdapter;
import com.galririo.app.common.adapter.ViewHolder;
import com.galririo.app.common.base.BaseMvpActivity;
import com.galririo.app.common.model.beans.ExamPaperBean;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.home.match.bean.MatchItemBean;
import com.galririo.app.work.ui.home.match.bean.MatchStateBean;
import com.galririo.app.work.ui.home.match.components.Contract;
import com.galririo.app.work.ui.home.match.components.MatchListPresenter;

import java.util.ArrayList;
import java.util.List;

public class MatchListActivity extends BaseMvpActivity<Contract.MatchListView, MatchListPresenter> implements Contract.MatchListView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private FastAdapter<MatchItemBean> adapter;
    /**
     * The same list instance is given to the adapter, so updates clear and refill it in place
     * instead of replacing it.
     */
    private List<MatchItemBean> matchItems;

    public static void start(Context context) {
        Intent intent = new Intent(context, MatchListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_match_list;
    }

    @Override
    protected void initView() {
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getMatchList();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        matchItems = new ArrayList<>();
        adapter = new FastAdapter<MatchItemBean>(this, matchItems, R.layout.item_match) {
            @Override
            protected void onHolderCreated(ViewHolder holder) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        // Nothing starts unless the user is logged in.
                        if (!UserManager.instance().isLoginWithJump(MatchListActivity.this.mContext)) return;
                        tryStartMatch(getDataList().get(holder.getAdapterPosition()));
                    }
                });
                holder.findViewById(R.id.tvResult).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        MatchResultActivity.start(MatchListActivity.this.getContext(), getDataList().get(holder.getAdapterPosition()));
                    }
                });
            }

            @Override
            protected void onBindHolderData(ViewHolder holder, int position, MatchItemBean itemData) {
                // Enabled matches hide both the mask and the result link; disabled ones show both,
                // so results are only reachable for disabled matches.
                holder.setVisibility(R.id.mask, itemData.isEnabled() ? View.GONE : View.VISIBLE);
                holder.setVisibility(R.id.tvResult, !itemData.isEnabled() ? View.VISIBLE : View.GONE);
                holder.text(R.id.tvIntegral, itemData.integral);
                holder.text(R.id.tvTitle, itemData.name);
                holder.text(R.id.tvStartTime, itemData.start_time);
                holder.image(R.id.ivPoster, itemData.pic);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    private void getMatchList() {
        getPresenter().getMatchList();
    }

    private void tryStartMatch(MatchItemBean item) {
        getPresenter().startMatch(item);
    }

    @Override
    public void onStartMatchResult(MatchItemBean item, MatchStateBean result) {
        // The callback runs only if the user confirms on the rules screen.
        MatchNeedToKnowActivity.start(this, result.content, () -> {
            if (result.canStart()) { //答题
                getPresenter().mockTest(item);
            } else { //等待
                WaitMatchStartActivity.start(getContext(), item, result);
            }
        });
    }

    @Override
    public void onMockTest(MatchItemBean item, ExamPaperBean paperBean) {
        MatchActivity.start(this, item, paperBean);
    }

    @Override
    protected void initData() {
        getMatchList();
    }

    @Override
    public void onGetMatchList(List<MatchItemBean> itemList) {
        // Ends any running refresh animation before the data is swapped.
        refreshLayout.closeHeaderOrFooter();
        matchItems.clear();
        matchItems.addAll(itemList);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected MatchListPresenter createPresenter() {
        return new MatchListPresenter();
    }


    @Override
    public void onNetworkTimeout() {
        refreshLayout.closeHeaderOrFooter();
    }

    @Override
    public void onNoNetwork() {
        refreshLayout.closeHeaderOrFooter();
    }
}
