/*
 * Fetches pages of subjective topic analyses, either current or past, for SubAnalyTopicView. Both
 * methods send the category id with page and limit unchanged and decode an OK reply's data into a
 * list of SubjectiveAnalyseBean. Both hand that list to the same view callback, so the view cannot
 * tell which request a list answers. Neither method shows a loading state, and a non-OK reply
 * produces no callback.
 */
package com.galririo.app.work.ui.goods.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.SubjectiveAnalyseBean;
import com.galririo.app.work.ui.goods.view.SubAnalyTopicView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

/**
 * 主观题真题解析
 */
public class SubAnalyTopicPresenter extends BasePresenter<SubAnalyTopicView> {

  public void getSubjectivityTopicList(String cid, int page, int limit) {

    HashMap<String, Object> params = new HashMap<>();
    params.put("cid", cid);
    params.put("page", page);
    // page and limit are passed through as given, with no range checks here, so their meaning and
    // bounds rest with the server.
    params.put("limit", limit);

    addTask(RetrofitHelper.service().getSubjectivityTopicList(createRequestBody(params)), new Consumer<String>() {
      @Override
      public void accept(String json) throws Exception {
        StringRespond respond = StringRespond.parseFromJsonString(json);
        if (respond.isOK()) {
          Gson gson = new Gson();
          List<SubjectiveAnalyseBean> topics = gson.fromJson(respond.data, new TypeToken<List<SubjectiveAnalyseBean>>(){}.getType());
          getView().onGetSubjectivityTopicList(topics);
        }
      }
    });
  }

  public void getSubjectivityHistoryTopicList(String cid, int page, int limit) {

    HashMap<String, Object> params = new HashMap<>();
    params.put("cid", cid);
    params.put("page", page);
    params.put("limit", limit);

    addTask(RetrofitHelper.service().getSubjectivityHistoryTopicList(createRequestBody(params)), new Consumer<String>() {
      @Override
      public void accept(String json) throws Exception {
        StringRespond respond = StringRespond.parseFromJsonString(json);
        if (respond.isOK()) {
          Gson gson = new Gson();
          List<SubjectiveAnalyseBean> topics = gson.fromJson(respond.data, new TypeToken<List<SubjectiveAnalyseBean>>(){}.getType());
          // The list goes to onGetSubjectivityTopicList, the same callback the current list uses.
          // A view that issues both kinds of request must track which one it last sent.
          getView().onGetSubjectivityTopicList(topics);
        }
      }
    });
  }
}
