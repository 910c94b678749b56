/*
 * Loads the detail of one subjective topic, from either the current or the historical source, for
 * TopicParsView. Both methods send only the id, decode an OK reply's data into a TopicDetailBean
 * and pass it to onGetTopicDetail. A non-OK reply calls nothing, and no loading state is shown.
 */
package com.galririo.app.work.ui.goods.presenter;

import com.google.gson.Gson;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.TopicDetailBean;
import com.galririo.app.work.ui.goods.view.TopicParsView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 * 主观题解析
 */
public class TopicParsPresenter extends BasePresenter<TopicParsView> {

  public void topic_detail(String id) {

    HashMap<String, Object> params = new HashMap<>();
    params.put("id", id);

    addTask(RetrofitHelper.service().topic_detail(createRequestBody(params)), new Consumer<String>() {
      @Override
      public void accept(String json) throws Exception {
        StringRespond respond = StringRespond.parseFromJsonString(json);
        if (respond.isOK()) {
          Gson gson = new Gson();
          TopicDetailBean topicDetailBean = gson.fromJson(respond.data, TopicDetailBean.class);
          getView().onGetTopicDetail(topicDetailBean);
        }
      }
    });
  }

  public void topic_history_detail(String id) {

    HashMap<String, Object> params = new HashMap<>();
    params.put("id", id);

    // This differs from topic_detail only in the service endpoint. The result reaches the same
    // view callback, so the view does not learn which source answered.
    addTask(RetrofitHelper.service().topic_history_detail(createRequestBody(params)), new Consumer<String>() {
      @Override
      public void accept(String json) throws Exception {
        StringRespond respond = StringRespond.parseFromJsonString(json);
        if (respond.isOK()) {
          Gson gson = new Gson();
          TopicDetailBean topicDetailBean = gson.fromJson(respond.data, TopicDetailBean.class);
          getView().onGetTopicDetail(topicDetailBean);
        }
      }
    });
  }
}
