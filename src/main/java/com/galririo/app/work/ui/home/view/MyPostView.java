/*
 * Callback that receives a list of forum items as ForumItemBean entries.
 */
package com.galririo.app.work.ui.home.view;

import com.galririo.app.common.base.BaseView;
import com.galririo.app.common.model.beans.ForumItemBean;

import java.util.List;

public interface MyPostView extends BaseView {
    void onGetUserForm(List<ForumItemBean> list);
}
