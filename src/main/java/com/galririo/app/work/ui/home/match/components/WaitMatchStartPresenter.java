/*
 * Fetches a mock exam paper for a match id. It uses the same mockTest endpoint and id and uid
 * parameters as MatchListPresenter.mockTest. It takes only the id string and passes only the
 * ExamPaperBean to WaitMatchStartView. Loading is shown before the call and hidden first thing in
 * the callback.
 */
package com.galririo.app.work.ui.home.match.components;

import com.google.gson.Gson;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.ExamPaperBean;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.ui.UserManager;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class WaitMatchStartPresenter extends BasePresenter<Contract.WaitMatchStartView> {

    public void mockTest(String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("uid", UserManager.instance().getUserId());
        getView().showLoading();
        addTask(RetrofitHelper.service().mockTest(createRequestBody(params)), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // Cleared before parsing, so the indicator goes away whether or not the reply is
                // OK.
                getView().hideLoading();
                StringRespond respond = StringRespond.parseFromJsonString(s);
                if (respond.isOK()) {
                    ExamPaperBean exam = new Gson().fromJson(respond.data, ExamPaperBean.class);
                    getView().onMockTest(exam);
                } else {
                    ToastHelper.warn(respond.msg);
                }

            }
        });

    }
}
