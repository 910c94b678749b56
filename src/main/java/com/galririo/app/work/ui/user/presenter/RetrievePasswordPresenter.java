/*
 * Runs password recovery in three calls. It requests an SMS captcha with type 2, resets the
 * password with phone, code and new password, and logs in with account and password. The first two
 * calls show loading and toast the server msg on every reply. Login toasts only on failure; on
 * success it notifies the view and hands the uid and raw data to UserManager.
 */
package com.galririo.app.work.ui.user.presenter;

import com.google.gson.Gson;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.LoginUserBean;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.user.view.RetrievePasswordView;

import java.util.HashMap;

public class RetrievePasswordPresenter extends BasePresenter<RetrievePasswordView> {
    public void requestSendCaptcha(String phone) {
        HashMap<String, Object> params = new HashMap<>();
        // The phone number goes under the key account, as in the register captcha request, while
        // the reset call below sends it as phone.
        params.put("account", phone);
        params.put("type", 2);    // 2: 找回密码

        getView().showLoading();
        addTask(RetrofitHelper.service().sendSMS(createRequestBody(params)), json -> {
            getView().hideLoading();
            StringRespond respond = StringRespond.parseFromJsonString(json);
            // Toasted before the OK check, so the msg shows on success and failure alike.
            ToastHelper.warn(respond.msg);
            if (respond.isOK()) {
                getView().onRequestSendCaptchaSucceed();
            }
        });
    }

    public void retrievePassword(String phone, String code, String newPassword) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        // No uid is sent; only phone, code and the new pwd go in the body.
        params.put("pwd", newPassword);

        getView().showLoading();
        addTask(RetrofitHelper.service().retrievePassword(createRequestBody(params)), json -> {
            getView().hideLoading();
            StringRespond respond = StringRespond.parseFromJsonString(json);
            ToastHelper.warn(respond.msg);
            if (respond.isOK()) {
                getView().onRetrievePasswordSucceed();
            }
        });
    }

    public void login(String account, String password) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("account", account);
        params.put("pwd", password);

        getView().showLoading();
        addTask(RetrofitHelper.service().login(createRequestBody(params)), json -> {
            getView().hideLoading();
            StringRespond respond = StringRespond.parseFromJsonString(json);
            if (respond.isOK()) {
                // The view hears of success before UserManager.login stores the uid and raw data
                // JSON; on failure only the msg is toasted.
                getView().onLoginSucceed();
                LoginUserBean bean = new Gson().fromJson(respond.data, LoginUserBean.class);
                UserManager.instance().login(bean.getUid(), respond.data);
            } else {
                ToastHelper.warn(respond.msg);
            }
        });
    }
}
