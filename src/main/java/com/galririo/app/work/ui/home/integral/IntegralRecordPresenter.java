/*
 * Fetches one page of the user's integral records. getIntegral builds a JSON body from the user
 * id, page size and page number and sends it through RetrofitHelper's service via addTask, whose
 * callback receives the raw response string. StringRespond parses the response envelope, and on
 * success Gson decodes its data into a MyIntegralBean that goes to the view.
 */
package com.galririo.app.work.ui.home.integral;

import com.google.gson.Gson;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.JSONReqParams;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.ui.UserManager;

public class IntegralRecordPresenter extends BasePresenter<Contract.IntegralRecordView> {

    public void getIntegral(int currentPage, int size) {
        // limit carries the page size and page carries the page number; the activity counts pages
        // from 1.
        JSONReqParams params = JSONReqParams.construct()
                .put("uid", UserManager.instance().getUserId())
                .put("limit", size)
                .put("page", currentPage);
        addTask(RetrofitHelper.service().myIntegral(params.buildRequestBody()),
                (String result) -> {
                    StringRespond respond = StringRespond.parseFromJsonString(result);
                    // An OK response brings the page; any other shows its message and tells the
                    // view.
                    if (respond.isOK()) {
                        // Gson fills MyIntegralBean by field name, so the data object must use the
                        // keys integral, use_integral and list.
                        MyIntegralBean bean = new Gson().fromJson(respond.data, MyIntegralBean.class);
                        getView().onGetIntegral(bean);
                    } else {
                        ToastHelper.warn(respond.msg);
                        getView().onGetIntegralFailed();
                    }
                });
    }

}
