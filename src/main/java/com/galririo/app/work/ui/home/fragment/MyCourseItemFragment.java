/*
 * Shows one filtered list of the user's courses as a page inside MyCourseFragment. The filter
 * (pageType) and the course kind (parentType) come from the arguments set by newInstance. Loading
 * happens on the base class's lazy load, on login, after a new course is bought, and on a parent
 * refresh. Each result replaces the list in onGetMyCourseListSucceed, while logout empties it
 * locally. EventBus delivers these events from onAttach until onDetach, and tapping a row opens
 * the course details for that kind.
 */
package com.galririo.app.work.ui.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.galririo.app.R;
import com.galririo.app.common.adapter.FastAdapter;
import com.galririo.app.common.adapter.ViewHolder;
import com.galririo.app.common.base.BaseMvpFragment;
import com.galririo.app.common.model.beans.MyCourseBean;
import com.galririo.app.work.events.LoginEvent;
import com.galririo.app.work.events.LogoutEvent;
import com.galririo.app.work.events.OnBoughtNewCourseEvent;
import com.galririo.app.work.ui.home.activity.CourseDetailsListActivity;
import com.galririo.app.work.ui.home.presenter.MyCourseItemPresenter;
import com.galririo.app.work.ui.home.view.MyCourseItemView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCourseItemFragment extends BaseMvpFragment<MyCourseItemView, MyCourseItemPresenter> implements MyCourseItemView {
    @BindView(R.id.rv_course_item)
    RecyclerView mRvCourseItem;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvNoData)
    TextView tvNoData;


    /**
     * These values are sent to the presenter as the filter. Completed is 2 and not completed is 1,
     * though the parent's tabs put completed second.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_COMPLETED = 2;
    public static final int TYPE_NOT_COMPLETED = 1;

    /**
     * The adapter is built over this same list instance. Results are written into it with clear
     * and addAll, followed by notifyDataSetChanged.
     */
    List<MyCourseBean> myCourseList;
    private FastAdapter<MyCourseBean> adapter;
    private int parentType;
    private int pageType;//0全部1未完成2已完成


    public static MyCourseItemFragment newInstance(int parentType, int pageType) {
        MyCourseItemFragment fragment = new MyCourseItemFragment();
        Bundle args = new Bundle();
        args.putInt("parentType", parentType);
        args.putInt("pageType", pageType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoadData() {
        getData();
    }

    private void getData() {
        // Always requests page 1 with size 100, so only the first 100 courses are ever listed. The
        // load-more listener fetches nothing more.
        getPresenter().getMyCourseList(pageType, 1, 100);
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutResource() {
        return R.layout.fragment_course_item;
    }

    @Override
    protected void initView() {
        // Load-more only ends the footer animation, since every course arrives in the single
        // getData request.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                finishRefreshLayout(refreshlayout);
            }
        });
        parentType = getArguments().getInt("parentType");
        pageType = getArguments().getInt("pageType");
        myCourseList = new ArrayList<>();
        mRvCourseItem.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FastAdapter<MyCourseBean>(getContext(), myCourseList, R.layout.item_my_course) {
            @Override
            protected void onHolderCreated(ViewHolder holder) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A holder whose position is not settled yet during a layout change
                        // reports NO_POSITION, and the tap is ignored.
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        // The row is looked up from the adapter's data at tap time. parentType
                        // TYPE_VIDEO opens the video details, and any other kind opens the
                        // document details.
                        CourseDetailsListActivity.start(MyCourseItemFragment.this.getContext(), getDataList().get(holder.getAdapterPosition()).getId(), parentType == MyCourseFragment.TYPE_VIDEO ? CourseDetailsListActivity.TYPE_VIDEO : CourseDetailsListActivity.TYPE_DOCS);
                    }
                });
            }

            @Override
            protected void onBindHolderData(ViewHolder holder, int position, MyCourseBean myCourseBean) {
                holder.text(R.id.tv_my_course_title, myCourseBean.getTitle());
                holder.text(R.id.tvExpirationDate, "已更新" + myCourseBean.getSection());
                // The completed-class count is filled into the format's %s placeholder.
                holder.text(R.id.tvCompleteCount, String.format("已完课 %s", myCourseBean.getComplete_num()));
            }
        };
        mRvCourseItem.setAdapter(adapter);
    }

    //结束刷新
    private void finishRefreshLayout(RefreshLayout refreshlayout) {
        refreshlayout.finishLoadMore();
    }

    @Override
    protected MyCourseItemPresenter createPresenter() {
        return new MyCourseItemPresenter();
    }

    @Override
    public void onGetMyCourseListSucceed(List<MyCourseBean> list) {
        // An empty result shows the no-data text and also clears the list, so no old rows are left
        // behind.
        tvNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        myCourseList.clear();
        myCourseList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        // Logging in reloads this page's list with the same filter.
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnBoughtNewCourseEvent event) {
        // Buying a course reloads the list so the new course appears.
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LogoutEvent event) {
        // Logout empties the list locally without a request, and shows the no-data text.
        tvNoData.setVisibility(View.VISIBLE);
        // Clearing in place keeps the adapter's list and this field as the same instance.
        myCourseList.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering on attach and unregistering on detach lets all pages kept by the pager
        // receive events, including pages not shown.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    public void onParentRefresh() {
        // Called by MyCourseFragment only on the page currently shown; it runs the same request as
        // the other reload triggers.
        getData();
    }

}
