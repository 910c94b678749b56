/*
 * Lists subjective analysis topics for a category id in a paged, refreshable view and opens the
 * parsing screen for a tapped topic. The single fromHistory launch flag picks which presenter
 * request loads each page. It also picks the source type sent to TopicParsActivity. One list
 * object is shared by the PageHelper and the FastAdapter, and every request takes its page number
 * from the helper. Results and network failures return through the view callbacks.
 */
package com.galririo.app.work.ui.goods.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galririo.app.R;
import com.galririo.app.common.adapter.FastAdapter;
import com.galririo.app.common.adapter.ViewHolder;
import com.galririo.app.common.base.BaseMvpActivity;
import com.galririo.app.common.model.beans.SubjectiveAnalyseBean;
import com.galririo.app.common.utils.PageHelper;
import com.galririo.app.common.utils.TextHelper;
import com.galririo.app.work.ui.goods.presenter.SubAnalyTopicPresenter;
import com.galririo.app.work.ui.goods.view.SubAnalyTopicView;

import java.util.ArrayList;
import java.util.List;

public class SubAnalyTopicActivity extends BaseMvpActivity<SubAnalyTopicView, SubAnalyTopicPresenter> implements SubAnalyTopicView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_analy_topic)
    RecyclerView mAnalyTopic;
    @BindView(R.id.tvTitleBarTitle)
    TextView tvTitleBarTitle;
    private String cid;

    private PageHelper<SubjectiveAnalyseBean> pageHelper;
    private FastAdapter<SubjectiveAnalyseBean> adapter;
    List<SubjectiveAnalyseBean> subjectiveAnalysesList;
    /**
     * Set once in initView and read on every request and every tap; it is false when the extra is
     * missing.
     */
    boolean isFromHistoryExamPage;

    /**
     * The id is stored under the "cid" key and the flag under "fromHistory"; initView reads back
     * these same keys.
     */
    public static void start(Context context, String title, String id, boolean isFromHistoryExamPage) {
        Intent intent = new Intent(context, SubAnalyTopicActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("cid", id);
        intent.putExtra("fromHistory",isFromHistoryExamPage);
        context.startActivity(intent);
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_sub_analy_topic;
    }

    @Override
    protected void initView() {
        isFromHistoryExamPage = getIntent().getBooleanExtra("fromHistory",false);
        cid = getIntent().getStringExtra("cid");
        String title = getIntent().getStringExtra("title");
        tvTitleBarTitle.setText(title);
        mAnalyTopic.setLayoutManager(new LinearLayoutManager(this));
        subjectiveAnalysesList = new ArrayList<>();
        // The helper's load callback re-enters getData, so further pages take the same branch on
        // isFromHistoryExamPage as the first one.
        pageHelper = PageHelper.newInstance(refreshLayout, SubjectiveAnalyseBean.class).setDataList(subjectiveAnalysesList)
                .setOnLoadDataCallback(() -> getData());
        adapter = new FastAdapter<SubjectiveAnalyseBean>(this, subjectiveAnalysesList, R.layout.item_analy_topic) {
            @Override
            protected void onHolderCreated(ViewHolder holder) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Guards against a click on a holder whose position is pending, which
                        // would make get(-1) throw.
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        SubjectiveAnalyseBean item = getDataList().get(holder.getAdapterPosition());
                        // With the flag true, the parsing screen receives
                        // TYPE_FROM_HISTORY_REAL_QUESTION and makes its history request; otherwise
                        // it receives TYPE_FROM_QUESTION_LIBRARY and makes the library request.
                        TopicParsActivity.start(SubAnalyTopicActivity.this.getContext(), item.getTitle(), item.getId(),isFromHistoryExamPage?TopicParsActivity.TYPE_FROM_HISTORY_REAL_QUESTION:TopicParsActivity.TYPE_FROM_QUESTION_LIBRARY);
                    }
                });
            }

            @Override
            protected void onBindHolderData(ViewHolder holder, int position, SubjectiveAnalyseBean item) {
                holder.text(R.id.tvTitle, item.getTitle());
                holder.text(R.id.tvKnowledgePoint, item.getPoint());
                // Only the content goes through safeTrim; the title and point are shown as
                // received.
                holder.text(R.id.tvContent, TextHelper.safeTrim(item.getContent()));
            }
        };
        mAnalyTopic.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        getData();
    }

    /** 获取数据*/
    private void getData() {
        // Both branches send the same category id, the helper's current page and the constant 12;
        // only the presenter method differs.
        if (isFromHistoryExamPage) {
            mPresenter.getSubjectivityHistoryTopicList(cid, pageHelper.getCurrentPage(), 12);
        } else {
            mPresenter.getSubjectivityTopicList(cid, pageHelper.getCurrentPage(), 12);
        }
    }

    @Override
    protected SubAnalyTopicPresenter createPresenter() {
        return new SubAnalyTopicPresenter();
    }

    @Override
    public void onGetSubjectivityTopicList(List<SubjectiveAnalyseBean> list) {
        // Both presenter requests report back through this one callback, which passes the page and
        // a repaint lambda to the helper.
        pageHelper.handleResult(list, () -> adapter.notifyDataSetChanged());
    }

    @Override
    public void onNetworkTimeout() {
        // A failure changes no data; only the helper's header or footer is closed.
        pageHelper.closeHeaderOrFooter();
    }

    @Override
    public void onNoNetwork() {
        pageHelper.closeHeaderOrFooter();
    }

}
