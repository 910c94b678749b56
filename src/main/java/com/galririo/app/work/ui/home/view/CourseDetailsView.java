/*
 * Callback for a course details screen that receives the loaded CourseDetailsBean.
 */
package com.galririo.app.work.ui.home.view;

import com.galririo.app.common.base.BaseView;
import com.galririo.app.common.model.beans.CourseDetailsBean;

public interface CourseDetailsView extends BaseView {
    void onGetCourseDetailsSucceed(CourseDetailsBean courseDetailsBean);
}
