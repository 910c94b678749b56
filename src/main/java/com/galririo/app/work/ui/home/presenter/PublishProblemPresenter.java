/*
 * Backs the question-publishing screen with two independent requests. getForumCategory loads the
 * forum categories for the view to offer. forumPost submits a question under a chosen category id
 * for the current user. Both read the same JSON envelope through StringRespond, but only posting
 * wraps the request in the view's loading indicator.
 */
package com.galririo.app.work.ui.home.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.ForumCategoryBean;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.home.view.PublishProblemView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishProblemPresenter extends BasePresenter<PublishProblemView> {

    public void getForumCategory() {
        addTask(RetrofitHelper.service().getForumCategory(), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                StringRespond respond = StringRespond.parseFromJsonString(s);
                if (respond.isOK()) {
                    // The anonymous TypeToken subclass keeps the generic List<ForumCategoryBean>
                    // type at runtime, so Gson builds typed elements.
                    List<ForumCategoryBean> forumCategoryBeans = new Gson().fromJson(respond.data, new TypeToken<List<ForumCategoryBean>>() {
                    }.getType());
                    getView().onGetForumCategories(forumCategoryBeans);
                } else {
                    ToastHelper.warn(respond.msg);
                }
            }
        });
    }

    public void forumPost(String categoryId, String issue) {
        Map<String, Object> param = new HashMap<>();
        param.put("uid", UserManager.instance().getUserId());
        param.put("cid", categoryId);
        param.put("issue", issue);
        // Loading is shown before the request is queued and hidden as the handler's first step, so
        // it is cleared on both OK and non-OK responses.
        getView().showLoading();
        addTask(RetrofitHelper.service().forumPost(createRequestBody(param)), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                getView().hideLoading();
                StringRespond respond = StringRespond.parseFromJsonString(s);
                // The server message is toasted whatever the outcome; only an OK response tells
                // the view the post succeeded.
                ToastHelper.warn(respond.msg);
                if (respond.isOK()) {
                    getView().onForumPostSucceed();
                }
            }
        });
    }
}
