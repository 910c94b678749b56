/*
 * Fetches the forum category list with a parameterless service call and passes the decoded
 * List<ForumCategoryBean> to BBSView, toasting msg instead when the reply is not OK.
 */
package com.galririo.app.work.ui.home.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.ForumCategoryBean;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.ui.home.view.BBSView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class BBSPresenter extends BasePresenter<BBSView> {

    public void getForumCategory(){
        // Unlike the other forum requests, no map or request body is built, since this call takes
        // no parameters and no user id.
        addTask(RetrofitHelper.service().getForumCategory(), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                StringRespond respond = StringRespond.parseFromJsonString(s);
                if (respond.isOK()) {
                    // TypeToken keeps the list element type that Gson would otherwise lose to
                    // erasure.
                    List<ForumCategoryBean> bean = new Gson().fromJson(respond.data,new TypeToken<List<ForumCategoryBean>>(){}.getType());
                    getView().onGetForumCategories(bean);
                }else{
                    ToastHelper.warn(respond.msg);
                }
            }
        });
    }
}
