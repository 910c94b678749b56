/*
 * Loads one page of the current user's forum posts for a given type as ForumItemBean items and
 * passes them to MyPostView. A non-OK status shows the server message as a warning toast instead.
 * No paging state is kept; each call sends the page and limit it receives.
 */
package com.galririo.app.work.ui.home.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.ForumItemBean;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.home.view.MyPostView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public class MyPostPresenter extends BasePresenter<MyPostView> {
    /**
     * 我的帖子
     */
    public void userForm(int type, int page, int limit) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("page", page);
        map.put("limit", limit);
        // The uid is added last, but HashMap keeps no insertion order, so the order of keys here
        // has no effect on the request.
        map.put("uid", UserManager.instance().getUserId());
        addTask(RetrofitHelper.service().userForm(createRequestBody(map)), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                StringRespond respond = StringRespond.parseFromJsonString(s);
                if (respond.isOK()) {
                    // The TypeToken keeps the ForumItemBean element type, so Gson builds typed
                    // items rather than untyped maps.
                    List<ForumItemBean> list =
                            new Gson().fromJson(respond.data, new TypeToken<List<ForumItemBean>>() {
                            }.getType());
                    getView().onGetUserForm(list);
                } else {
                    ToastHelper.warn(respond.msg);
                }
            }
        });
    }
}
