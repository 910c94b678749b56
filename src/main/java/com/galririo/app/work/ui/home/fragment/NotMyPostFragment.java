/*
 * Shows rows from NotReplyAdapter in a vertical RecyclerView bound to rv_reply in fragment_reply.
 * It shares the MyPostView and MyPostPresenter contract with MyPostFragment, but it never calls
 * the presenter. Its initData, lazyLoadData and onGetUserForm do nothing, so the list holds only
 * what NotReplyAdapter provides from the Context it gets.
 */
package com.galririo.app.work.ui.home.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galririo.app.R;
import com.galririo.app.common.base.BaseMvpFragment;
import com.galririo.app.common.model.beans.ForumItemBean;
import com.galririo.app.work.ui.home.adapter.NotReplyAdapter;
import com.galririo.app.work.ui.home.presenter.MyPostPresenter;
import com.galririo.app.work.ui.home.view.MyPostView;

import java.util.List;

public class NotMyPostFragment extends BaseMvpFragment<MyPostView, MyPostPresenter> implements MyPostView {

    @BindView(R.id.rv_reply)
    RecyclerView mRvReply;

    @Override
    protected MyPostPresenter createPresenter() {
        return new MyPostPresenter();
    }

    @Override
    protected int setLayoutResource() {
        return R.layout.fragment_reply;
    }

    @Override
    protected void initView() {
        mRvReply.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The adapter is built from a Context alone; no data list is passed to it here.
        mRvReply.setAdapter(new NotReplyAdapter(getContext()));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void onGetUserForm(List<ForumItemBean> forums) {

    }
}
