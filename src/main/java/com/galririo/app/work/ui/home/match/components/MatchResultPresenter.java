/*
 * Fetches the result of a mock match for one MatchItemBean by sending its id, its number and the
 * user id. The reply's data is decoded into a MatchResultBean and passed to
 * MatchResultView.onMockResult.
 */
package com.galririo.app.work.ui.home.match.components;

import com.google.gson.Gson;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.JSONReqParams;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.home.match.bean.MatchItemBean;
import com.galririo.app.work.ui.home.match.bean.MatchResultBean;

public class MatchResultPresenter extends BasePresenter<Contract.MatchResultView> {
    public void mockResult(MatchItemBean matchItemBean) {
        // This request sends number as well as id, unlike the other match requests.
        JSONReqParams params = JSONReqParams.construct()
                .put("id", matchItemBean.id)
                .put("number", matchItemBean.number)
                .put("uid", UserManager.instance().getUserId());
        getView().showLoading();
        addTask(RetrofitHelper.service().mockResult(params.buildRequestBody()), s -> {
            // Hidden first so the loading indicator clears even when respond.isOK() is false. In
            // that case onMockResult is not called and the server message is shown.
            getView().hideLoading();
            StringRespond respond = StringRespond.parseFromJsonString(s);
            if (respond.isOK()) {
                // The decoded bean carries both the top-level fields and the list of ranked items.
                MatchResultBean result = new Gson().fromJson(respond.data, MatchResultBean.class);
                getView().onMockResult(result);
            } else {
                ToastHelper.warn(respond.msg);
            }
        });
    }
}
