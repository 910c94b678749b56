/*
 * Callback for a forum screen that receives the list of forum categories.
 */
package com.galririo.app.work.ui.home.view;

import com.galririo.app.common.base.BaseView;
import com.galririo.app.common.model.beans.ForumCategoryBean;

import java.util.List;

public interface BBSView extends BaseView {
    void onGetForumCategories(List<ForumCategoryBean> forumCategoryBeans);

}
