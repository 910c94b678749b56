/*
 * Callbacks that PublishProblemPresenter uses: the loaded forum categories and confirmation that a
 * post succeeded.
 */
package com.galririo.app.work.ui.home.view;

import com.galririo.app.common.base.BaseView;
import com.galririo.app.common.model.beans.ForumCategoryBean;

import java.util.List;

public interface PublishProblemView extends BaseView {
    void onGetForumCategories(List<ForumCategoryBean> forumCategoryBeans);

    void onForumPostSucceed();
}
