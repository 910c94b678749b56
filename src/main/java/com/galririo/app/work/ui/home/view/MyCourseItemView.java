/*
 * Callback for a course list item screen that receives a list of MyCourseBean entries.
 */
package com.galririo.app.work.ui.home.view;

import com.galririo.app.common.base.BaseView;
import com.galririo.app.common.model.beans.MyCourseBean;

import java.util.List;

public interface MyCourseItemView extends BaseView {
    void onGetMyCourseListSucceed(List<MyCourseBean> data);
}
