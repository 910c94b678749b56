/*
 * Shows the message list that the presenter supplies, in a vertical RecyclerView. initView creates
 * infoBeans and hands it to MessageAdapter, and data loading starts from initData. Pull to refresh
 * repeats the same request. Each result replaces the whole list in place and calls
 * notifyDataSetChanged. The clear button asks for confirmation, then calls the presenter. The
 * local list is emptied only when the presenter calls back onClearMessageList.
 */
package com.galririo.app.work.ui.home.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galririo.app.R;
import com.galririo.app.common.base.BaseMvpActivity;
import com.galririo.app.common.model.beans.InfoBean;
import com.galririo.app.common.widgets.CustomDialog;
import com.galririo.app.work.ui.home.adapter.MessageAdapter;
import com.galririo.app.work.ui.home.presenter.MessagePresenter;
import com.galririo.app.work.ui.home.view.MessageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息
 */

public class MessageActivity extends BaseMvpActivity<MessageView, MessagePresenter> implements MessageView, OnRefreshListener {


    @BindView(R.id.rv_message)
    RecyclerView mRvMessage;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MessageAdapter adapter;

    /**
     * This is the same list instance the adapter reads, so it is changed in place and never
     * reassigned.
     */
    List<InfoBean> infoBeans;

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_message;
    }


    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void initView() {

        refreshLayout.setOnRefreshListener(this);

        // The callbacks below depend on infoBeans and adapter being set here before any result
        // arrives.
        infoBeans = new ArrayList<>();

        mRvMessage.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new MessageAdapter(this, infoBeans);
        mRvMessage.setAdapter(adapter);
    }

    /**
     * 清空信息栏
     */
    @OnClick(R.id.message_clear)
    void messageClear() {
        new CustomDialog.Builder(this)
                .setTitle("提示")
                .setContent("是否清空所有消息")
                .setPositiveButton(null, dialog -> {
                    dialog.dismiss();
                    // The dialog is dismissed first. Nothing is removed locally until the
                    // presenter reports back through onClearMessageList.
                    mPresenter.clearInfoList();
                }).show();
    }

    //获取信息列表
    private void getData() {
        // Sends the same arguments, 1 and 100, on every load, so a refresh replaces the list
        // rather than adding a further page.
        mPresenter.getMessageList(1, 100);
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    //UI回调
    @Override
    public void onGetMessageList(List<InfoBean> infoBeanList) {
        // A null result keeps the current messages on screen.
        if (infoBeanList != null) {
            infoBeans.clear();
            infoBeans.addAll(infoBeanList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClearMessageList() {
        infoBeans.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh indicator closes at once, not when the new data arrives.
        refreshLayout.finishRefresh();
        getData();
    }
}
