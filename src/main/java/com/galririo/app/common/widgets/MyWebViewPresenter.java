/*
 * Fetches share data for an article. It builds a JSON request with the current user's id and the
 * article id, shows the view's loading state, and parses the response as a StringRespond envelope.
 * A successful envelope's data becomes an ArticleBean through Gson and is handed to the view;
 * otherwise its message is shown as a warning toast.
 */
package com.galririo.app.common.widgets;

import com.google.gson.Gson;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.JSONReqParams;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.ArticleBean;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.ui.UserManager;

public class MyWebViewPresenter extends BasePresenter<MyWebView> {

    /**
     * 获取文字详情页的分享参数
     * @param articleId
     */
    public void getArticleShareParams(String articleId) {
        JSONReqParams reqParams = JSONReqParams.construct()
                .put("uid", UserManager.instance().getUserId())
                .put("id", articleId);

        // hideLoading is called only inside the result callback passed to addTask.
        getView().showLoading();
        addTask(RetrofitHelper.service().getArticleShareParams(reqParams.buildRequestBody()),
            result -> {
                getView().hideLoading();
                StringRespond stringRespond = StringRespond.parseFromJsonString(result);
                if (stringRespond.isOK()) {
                    Gson gson = new Gson();
                    // data holds the article as a JSON string, mapped onto ArticleBean fields by
                    // name.
                    ArticleBean articleBean = gson.fromJson(stringRespond.data, ArticleBean.class);
                    getView().onGetArticleShareParams(articleBean);
                } else {
                    ToastHelper.warn(stringRespond.msg);
                }
            });
    }

}
