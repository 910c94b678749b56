/*
 * Logs a user in with account and password and records the session with UserManager.
 */
package com.galririo.app.work.ui.user.presenter;

import com.google.gson.Gson;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.LoginUserBean;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.user.view.LoginView;

import java.util.HashMap;

public class LoginPresenter extends BasePresenter<LoginView> {
    public void login(String account, String password) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("account", account);
        // Unlike most requests in these presenters, no uid is added, since this call is what
        // obtains it.
        params.put("pwd", password);

        getView().showLoading();
        addTask(RetrofitHelper.service().login(createRequestBody(params)), json -> {
            getView().hideLoading();
            StringRespond respond = StringRespond.parseFromJsonString(json);
            if (respond.isOK()) {
                // The view is notified before the reply is parsed and before UserManager.login
                // receives the uid and the raw data JSON.
                getView().onLoginSucceed();
                LoginUserBean bean = new Gson().fromJson(respond.data, LoginUserBean.class);
                UserManager.instance().login(bean.getUid(), respond.data);
            } else {
                // On failure only the server's msg is toasted; the view gets no callback.
                ToastHelper.warn(respond.msg);
            }
        });
    }
}
