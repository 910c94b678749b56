/*
 * Single callback that hands the interpretation screen the list of article categories to show.
 */
package com.galririo.app.work.ui.goods.view;

import com.galririo.app.common.base.BaseView;
import com.galririo.app.common.model.beans.ArticleCategoryBean;

import java.util.List;

/**
 * 解读
 */
public interface InterpretationListView extends BaseView {

  public void onGetArticleCategories(List<ArticleCategoryBean> categories);
}
