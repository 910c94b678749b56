/*
 * Shows a calendar header above a list of schedule entries for the selected day, and lets the user
 * add or delete entries. The chosen day is kept in the static checkedCalendar, set to today in
 * initData and cleared in onDestroy. getData turns that day into a date string for the presenter,
 * whose callbacks refill, trim or reload the list. Adding goes through AddLearnCourseActivity and
 * onActivityResult, which remember the entry's day so that onAddScheduleSucceed refreshes the
 * header dots and reloads the list only when that day is the one shown.
 */
package com.galririo.app.work.ui.goods.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galririo.app.R;
import com.galririo.app.common.base.BaseMvpActivity;
import com.galririo.app.common.model.beans.ScheduleItemBean;
import com.galririo.app.common.widgets.CustomDialog;
import com.galririo.app.work.events.AddedNewCustomCourseEvent;
import com.galririo.app.work.ui.goods.adapter.CalendarCourseAdapter;
import com.galririo.app.work.ui.goods.calendar.CalendarHeaderHelper;
import com.galririo.app.work.ui.goods.calendar.CalendarHelper;
import com.galririo.app.work.ui.goods.presenter.CourseTablePresenter;
import com.galririo.app.work.ui.goods.view.CourseTableView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CourseTableActivity extends BaseMvpActivity<CourseTableView, CourseTablePresenter>
        implements CourseTableView, OnRefreshListener, CalendarHeaderHelper.OnPageChangeCallback {
    /**
     * Public and static, so other classes can read the selected day; it is null before initData
     * and after onDestroy, and getData dereferences it.
     */
    public static Calendar checkedCalendar;
    @BindView(R.id.listView) ListView listView;
    @BindView(R.id.refreshLayout) RefreshLayout refreshLayout;
    private SimpleDateFormat dateFormatter;
    /**
     * The backing list shared with the adapter; it is changed in place and never replaced, so the
     * adapter always sees the current entries.
     */
    List<ScheduleItemBean> scheduleList;
    CalendarHeaderHelper headerHelper;
    private CalendarCourseAdapter scheduleAdapter;
    /**
     * The day of the entry last submitted for adding, kept until the add succeeds.
     */
    Calendar scheduleCalendar;
    /**
     * Set when the submitted entry falls on the displayed day, and reset after the reload it
     * triggers.
     */
    private boolean isCommitSameDay;

    @Override
    protected void initView() {
        refreshLayout.setOnRefreshListener(this);
        dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
        scheduleList = new ArrayList<>();
        scheduleAdapter = new CalendarCourseAdapter(this, scheduleList);
        listView.setAdapter(scheduleAdapter);
        // position 0 is the calendar header, so items start at 1
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            if (position < 1) return false;
            // A long press at list position 3 maps to scheduleList index 2.
            ScheduleItemBean bean = scheduleList.get(position - 1);
            // Deleting waits for the dialog's positive button, and the list changes only when the
            // presenter reports back through onDeleteSchedule.
            new CustomDialog.Builder(this).setContent("是否确定删除?").setPositiveButton(null, dialog -> {
                dialog.dismiss();
                mPresenter.deleteSchedule(bean.getId());
            }).show();
            return true;
        });
        // load头部布局
        View calendarHeader = LayoutInflater.from(this).inflate(R.layout.layout_calendar_header, listView, false);
        listView.addHeaderView(calendarHeader);
        // The helper is created after the header is in the list, and it reports page changes back
        // through onPageChanged.
        headerHelper = CalendarHeaderHelper.newInstance(this, calendarHeader);
        headerHelper.setPageChangeCallback(this);
    }

    @Override
    protected void initData() {
        // Today becomes the selection before the first load, because getData reads
        // checkedCalendar.
        checkedCalendar = CalendarHeaderHelper.getTodayCalendar();
        getData();
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_course_table;
    }

    @Override
    protected CourseTablePresenter createPresenter() {
        return new CourseTablePresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared because the field is static and would otherwise outlive this screen.
        checkedCalendar = null;
    }

    /**
     * Reloads the list for whatever day checkedCalendar holds now.
     */
    public void onCalendarChanged() {
        getData();
    }

    @OnClick(R.id.ivAddCourse)
    void ivAddCourse() {
        AddLearnCourseActivity.start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case AddLearnCourseActivity.REQUEST_FOR_ADD_COURSE:
                // The new entry is sent to the presenter, and its day is compared with the
                // displayed day to decide whether the list needs reloading once the add succeeds.
                AddLearnCourseBean bean = AddLearnCourseActivity.parseActivityResult(data);
                mPresenter.addSchedule(bean.getDateString(), bean.getTimeString(), bean.content);
                scheduleCalendar = CalendarHelper.parseFromDate(bean.date);
                isCommitSameDay = CalendarHelper.compare(scheduleCalendar, checkedCalendar);
                break;
        }
    }

    private void getData() {
        // The selected day is formatted as a four-digit year, a two-digit month and a two-digit
        // day joined by hyphens.
        mPresenter.getScheduleList(dateFormatter.format(checkedCalendar.getTimeInMillis()));
    }

    @Override
    public void onAddScheduleSucceed() {
        // 发送添加课表消息event
        EventBus.getDefault().post(new AddedNewCustomCourseEvent());
        // The header dots are refreshed for the added entry's day whether or not it is shown; the
        // list reloads only when it is the same day.
        headerHelper.checkIsNeedUpdateDotData(scheduleCalendar);
        if (!isCommitSameDay) return;
        isCommitSameDay = false;
        getData();
    }

    @Override
    public void onAddScheduleListSucceed(List<ScheduleItemBean> list) {
        // The refresh indicator stops even on a null list, and a null list leaves the current
        // entries untouched.
        refreshLayout.finishRefresh();
        if (list == null) return;
        scheduleList.clear();
        scheduleList.addAll(list);
        scheduleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteSchedule(String id) {
        // Only the first entry with a matching id is removed; with no match the list is unchanged,
        // but the adapter and the dots are still refreshed.
        for (int i = 0; i < scheduleList.size(); i++) {
            if (scheduleList.get(i).getId().equals(id)) {
                scheduleList.remove(i);
                break;
            }
        }
        scheduleAdapter.notifyDataSetChanged();
        headerHelper.updateDotData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onPageChanged(int position) {
        // Turning the calendar page empties the list at once, and new entries appear only after
        // the next load.
        scheduleList.clear();
        scheduleAdapter.notifyDataSetChanged();
    }
}
