/*
 * Lists the items returned by the presenter's papers_list() and opens one on tap. initData
 * requests the list, onPaperList refills paperList and redraws, and pull-to-refresh requests it
 * again. A tap first requires login, then asks the presenter for that item's paper by id.
 * onSimExamPaper opens ExaminationActivity with the paper it receives.
 */
package com.galririo.app.work.ui.home.activity;

import android.view.View;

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
import com.galririo.app.common.model.beans.ExamPaperBean;
import com.galririo.app.common.model.beans.SimExamListItemBean;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.goods.presenter.SimulatorTestPresenter;
import com.galririo.app.work.ui.goods.view.SimulatorTestView;
import com.galririo.app.work.ui.user.activivy.ExaminationActivity;

import java.util.ArrayList;
import java.util.List;

public class SimulatorTestActivity extends BaseMvpActivity<SimulatorTestView, SimulatorTestPresenter> implements SimulatorTestView, OnRefreshListener {


    @BindView(R.id.rv_simulator)
    RecyclerView mRvSimulator;
    private FastAdapter<SimExamListItemBean> adapter;
    /**
     * The list object handed to the adapter in initView; onPaperList changes its contents in place
     * and never assigns a new list.
     */
    List<SimExamListItemBean> paperList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_simulator_test;
    }

    @Override
    protected void initView() {
        refreshLayout.setOnRefreshListener(this);

        mRvSimulator.setLayoutManager(new LinearLayoutManager(this));

        paperList = new ArrayList<>();

        // The click listener is attached once per holder here, not on every bind, so a recycled
        // holder keeps the same listener.
        adapter = new FastAdapter<SimExamListItemBean>(this, paperList, R.layout.item_simlator) {
            @Override
            protected void onHolderCreated(final ViewHolder holder) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // When isLoginWithJump returns false the tap ends and no paper is
                        // requested.
                        if (!UserManager.instance().isLoginWithJump(SimulatorTestActivity.this.mContext)) {
                            return;
                        }
                        // The position is read at click time, not bind time, so it matches what
                        // the holder currently shows; a holder not bound to a row takes no tap.
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                            return;
                        }
                        SimExamListItemBean item = getDataList().get(holder.getAdapterPosition());

                        mPresenter.simExamPaper(item.getId());

                    }
                });
            }

            @Override
            protected void onBindHolderData(ViewHolder holder, int position, SimExamListItemBean item) {
                holder.image(R.id.ivPoster, item.getPic());
                holder.text(R.id.tvTitle, item.getTitle());
            }
        };

        mRvSimulator.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        mPresenter.papers_list();
    }

    @Override
    protected SimulatorTestPresenter createPresenter() {
        return new SimulatorTestPresenter();
    }

    @Override
    public void onPaperList(List<SimExamListItemBean> list) {
        paperList.clear();
        if (list != null) {
            paperList.addAll(list);
        }

        // Every row is redrawn, since the whole list may have changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSimExamPaper(ExamPaperBean paper) {
        ExaminationActivity.start(this, paper, 1);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        stopRefreshLayout();
        getData();
    }

    private void stopRefreshLayout() {
        refreshLayout.finishRefresh();
    }
}
