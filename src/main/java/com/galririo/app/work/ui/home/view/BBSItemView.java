/*
 * Callback for a screen that receives a list of forum items.
 */
package com.galririo.app.work.ui.home.view;

import com.galririo.app.common.base.BaseView;
import com.galririo.app.common.model.beans.ForumItemBean;

import java.util.List;

public interface BBSItemView extends BaseView {
    void onGetFormList(List<ForumItemBean> list);
}
