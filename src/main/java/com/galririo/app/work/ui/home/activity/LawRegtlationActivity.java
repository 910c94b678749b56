/*
 * Shows the list of law categories and opens a category or the search screen on tap. initView sets
 * up an empty list and its adapter, initData asks the presenter for categories, and
 * onGetLawCategories replaces the list contents and redraws. Pull-to-refresh repeats the same
 * request. The activity and the adapter share lawCategories, so updates go through clear and
 * addAll on that list rather than assigning a new one.
 */
package com.galririo.app.work.ui.home.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galririo.app.R;
import com.galririo.app.common.adapter.FastAdapter;
import com.galririo.app.common.adapter.ViewHolder;
import com.galririo.app.common.base.BaseMvpActivity;
import com.galririo.app.common.model.beans.LawCategoryBean;
import com.galririo.app.work.ui.goods.activity.LawClassifyActivity;
import com.galririo.app.work.ui.goods.presenter.LawRegtlationPresenter;
import com.galririo.app.work.ui.goods.view.LawRegtlationView;

import java.util.ArrayList;
import java.util.List;

public class LawRegtlationActivity extends BaseMvpActivity<LawRegtlationView, LawRegtlationPresenter>
        implements LawRegtlationView, OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private FastAdapter<LawCategoryBean> adapter;
    /**
     * Backs the adapter by reference, so assigning a new list here would leave the adapter showing
     * the old one.
     */
    private List<LawCategoryBean> lawCategories;

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_law_regtlation;
    }

    @Override
    protected void initView() {
        refreshLayout.setOnRefreshListener(this);
        lawCategories = new ArrayList<>();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FastAdapter<LawCategoryBean>(this, lawCategories, R.layout.item_law_reg) {
            @Override
            protected void onHolderCreated(ViewHolder holder) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click can arrive after the row was removed or before layout, when the
                        // position is NO_POSITION and cannot index the list.
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        LawCategoryBean item = getDataList().get(holder.getAdapterPosition());
                        // Hands the tapped category's id and title to the classify screen.
                        LawClassifyActivity.start(LawRegtlationActivity.this.getContext(), item.getId(), item.getTitle());
                    }
                });
            }

            @Override
            protected void onBindHolderData(ViewHolder holder, int position, LawCategoryBean item) {
                holder.image(R.id.ivIcon, item.getIcon());
                holder.text(R.id.tvTitle, item.getTitle());
            }
        };

        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.sreen_fragment_main_search)
    void openSearch() {
        LawSearchActivity.start(this);
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected LawRegtlationPresenter createPresenter() {
        return new LawRegtlationPresenter();
    }

    private void getData() {
        mPresenter.getLawCategories();
    }

    @Override
    public void onGetLawCategories(List<LawCategoryBean> beans) {
        // A null reply empties the list rather than keeping stale categories.
        lawCategories.clear();
        if (beans != null) {
            lawCategories.addAll(beans);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The refresh indicator closes at once and does not wait for the presenter's reply.
        refreshLayout.finishRefresh();
        getData();
    }
}
