/*
 * Callbacks for the course timetable screen: a schedule added, a schedule deleted by id, and a
 * list of schedule items delivered.
 */
package com.galririo.app.work.ui.goods.view;

import com.galririo.app.common.base.BaseView;
import com.galririo.app.common.model.beans.ScheduleItemBean;

import java.util.List;

/**
 * 课表
 */
public interface CourseTableView extends BaseView {

  public void onAddScheduleSucceed();

  public void onDeleteSchedule(String id);

  public void onAddScheduleListSucceed(List<ScheduleItemBean> scheduleList);
}
