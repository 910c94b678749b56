/*
 * Shows a paged, pull-to-refresh list of law items for the id given in the launch intent, and
 * opens a detail screen for a tapped item. initView reads the extras and hands one list object to
 * both the PageHelper and the FastAdapter. initData then asks the presenter for the helper's
 * current page. Results come back through onGetLawItems, which passes them to the helper along
 * with an adapter repaint. Network failures only close the helper's header or footer.
 */
package com.galririo.app.work.ui.goods.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galririo.app.R;
import com.galririo.app.common.adapter.FastAdapter;
import com.galririo.app.common.adapter.ViewHolder;
import com.galririo.app.common.base.BaseMvpActivity;
import com.galririo.app.common.model.beans.LawItemBean;
import com.galririo.app.common.utils.PageHelper;
import com.galririo.app.work.ui.goods.presenter.LawClassifyPresenter;
import com.galririo.app.work.ui.goods.view.LawClassifyView;
import com.galririo.app.work.ui.home.activity.LawDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class LawClassifyActivity extends BaseMvpActivity<LawClassifyView, LawClassifyPresenter> implements LawClassifyView, OnRefreshListener {
    @BindView(R.id.tvTitleBarTitle)
    TextView tvTitleBarTitle;

    @BindView(R.id.rv_law_classify)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private String lid;
    private List<LawItemBean> lawItems;
    private FastAdapter<LawItemBean> adapter;
    private PageHelper<LawItemBean> pageHelper;

    /**
     * Callers pass the id before the title; initView reads both back under the "lid" and "title"
     * keys.
     */
    public static void start(Context context, String lid, String title) {
        Intent intent = new Intent(context, LawClassifyActivity.class);
        intent.putExtra("lid", lid);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_law_classify;
    }

    @Override
    protected void initView() {
        lid = getIntent().getStringExtra("lid");
        String title = getIntent().getStringExtra("title");
        tvTitleBarTitle.setText(title);
        lawItems = new ArrayList<>();
        // The same lawItems object goes to the helper and the adapter, so both work on one backing
        // list; the helper's load callback re-enters getData for further pages.
        pageHelper = PageHelper.newInstance(refreshLayout, LawItemBean.class)
                .setDataList(lawItems)
                .setOnLoadDataCallback(() -> getData());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FastAdapter<LawItemBean>(this, lawItems, R.layout.item_law_classfiy) {
            @Override
            protected void onHolderCreated(ViewHolder viewHolder) {
                viewHolder.itemView.setOnClickListener(v -> {
                    // A holder can be clicked while its position is pending, for example during an
                    // update; without this guard, get(-1) would throw.
                    if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    LawItemBean item = getDataList().get(viewHolder.getAdapterPosition());
                    // Only the item's content string is passed on; the detail screen receives no
                    // id or title from here.
                    LawDetailActivity.start(LawClassifyActivity.this.getContext(), item.content);
                });
            }

            @Override
            protected void onBindHolderData(ViewHolder holder, int position, LawItemBean item) {
                holder.text(R.id.tvTitle, item.getTitle());
                holder.text(R.id.tvDesc, item.getImplement());
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        // Relies on initView having created pageHelper; every request takes its page number from
        // the helper, so all loads go through this one path.
        mPresenter.getLawItems(lid, pageHelper.getCurrentPage());
    }

    @Override
    protected LawClassifyPresenter createPresenter() {
        return new LawClassifyPresenter();
    }

    @Override
    public void onGetLawItems(List<LawItemBean> lawItems) {
        // The helper receives the page together with a lambda that repaints the adapter.
        pageHelper.handleResult(lawItems, () -> adapter.notifyDataSetChanged());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh animation is closed at once, before the request is sent, not when the data
        // arrives.
        refreshLayout.finishRefresh();
        getData();
    }

    @Override
    public void onNoNetwork() {
        pageHelper.closeHeaderOrFooter();
    }

    @Override
    public void onNetworkTimeout() {
        pageHelper.closeHeaderOrFooter();
    }
}
