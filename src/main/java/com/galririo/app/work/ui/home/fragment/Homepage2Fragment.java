/*
 * Shows the learning page: a seven-column week calendar, a horizontal row of recommended courses,
 * and today's schedule with its class count. lazyLoadData puts up a loading state and asks the
 * presenter for the page data. The presenter replies through onGetStudyPageDataSucceed, which
 * refills the three lists and notifies their adapters, or through onNetworkTimeout or onNoNetwork,
 * which show an error state. Pull-to-refresh, the try-again button, and login, logout and
 * new-custom-course events all trigger the same request. EventBus registration lasts from onAttach
 * until onDetach.
 */
package com.galririo.app.work.ui.home.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galririo.app.R;
import com.galririo.app.common.adapter.FastAdapter;
import com.galririo.app.common.adapter.ViewHolder;
import com.galririo.app.common.base.BaseActivity;
import com.galririo.app.common.base.BaseMvpFragment;
import com.galririo.app.common.base.NoScrollGridLayoutManager;
import com.galririo.app.common.base.NoScrollLinearLayoutManager;
import com.galririo.app.common.model.beans.ScheduleItemBean;
import com.galririo.app.common.model.beans.StudyPageBean;
import com.galririo.app.common.utils.NumberHelper;
import com.galririo.app.common.utils.ServiceHelper;
import com.galririo.app.common.widgets.DataStateLayout;
import com.galririo.app.work.events.AddedNewCustomCourseEvent;
import com.galririo.app.work.events.LearnPageRefreshEvent;
import com.galririo.app.work.events.LoginEvent;
import com.galririo.app.work.events.LogoutEvent;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.goods.activity.CourseDetailsActivity;
import com.galririo.app.work.ui.goods.activity.CourseTableActivity;
import com.galririo.app.work.ui.home.activity.CourseListActivity;
import com.galririo.app.work.ui.home.presenter.Homepage2Presenter;
import com.galririo.app.work.ui.home.view.Homepage2View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is both the view the presenter reports to and the refresh listener for its own
 * pull-to-refresh layout.
 */
public class Homepage2Fragment extends BaseMvpFragment<Homepage2View, Homepage2Presenter> implements Homepage2View, OnRefreshListener {

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.rv_course_cale)
    RecyclerView rvCourseCale;

    @BindView(R.id.rvRecommendCourse)
    RecyclerView rvRecommendCourse;

    @BindView(R.id.rvTodayCourse)
    RecyclerView rvTodayCourse;
    @BindView(R.id.tvScheduleCount)
    TextView tvScheduleCount;

    @BindView(R.id.stateLayout)
    DataStateLayout stateLayout;

    /**
     * Each list is the same instance its adapter was built with, so results are copied in with
     * clear and addAll; assigning a new list would leave the adapter showing the old one.
     */
    private FastAdapter<StudyPageBean.WeekBean> weekAdapter;
    List<StudyPageBean.WeekBean> weekList;

    private FastAdapter<StudyPageBean.MenusBean> recommendCourseAdapter;
    List<StudyPageBean.MenusBean> recommendCourseList;

    private FastAdapter<ScheduleItemBean> scheduleAdapter;
    List<ScheduleItemBean> scheduleList;

    @Override
    protected int setLayoutResource() {
        return R.layout.fragment_homepage2;
    }

    @Override
    protected void initData() {
    }

    /**
     * Also serves as the try-again handler, so a retry shows the loading state before fetching
     * again.
     */
    @Override
    protected void lazyLoadData() {
        stateLayout.showLoadingLayout();
        getData();
    }

    /**
     * Every refresh path funnels through here, and the result always arrives in
     * onGetStudyPageDataSucceed or in one of the error callbacks.
     */
    private void getData() {
        getPresenter().getStudyPageData();
    }

    @Override
    protected void initView() {
        stateLayout.setOnTryAgainListener(this::lazyLoadData);
        refreshLayout.setOnRefreshListener(this);
        // Seven columns put one weekday in each cell, so a full week fills exactly one row.
        rvCourseCale.setLayoutManager(new NoScrollGridLayoutManager(getContext(), 7));
        weekList = new ArrayList<>();
        weekAdapter = new FastAdapter<StudyPageBean.WeekBean>(getContext(), weekList, R.layout.item_course_calendar) {
            // The label is chosen by adapter position, so the week data is expected to hold at
            // most seven entries, in the same order as these labels.
            String[] weeks = {"一", "二", "三", "四", "五", "六", "日"};
            // Taken once, when the adapter is built, and compared with each item's day of the
            // month; for example an item with day "15" on the 15th shows tvToday in place of the
            // number.
            int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

            @Override
            protected void onBindHolderData(ViewHolder holder, int position, StudyPageBean.WeekBean weekBean) {
                holder.text(R.id.tvWeek, weeks[position]);
                holder.text(R.id.tvDay, weekBean.getDay());

                // A day that does not parse falls back to 0, which never equals a day of the month
                // (1 to 31), so such an item is never marked as today.
                boolean isToday = NumberHelper.parseStringToInt(weekBean.getDay(), 0) == today;
                boolean isHaveClass = weekBean.getHave() == 1;

                holder.setVisibility(R.id.tvDay, isToday ? View.GONE : View.VISIBLE);
                holder.setVisibility(R.id.tvToday, isToday ? View.VISIBLE : View.GONE);
                // INVISIBLE rather than GONE keeps the dot's space, so cells with and without a
                // class stay the same height.
                holder.setVisibility(R.id.dot, isHaveClass ? View.VISIBLE : View.INVISIBLE);
            }
        };
        rvCourseCale.setAdapter(weekAdapter);

        recommendCourseList = new ArrayList<>();
        rvRecommendCourse.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recommendCourseAdapter = new FastAdapter<StudyPageBean.MenusBean>(getContext(), recommendCourseList, R.layout.item_learn_recommend_course) {

            @Override
            protected void onHolderCreated(ViewHolder holder) {
                // The listener is attached once per holder, and the position is read at click time
                // because recycled holders show different items.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // NO_POSITION means the holder is detached or the data changed before
                        // layout, so there is no item to open.
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        StudyPageBean.MenusBean item = getDataList().get(holder.getAdapterPosition());
                        //判断跳转几级课程列表
                        boolean isGoSecondCourseList = item.is_one == 1;
                        // For example, an item with is_one equal to 1 opens a course list titled
                        // with its name, while any other value opens the detail page for its
                        // argument.
                        if (isGoSecondCourseList) {
                            CourseListActivity.start(Homepage2Fragment.this.getContext(), item.getName(), item.getArgument());
                        } else {
                            CourseDetailsActivity.start(Homepage2Fragment.this.getContext(), item.getArgument());
                        }
                    }
                });
            }

            @Override
            protected void onBindHolderData(ViewHolder holder, int position, StudyPageBean.MenusBean menusBean) {
                holder.image(R.id.ivIcon, menusBean.getIcon());
                holder.text(R.id.tvTitle, menusBean.getName());
            }
        };
        rvRecommendCourse.setAdapter(recommendCourseAdapter);

        rvTodayCourse.setLayoutManager(new NoScrollLinearLayoutManager(getContext()));
        scheduleList = new ArrayList<>();
        scheduleAdapter = new FastAdapter<ScheduleItemBean>(getContext(), scheduleList, R.layout.item_today_course) {
            @Override
            protected void onBindHolderData(ViewHolder holder, int position, ScheduleItemBean scheduleItemBean) {
                holder.text(R.id.tvTitle, scheduleItemBean.getContent());
                holder.text(R.id.tvDate, scheduleItemBean.getTime());
            }
        };
        rvTodayCourse.setAdapter(scheduleAdapter);
    }

    /**
     * Login, logout and a newly added custom course each change what this page shows, so each one
     * refetches the page without the loading layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LogoutEvent event) {
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddedNewCustomCourseEvent event) {
        getData();
    }

    @OnClick(R.id.tv_all)
    void goCourseTable() {
        // The course table opens only through doThingsWidthLogin, which is handed the start call
        // to run.
        UserManager.instance().doThingsWidthLogin(getContext(), () -> BaseActivity.startOtherActivity(getContext(), CourseTableActivity.class));
    }

    @OnClick(R.id.ivService)
    void ivService() {
        ServiceHelper.go(getContext());
    }

    @Override
    protected Homepage2Presenter createPresenter() {
        return new Homepage2Presenter();
    }

    /**
     * Besides reloading this page, the event tells other subscribers to refresh along with it.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
        EventBus.getDefault().post(new LearnPageRefreshEvent());
    }

    @Override
    public void onGetStudyPageDataSucceed(StudyPageBean data) {
        // The refresh indicator stops and the content is shown even when data is null, in which
        // case all lists keep their previous contents.
        finishRefreshLayout();
        stateLayout.showContentLayout();
        if (data != null) {

            List<StudyPageBean.MenusBean> menus = data.getMenus();
            // A null menus list keeps the previous recommendations, whereas the schedule and week
            // lists below are always cleared first.
            if (menus != null) {
                recommendCourseList.clear();
                recommendCourseList.addAll(menus);
                recommendCourseAdapter.notifyDataSetChanged();
            }

            StudyPageBean.ScheduleBean scheduleBean = data.getSchedule();
            scheduleList.clear();

            // With no schedule object, the list stays empty and the label reports a count of "0";
            // a present schedule's count string is inserted as given.
            String scheduleCount = "0";
            if (scheduleBean != null) {
                scheduleCount = scheduleBean.getCount();
                List<ScheduleItemBean> scheduleItemBeanList = scheduleBean.getList();
                if (scheduleItemBeanList != null) {
                    scheduleList.addAll(scheduleItemBeanList);
                }
            }
            scheduleAdapter.notifyDataSetChanged();
            tvScheduleCount.setText(String.format("当天共%s节课", scheduleCount));


            // Null weeks leave the calendar empty after the clear.
            List<StudyPageBean.WeekBean> weeks = data.getWeek();
            weekList.clear();
            if (weeks != null) {
                weekList.addAll(weeks);
            }
            weekAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registration is paired with onDetach, so the event handlers may run while the fragment
        // is attached but before its views are set up.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both failure callbacks show the error layout, whose try-again button calls lazyLoadData.
     */
    @Override
    public void onNetworkTimeout() {
        stateLayout.showErrorLayout();
        finishRefreshLayout();
    }

    @Override
    public void onNoNetwork() {
        stateLayout.showErrorLayout();
        finishRefreshLayout();
    }

    private void finishRefreshLayout() {
        // Both calls are made so that no spinner is left running, whichever gesture started the
        // request.
        refreshLayout.finishRefresh().finishLoadMore();
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {

    }
}
