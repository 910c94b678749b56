/*
 * Submits a finished mock exam. mockOver sends the exam id under jid, the elapsed time, the answer
 * string and the user id, with loading shown around the call. On an OK reply it calls
 * onCommittedExam on the MatchView. Otherwise the server message is shown as a warning.
 */
package com.galririo.app.work.ui.home.match.components;

import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.ui.UserManager;

import java.util.HashMap;

public class MatchPresenter extends BasePresenter<Contract.MatchView> {

    public void mockOver(String id, int seconds, String answer) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("jid", id);
        // The caller's seconds value is sent as is under the key time.
        params.put("time", seconds);
        params.put("answers", answer);
        params.put("uid", UserManager.instance().getUserId());
        getView().showLoading();
        addTask(RetrofitHelper.service().mockOver(createRequestBody(params)), s -> {
            getView().hideLoading();
            StringRespond respond = StringRespond.parseFromJsonString(s);
            if (respond.isOK()) {
                getView().onCommittedExam();
            } else {
                ToastHelper.warn(respond.msg);
            }
        });
    }
}
