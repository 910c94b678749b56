/*
 * Shows a paged list of forum items in one of three layouts, chosen by the page type passed to
 * newInstance. initView reads that type and builds the matching FastAdapter subclass. Every row
 * opens BBSDetailsActivity with the tapped item's id. The first load, pull-to-refresh and
 * load-more all go through getData, which sets currentPage and asks the presenter for 10 items.
 * The presenter answers in onGetUserForm, which replaces the list when the page is 1 and appends
 * to it otherwise. forumItemList is the same list the adapter shows, so each change to it is
 * followed by notifyDataSetChanged.
 */
package com.galririo.app.work.ui.home.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galririo.app.R;
import com.galririo.app.common.adapter.FastAdapter;
import com.galririo.app.common.adapter.ViewHolder;
import com.galririo.app.common.base.BaseMvpFragment;
import com.galririo.app.common.model.beans.ForumItemBean;
import com.galririo.app.work.ui.home.activity.BBSDetailsActivity;
import com.galririo.app.work.ui.home.presenter.MyPostPresenter;
import com.galririo.app.work.ui.home.view.MyPostView;
import com.galririo.app.work.widgets.VerticalAlignImageSpan;

import java.util.ArrayList;
import java.util.List;

public class MyPostFragment extends BaseMvpFragment<MyPostView, MyPostPresenter> implements MyPostView, OnRefreshListener, OnLoadMoreListener {
    /**
     * Besides choosing the adapter, the constant is sent unchanged as the first argument of the
     * presenter's userForm request.
     */
    public static final int TYPE_REPLIED = 1; //已回复
    public static final int TYPE_NOT_REPLIED = 2; //未回复
    public static final int TYPE_COLLECTION = 3; //我的收藏

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The adapter is given this same instance, so onGetUserForm changes it in place and never
     * replaces it.
     */
    List<ForumItemBean> forumItemList;
    FastAdapter<ForumItemBean> adapter;

    int pageType; //页面类型
    /**
     * Holds the page of the latest request; onGetUserForm reads it to decide whether to clear the
     * list before adding.
     */
    int currentPage = 1;

    @Override
    protected MyPostPresenter createPresenter() {
        return new MyPostPresenter();
    }

    /**
     * Pass one of the TYPE_ constants; it is stored in the arguments under "pageType" and read
     * back in initView.
     */
    public static MyPostFragment newInstance(int type) {
        MyPostFragment fragment = new MyPostFragment();
        Bundle b = new Bundle();
        b.putInt("pageType", type);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected int setLayoutResource() {
        return R.layout.layout_recyclerview_refresh;
    }

    @Override
    protected void initView() {
        // Relies on the arguments Bundle that newInstance sets.
        pageType = getArguments().getInt("pageType");

        forumItemList = new ArrayList<>();

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // For a value other than the three constants no case matches, adapter stays null and the
        // RecyclerView is given no adapter.
        switch (pageType) {

            case TYPE_REPLIED:

                adapter = new FastAdapter<ForumItemBean>(getContext(), forumItemList, R.layout.item_forum_reply) {

                    @Override
                    protected void onHolderCreated(ViewHolder holder) {
                        // The listener is set once per holder, not on every bind. The position is
                        // read at click time, so it follows later moves, and NO_POSITION (a holder
                        // being removed or not yet laid out) is ignored.
                        holder.itemView.setOnClickListener(view -> {
                            int position = holder.getAdapterPosition();
                            if (position == RecyclerView.NO_POSITION) return;
                            ForumItemBean bean = getDataList().get(position);
                            BBSDetailsActivity.start(MyPostFragment.this.getContext(), bean.getId());
                        });
                    }

                    @Override
                    protected void onBindHolderData(ViewHolder holder, int position, ForumItemBean bean) {
                        holder.image(R.id.iv_reply_img, bean.getAvatar());
                        holder.text(R.id.tv_reply_nickname, bean.getUname());
                        holder.text(R.id.tv_reply_time, bean.getAdd_time());

                        holder.text(R.id.tvExpertReply, bean.getAnswer());

                        holder.text(R.id.tvQuestionContent, bean.getIssue());
                    }
                };

                break;
            case TYPE_NOT_REPLIED:

                adapter = new FastAdapter<ForumItemBean>(getContext(), forumItemList, R.layout.item_forum_not_reply) {

                    @Override
                    protected void onHolderCreated(ViewHolder holder) {
                        holder.itemView.setOnClickListener(view -> {
                            int position = holder.getAdapterPosition();
                            if (position == RecyclerView.NO_POSITION) return;
                            ForumItemBean bean = getDataList().get(position);
                            BBSDetailsActivity.start(MyPostFragment.this.getContext(), bean.getId());
                        });
                    }

                    @Override
                    protected void onBindHolderData(ViewHolder holder, int position, ForumItemBean bean) {
                        holder.text(R.id.tvDate, bean.getAdd_time());

                        // A null issue becomes a single space so the image span still has a
                        // character to cover. Otherwise two spaces are prefixed and the icon
                        // replaces the first: "abc" becomes "  abc", and spanning 0..1 shows the
                        // icon, then " abc".
                        String issue = bean.getIssue();
                        if (issue == null) {
                            issue = " ";
                        } else {
                            issue = "  " + issue;
                        }
                        SpannableString spannableString = new SpannableString(issue);
                        VerticalAlignImageSpan span = new VerticalAlignImageSpan(MyPostFragment.this.getContext(), R.mipmap.inquire);
                        // The span covers only character 0, which the lines above always put in
                        // place.
                        spannableString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        holder.text(R.id.tvQuestionContent, spannableString);
                    }
                };

                break;
            case TYPE_COLLECTION:

                adapter = new FastAdapter<ForumItemBean>(getContext(), forumItemList, R.layout.item_bbs) {

                    @Override
                    protected void onHolderCreated(ViewHolder holder) {
                        holder.itemView.setOnClickListener(view -> {
                            int position = holder.getAdapterPosition();
                            if (position == RecyclerView.NO_POSITION) return;
                            ForumItemBean bean = getDataList().get(position);
                            BBSDetailsActivity.start(MyPostFragment.this.getContext(), bean.getId());
                        });
                    }

                    @Override
                    protected void onBindHolderData(ViewHolder holder, int position, ForumItemBean bean) {
                        ImageView ivAvatar = holder.findViewById(R.id.ivAvatar);
                        // Glide ties the request to the ImageView and shows the placeholder until
                        // the avatar loads.
                        Glide.with(ivAvatar)
                                .load(bean.getAvatar())
                                .placeholder(R.drawable.ic_avatar_placeholder)
                                .into(ivAvatar);

                        holder.text(R.id.tvNickname, bean.getUname());
                        holder.text(R.id.tvDate, bean.getAdd_time());

                        holder.text(R.id.tvTitle, bean.getIssue());
                        holder.text(R.id.tvPraiseCount, bean.getZan());
                        holder.text(R.id.tvCommentCount, bean.getPinlun());
                        holder.text(R.id.tvCategory, bean.getCname());
                    }
                };
                break;
            default:
                break;

        }

        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void lazyLoadData() {
        // Nothing is loaded in initData; the first request comes from lazyLoadData and always asks
        // for page 1.
        getData(false);
    }

    /**
     * Example: after pages 1 and 2, a load-more asks for page 3. A refresh asks for page 1, and
     * its response then clears the list before adding.
     */
    private void getData(boolean loadMore) {
        if (loadMore) {
            currentPage++;
        } else {
            currentPage = 1;
        }
        getPresenter().userForm(pageType, currentPage, 10);
    }

    @Override
    public void onGetUserForm(List<ForumItemBean> forums) {
        // Both the refresh and load-more indicators are stopped, whichever one started the
        // request.
        stopRefreshLayout();
        // currentPage was set by getData before the request, so a page-1 response replaces the old
        // rows instead of adding to them.
        if (currentPage == 1) {
            forumItemList.clear();
        }

        // A null result adds nothing, but the list is still cleared on page 1 and the adapter is
        // still notified.
        if (forums != null) {
            forumItemList.addAll(forums);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getData(true);
    }

    private void stopRefreshLayout() {
        // finishRefresh returns the layout, so the load-more indicator is finished in the same
        // chain.
        refreshLayout.finishRefresh().finishLoadMore();
    }
}
