/*
 * Callback for a course list screen that receives one CourseListDataBean.
 */
package com.galririo.app.work.ui.home.view;

import com.galririo.app.common.base.BaseView;
import com.galririo.app.common.model.beans.CourseListDataBean;

public interface CourseListView extends BaseView {
    void onGetCourseListSucceed(CourseListDataBean data);
}
