/*
 * Sends a password change for the current user, showing a loading indicator while the request runs
 * and notifying ChangePasswordView only when the reply is OK.
 */
package com.galririo.app.work.ui.home.presenter;

import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.home.view.ChangePasswordView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class ChangePasswordPresenter extends BasePresenter<ChangePasswordView> {


    public void updatePassword(String pwd , String npwd){
        HashMap<String, Object> map = new HashMap<>();
        // uid is read from UserManager when the method runs, not when the presenter is created.
        map.put("uid", UserManager.instance().getUserId());
        map.put("pwd",pwd);
        map.put("npwd",npwd);
        getView().showLoading();
        addTask(RetrofitHelper.service().updatePassword(createRequestBody(map)), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // hideLoading comes first so the indicator clears whatever the outcome.
                getView().hideLoading();
                StringRespond respond = StringRespond.parseFromJsonString(s);
                // The server msg is toasted on success and failure alike, before
                // onUpdatePasswordSucceed is called.
                ToastHelper.warn(respond.msg);
                if (respond.isOK()){
                    getView().onUpdatePasswordSucceed();
                }
            }
        });
    }
}
