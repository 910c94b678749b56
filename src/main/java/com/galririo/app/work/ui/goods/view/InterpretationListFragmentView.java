/*
 * Callbacks for an interpretation list fragment to receive a list of articles and, separately, the
 * URL bean of one article.
 */
package com.galririo.app.work.ui.goods.view;

import com.galririo.app.common.base.BaseView;
import com.galririo.app.common.model.beans.ArticleBean;
import com.galririo.app.common.model.beans.ArticleUrlBean;

import java.util.List;

/**
 * 解读列表
 */
public interface InterpretationListFragmentView extends BaseView {

  public void onGetArticles(List<ArticleBean> articles);

  public void onGetArticleUrl(ArticleUrlBean url);
}
