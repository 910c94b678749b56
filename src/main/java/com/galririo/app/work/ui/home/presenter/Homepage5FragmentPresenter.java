/*
 * Drives a home tab that shows a recommended image, sends a sign request, and loads the user
 * profile and an investigate record. The image request sends no body. Each other request builds
 * its body with JSONReqParams holding the current uid. Every response string goes through
 * StringRespond before the view is updated. sign and investigate bracket their call with
 * showLoading and hideLoading, and clear the loading state before parsing the response.
 */
package com.galririo.app.work.ui.home.presenter;

import com.google.gson.Gson;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.JSONReqParams;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.InvestigateBean;
import com.galririo.app.common.model.beans.LoginUserBean;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.home.view.Homepage5FragmentView;

import org.json.JSONException;
import org.json.JSONObject;

public class Homepage5FragmentPresenter extends BasePresenter<Homepage5FragmentView> {


    public void getRecommendImageUrl() {
        addTask(RetrofitHelper.service().getRecommendImageUrl(), s -> {
            StringRespond stringRespond = StringRespond.parseFromJsonString(s);
            if (stringRespond.isOK()) {
                try {
                    // The data field is itself a JSON object string. optString does not throw when
                    // "url" is missing, so only malformed data reaches the catch, which logs it
                    // and sends the view no callback.
                    JSONObject jsonObject = new JSONObject(stringRespond.data);
                    String url = jsonObject.optString("url");
                    getView().onGetRecommendImageUrl(url);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // A non-OK status shows the server message as a warning instead of calling the
                // view.
                ToastHelper.warn(stringRespond.msg);
            }
        });
    }

    /**
     * 首页 5 签到
     */
    public void sign() {
        JSONReqParams params = JSONReqParams.construct()
                .put("uid", UserManager.instance().getUserId());
        getView().showLoading();
        addTask(RetrofitHelper.service().sign(params.buildRequestBody()), s -> {
            getView().hideLoading();
            StringRespond stringRespond = StringRespond.parseFromJsonString(s);
            // The status is not checked here: the server message is shown and onSignResult fires
            // for every parsed response, whether it succeeded or failed.
            ToastHelper.normal(stringRespond.msg);
            getView().onSignResult();
        });
    }

    public void userIndex() {
        JSONReqParams params = JSONReqParams.construct()
                .put("uid", UserManager.instance().getUserId());
        addTask(RetrofitHelper.service().userIndex(params.buildRequestBody()), s -> {
            StringRespond stringRespond = StringRespond.parseFromJsonString(s);
            if (stringRespond.isOK()) {
                // The data is mapped onto LoginUserBean, the same type that MyCenterPresenter
                // stores through UserManager.login.
                LoginUserBean loginUserBean = new Gson().fromJson(stringRespond.data, LoginUserBean.class);
                getView().onGetUserBean(loginUserBean);
            }
        });
    }

    public void investigate() {
        JSONReqParams params = JSONReqParams.construct()
                .put("uid", UserManager.instance().getUserId());
        getView().showLoading();
        addTask(RetrofitHelper.service().investigate(params.buildRequestBody()), s -> {
            // hideLoading runs before parsing, so a non-OK status still clears the loading state
            // even though no bean reaches the view.
            getView().hideLoading();
            StringRespond stringRespond = StringRespond.parseFromJsonString(s);
            if (stringRespond.isOK()) {
                InvestigateBean investigateBean = new Gson().fromJson(stringRespond.data, InvestigateBean.class);
                getView().onGetInvestigateBean(investigateBean);
            }
        });
    }

}
