/*
 * Sends the user's survey answers to the server and hands the returned list of survey items to
 * ResearchPlanView. investigateOver builds a request from the answers string and the current user
 * id, then shows the loading state. The response callback clears that state before it parses the
 * reply.
 */
package com.galririo.app.work.ui.goods.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.InvestigateBean;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.goods.view.ResearchPlanView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

/**
 * 调研计划
 */
public class ResearchPlanPresenter extends BasePresenter<ResearchPlanView> {

  public void investigateOver(String answers) {

    HashMap<String, Object> params = new HashMap<>();
    params.put("answers", answers);
    params.put("uid", UserManager.instance().getUserId());

    getView().showLoading();
    addTask(RetrofitHelper.service().investigateOver(createRequestBody(params)), new Consumer<String>() {
      @Override
      public void accept(String json) throws Exception {
        getView().hideLoading();
        StringRespond respond = StringRespond.parseFromJsonString(json);
        if (respond.isOK()) {
          Gson gson = new Gson();
          // The anonymous TypeToken keeps the element type past erasure, so Gson builds
          // InvestigateItem objects rather than generic maps. A non-OK reply skips the view call.
          List<InvestigateBean.InvestigateItem> list = gson.fromJson(respond.data, new TypeToken<List<InvestigateBean.InvestigateItem>>(){}.getType());
          getView().onInvestigateOver(list);
        }
      }
    });
  }
}
