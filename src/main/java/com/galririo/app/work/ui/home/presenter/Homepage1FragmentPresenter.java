/*
 * Loads the home page data and resolves article details for the home screen. getHomeData decodes a
 * HomeBean, copies its service link into the static ServiceHelper.serviceLink and then calls
 * onGetHomeDataSucceed. getArticleDetails posts an article id with the current uid and passes the
 * decoded ArticleUrlBean to onGetArticleUrl, with a loading indicator shown for the duration.
 */
package com.galririo.app.work.ui.home.presenter;

import com.google.gson.Gson;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.ArticleUrlBean;
import com.galririo.app.common.model.beans.home.HomeBean;
import com.galririo.app.common.utils.ServiceHelper;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.home.view.Homepage1View;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class Homepage1FragmentPresenter extends BasePresenter<Homepage1View> {

    public void getHomeData(){
        addTask(RetrofitHelper.service().getHomeData(), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                StringRespond respond = StringRespond.parseFromJsonString(s);
                if (respond.isOK()) {
                    HomeBean bean = new Gson().fromJson(respond.data, HomeBean.class);
                    // The link is stored before the view callback, so code run from
                    // onGetHomeDataSucceed already sees the new value; being a static field, it is
                    // shared and replaced on each successful load.
                    ServiceHelper.serviceLink = bean.getService_link();
                    getView().onGetHomeDataSucceed(bean);
                }else{
                    ToastHelper.warn(respond.msg);
                }
            }
        });
    }

    public void getArticleDetails(String id){
        HashMap<String , Object> map =new HashMap<>();
        map.put("id", id);
        map.put("uid",UserManager.instance().getUserId());
        getView().showLoading();
        addTask(RetrofitHelper.service().getArticleDetails(createRequestBody(map)), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                getView().hideLoading();
                StringRespond respond = StringRespond.parseFromJsonString(s);
                // A non-OK reply clears the loading indicator but shows no toast and calls no view
                // method.
                if (respond.isOK()) {
                    ArticleUrlBean bean = new Gson().fromJson(respond.data, ArticleUrlBean.class);
                    getView().onGetArticleUrl(bean);
                }
            }
        });
    }

}
