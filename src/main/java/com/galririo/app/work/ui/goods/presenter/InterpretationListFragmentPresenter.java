/*
 * Loads a paged list of articles in a category and resolves one article's details into an object
 * holding its link, passing each to the view. The list request sends no user ID, shows no loading
 * indicator, and warns with the server message on failure. The details request sends the user ID,
 * toggles the indicator, and drops a failed reply without a message.
 */
package com.galririo.app.work.ui.goods.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.ArticleBean;
import com.galririo.app.common.model.beans.ArticleUrlBean;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.goods.view.InterpretationListFragmentView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public class InterpretationListFragmentPresenter extends BasePresenter<InterpretationListFragmentView> {

    /**
     * @param page 第几页
     * @param cid  分类ID
     * @desc 获取 解读分类内的文章列表
     **/
    public void getArticleList(String cid, int page, int limit) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("cid", cid);
        params.put("page", page);
        params.put("limit", limit);

        addTask(RetrofitHelper.service().getArticleList(createRequestBody(params)), new Consumer<String>() {
            @Override
            public void accept(String respond) throws Exception {
                StringRespond r = StringRespond.parseFromJsonString(respond);
                if (r.isOK()) {
                    List<ArticleBean> list = new Gson().fromJson(r.data, new TypeToken<List<ArticleBean>>() {
                    }.getType());
                    // Each call delivers one page on its own, and this presenter keeps no paging
                    // state between calls.
                    getView().onGetArticles(list);
                } else {
                    ToastHelper.warn(r.msg);
                }
            }
        });
    }


    /**
     * @param id 文章ID
     * @desc 获取文章的详情(拿到文章链接)
     **/
    public void getArticleDetails(String id) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("uid", UserManager.instance().getUserId());

        getView().showLoading();
        addTask(RetrofitHelper.service().getArticleDetails(createRequestBody(params)), new Consumer<String>() {
            @Override
            public void accept(String respond) throws Exception {
                // The indicator is hidden before the reply is parsed, so it clears whether or not
                // the status is OK.
                getView().hideLoading();
                StringRespond r = StringRespond.parseFromJsonString(respond);
                if (r.isOK()) {
                    // The reply data is parsed as a single ArticleUrlBean, not a list.
                    ArticleUrlBean b = new Gson().fromJson(r.data, ArticleUrlBean.class);
                    getView().onGetArticleUrl(b);
                }
            }
        });
    }


}
