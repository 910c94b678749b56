/*
 * Loads the current user's integral ranking. getIntegralRank posts the user id; on an OK envelope
 * it converts the data into a single IntegralRankBean for the RankView, and otherwise it only
 * shows the server message as a warning toast.
 */
package com.galririo.app.work.ui.home.presenter;

import com.google.gson.Gson;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.IntegralRankBean;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.home.view.RankView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class RankPresenter extends BasePresenter<RankView> {

    public void getIntegralRank() {
        Map<String, Object> param = new HashMap<>();
        param.put("uid", UserManager.instance().getUserId());
        addTask(RetrofitHelper.service().getIntegralRank(createRequestBody(param)), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                StringRespond respond = StringRespond.parseFromJsonString(s);
                // On a non-OK response the view is never called, so the screen keeps its previous
                // contents.
                if (respond.isOK()) {
                    // respond.data is parsed as one object, not a list, so the whole ranking
                    // arrives as one IntegralRankBean.
                    IntegralRankBean rankBean = new Gson().fromJson(respond.data,IntegralRankBean.class);
                    getView().onGetIntegralRank(rankBean);
                } else {
                    ToastHelper.warn(respond.msg);
                }
            }
        });
    }
}
