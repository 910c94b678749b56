/*
 * Shows a refreshable list of past exam years, each row holding its own nested list of papers. The
 * page type passed to start decides two things: which presenter call loads the list, and whether
 * tapping a year row opens its analysis page. initView reads that type and registers for events.
 * initData builds the adapter over examList and starts the first load. The list callback refills
 * examList in place. Tapping a paper either opens its result page or asks the presenter for the
 * paper, which comes back through onObjectiveExamPaper.
 */
package com.galririo.app.work.ui.goods;

import android.content.Context;
import android.content.Intent;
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
import com.galririo.app.common.model.beans.HistoryExamItemBean;
import com.galririo.app.work.events.RefreshHistoryExamListEvent;
import com.galririo.app.work.ui.goods.activity.SubAnalyTopicActivity;
import com.galririo.app.work.ui.goods.presenter.HistoryRealExamPresenter;
import com.galririo.app.work.ui.goods.view.HistoryRealExamView;
import com.galririo.app.work.ui.user.activivy.ExaminationActivity;
import com.galririo.app.work.ui.user.activivy.ExaminationResultActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryRealExamActivity extends BaseMvpActivity<HistoryRealExamView, HistoryRealExamPresenter> implements HistoryRealExamView, OnRefreshListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private FastAdapter<HistoryExamItemBean> adapter;

    /**
     * Handed to the adapter in initData. The list callback clears and refills this same instance,
     * then notifies the adapter, instead of assigning a new list.
     */
    List<HistoryExamItemBean> examList;
    int pageType;
    /**
     * getData and the row click test only for TYPE_SUBJECTIVE, so any other value behaves as
     * objective.
     */
    public static final int TYPE_OBJECTIVE = 1;
    public static final int TYPE_SUBJECTIVE = 2;

    public static void start(Context context, int pageType) {
        Intent intent = new Intent(context, HistoryRealExamActivity.class);
        intent.putExtra("pageType", pageType);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; the subscriber below uses refreshLayout.
        EventBus.getDefault().register(this);
        // A missing extra falls back to TYPE_OBJECTIVE.
        pageType = getIntent().getIntExtra("pageType", TYPE_OBJECTIVE);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        examList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        FastAdapter<HistoryExamItemBean> adapter = new FastAdapter<HistoryExamItemBean>(this, examList, R.layout.item_history_real_exam_title) {


            @Override
            protected void onHolderCreated(ViewHolder holder) {
                // On objective pages, taps on a year row do nothing; papers are reached through
                // the inner rows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //主观题点击子项进入解析页
                        if (pageType == TYPE_SUBJECTIVE) {
                            // The position is NO_POSITION while a row is being removed or its data
                            // has changed but is not yet laid out; indexing the list with it would
                            // throw.
                            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                            HistoryExamItemBean itemBean = getDataList().get(holder.getAdapterPosition());
                            SubAnalyTopicActivity.start(HistoryRealExamActivity.this.getContext(), itemBean.getTitle(), itemBean.getId(), true);
                        }
                    }
                });

            }

            @Override
            protected void onBindHolderData(ViewHolder itemHolder, int position, HistoryExamItemBean itemBean) {
                List<HistoryExamItemBean.NextBean> nextBeanList = itemBean.getNext();
                itemHolder.text(R.id.tvYear, itemBean.getTitle());
                itemHolder.text(R.id.tvTitle, itemBean.getSubtitle());

                // Each bind builds a new inner adapter and layout manager. A null next list is
                // swapped for an empty one, so the inner list shows no rows.
                itemHolder.adapter(R.id.recyclerView, new FastAdapter<HistoryExamItemBean.NextBean>(HistoryRealExamActivity.this, nextBeanList == null ? new ArrayList<>() : nextBeanList, R.layout.item_history_real_exam_item) {


                    @Override
                    protected void onHolderCreated(ViewHolder holder) {
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                HistoryExamItemBean.NextBean nextBean = getDataList().get(holder.getAdapterPosition());
                                // Finished papers go to the result page, with their number handed
                                // over through a static field set before the start call.
                                // Unfinished ones are requested from the presenter.
                                if (nextBean.isOver()) {
                                    //进入结果页
                                    ExaminationResultActivity.nextBeanNumber = nextBean.number;
                                    ExaminationResultActivity.startFromHistoryExamList(HistoryRealExamActivity.this.getContext(), nextBean.getId());
                                } else {
                                    mPresenter.objectiveExamPaper(nextBean);
                                }
                            }
                        });
                    }

                    @Override
                    protected void onBindHolderData(ViewHolder viewHolder, int position, HistoryExamItemBean.NextBean nextBean) {

                        viewHolder.text(R.id.tvTitle, nextBean.getTitle());
                        // Shows the explain field as the completion label.
                        viewHolder.text(R.id.tvIsComplete, nextBean.explain);
                    }
                }, new LinearLayoutManager(HistoryRealExamActivity.this));
            }


        };
        // onGetSubjectiveHistoryExamList calls notifyDataSetChanged on this field, so it must be
        // set before getData starts the first load.
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        getData();
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_history_real_exam;
    }

    @Override
    protected HistoryRealExamPresenter createPresenter() {
        return new HistoryRealExamPresenter();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    private void stopRefreshLayout() {
        // Closes both the refresh and the load-more indicators. It runs on success, timeout and no
        // network, so the spinner stops whichever way the request ends.
        refreshLayout.finishLoadMore().finishRefresh();
    }

    private void getData() {
        if (pageType == TYPE_SUBJECTIVE) {
            mPresenter.subjectiveHistoryExamList();
        } else {
            mPresenter.objectiveHistoryExamList();
        }
    }

    @Override
    public void onGetSubjectiveHistoryExamList(List<HistoryExamItemBean> historyExamItemBeans) {
        stopRefreshLayout();
        // Clearing first means a null result leaves an empty list on screen rather than stale
        // rows.
        examList.clear();
        if (historyExamItemBeans != null) {
            examList.addAll(historyExamItemBeans);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onObjectiveExamPaper(ExamPaperBean examPaperBean) {
        // Opens the exam screen in its history-real-test mode with the paper the presenter loaded.
        ExaminationActivity.start(this, examPaperBean, ExaminationActivity.TYPE_HISTORY_REAL_TEST);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshHistoryExamListEvent event) {
        // autoRefresh shows the header and fires onRefresh, which reloads through getData with the
        // current pageType.
        refreshLayout.autoRefresh();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNetworkTimeout() {
        stopRefreshLayout();
    }

    @Override
    public void onNoNetwork() {
        stopRefreshLayout();
    }
}
