/*
 * Callbacks for the first home page: the loaded home data and an ArticleUrlBean.
 */
package com.galririo.app.work.ui.home.view;

import com.galririo.app.common.base.BaseView;
import com.galririo.app.common.model.beans.ArticleUrlBean;
import com.galririo.app.common.model.beans.home.HomeBean;

public interface Homepage1View extends BaseView {
    void onGetHomeDataSucceed(HomeBean data);

    void onGetArticleUrl(ArticleUrlBean urlBean);
}
