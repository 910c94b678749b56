/*
 * Callbacks for a video course playback page: watch details, a comment list, and a confirmation
 * after sending a comment that carries a string key.
 */
package com.galririo.app.work.ui.home.view;

import com.galririo.app.common.base.BaseView;
import com.galririo.app.common.model.beans.CommentBean;
import com.galririo.app.common.model.beans.VideoCourseWatchBean;

import java.util.List;

public interface CourseDetailsPagePlayView extends BaseView {
    void onGetVideoCourseWatchDetails(VideoCourseWatchBean videoCourseWatchBean);

    void onSendCommentSucceed(String key);

    void onGetCommentList(List<CommentBean> commentBeans);
}
