/*
 * Drives sign-up: it loads the selectable areas, asks the server to send an SMS captcha, and
 * submits the registration. The captcha and register calls show loading and toast the server msg
 * whether or not the reply is OK. The area list loads with no loading indicator and no message on
 * failure.
 */
package com.galririo.app.work.ui.user.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.RegisterAreaBean;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.ui.user.view.RegisterView;

import java.util.HashMap;
import java.util.List;

public class RegisterPresenter extends BasePresenter<RegisterView> {
    public void getRegisterArea() {
        addTask(RetrofitHelper.service().getRegisterArea(), json -> {
            StringRespond respond = StringRespond.parseFromJsonString(json);
            if (respond.isOK()) {
                // The TypeToken lets Gson build a List of RegisterAreaBean instead of a list of
                // generic maps.
                List<RegisterAreaBean> beans = new Gson().fromJson(respond.data, new TypeToken<List<RegisterAreaBean>>() {
                }.getType());
                getView().onGetRegisterAreas(beans);
            }
        });
    }

    public void requestSendCaptcha(String account) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("account", account);
        params.put("type", 1);    // 1: 注册

        getView().showLoading();
        addTask(RetrofitHelper.service().sendSMS(createRequestBody(params)), json -> {
            getView().hideLoading();
            StringRespond respond = StringRespond.parseFromJsonString(json);
            // The msg is toasted before the OK check, so the user sees the server's text on both
            // success and failure.
            ToastHelper.warn(respond.msg);
            if (respond.isOK()) {
                getView().onRequestSendCaptchaSucceed();
            }
        });
    }

    public void register(String account, String code, String pwd, String prId, String spreadUid) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("account", account);
        params.put("code", code);
        params.put("pwd", pwd);
        params.put("pr_id", prId);
        // pr_id and spread_uid are sent as given, null included, and no current uid is added.
        params.put("spread_uid", spreadUid);

        getView().showLoading();
        addTask(RetrofitHelper.service().register(createRequestBody(params)), json -> {
            getView().hideLoading();
            StringRespond respond = StringRespond.parseFromJsonString(json);
            ToastHelper.warn(respond.msg);
            if (respond.isOK()) {
                // Success reuses onLoginSucceed, but unlike LoginPresenter nothing is stored in
                // UserManager here.
                getView().onLoginSucceed();
            }
        });
    }
}
