/*
 * Callbacks for a forum post details screen: the post's details, its comment list, and
 * confirmations after sending a comment, a collect operation or a praise.
 */
package com.galririo.app.work.ui.home.view;

import com.galririo.app.common.base.BaseView;
import com.galririo.app.common.model.beans.CommentBean;
import com.galririo.app.common.model.beans.ForumDetailsBean;

import java.util.List;

public interface BBSDetailsView extends BaseView {
    void onGetFormDetails(ForumDetailsBean bean);

    void onGetCommentList(List<CommentBean> list);

    void onSendCommentSucceed();

    void onCollectOperationSucceed();

    void onPraiseSucceed();
}
