/*
 * View callbacks for the web page screen, adding delivery of an article's share data.
 */
package com.galririo.app.common.widgets;

import com.galririo.app.common.base.BaseView;
import com.galririo.app.common.model.beans.ArticleBean;

public interface MyWebView extends BaseView {

    void onGetArticleShareParams(ArticleBean articleBean);
}
