/*
 * Callbacks for a video course list screen, with one method for loaded details and one for a
 * failed load.
 */
package com.galririo.app.work.ui.home.view;

import com.galririo.app.common.base.BaseView;
import com.galririo.app.common.model.beans.VideoCourseDetailsBean;

public interface CourseDetailsListView extends BaseView {
    void onGetVideoCourseListSucceed(VideoCourseDetailsBean videoCourseDetailsBean);

    void onGetVideoCourseListFailed();
}
