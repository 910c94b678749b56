/*
 * Loads the list of simulated exam papers, and a single paper, for SimulatorTestView. Each method
 * sends its request through addTask and parses the reply with StringRespond in the callback. It
 * passes the decoded beans to the view only when isOK holds; otherwise the view is not called.
 */
package com.galririo.app.work.ui.goods.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.ExamPaperBean;
import com.galririo.app.common.model.beans.SimExamListItemBean;
import com.galririo.app.work.ui.goods.view.SimulatorTestView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

/**
 * 模拟测试列表
 */
public class SimulatorTestPresenter extends BasePresenter<SimulatorTestView> {

  /**
   * Takes no parameters and shows no loading state, unlike simExamPaper.
   */
  public void papers_list() {

    addTask(RetrofitHelper.service().papers_list(), new Consumer<String>() {
      @Override
      public void accept(String json) throws Exception {
        StringRespond respond = StringRespond.parseFromJsonString(json);
        if (respond.isOK()) {
          Gson gson = new Gson();
          List<SimExamListItemBean> items = gson.fromJson(respond.data, new TypeToken<List<SimExamListItemBean>>(){}.getType());
          getView().onPaperList(items);
        }
      }
    });
  }

  public void simExamPaper(String id) {

    HashMap<String, Object> params = new HashMap<>();
    params.put("id", id);

    // The callback clears this loading state as its first step, before the OK check, so a non-OK
    // reply still removes it.
    getView().showLoading();
    addTask(RetrofitHelper.service().simExamPaper(createRequestBody(params)), new Consumer<String>() {
      @Override
      public void accept(String json) throws Exception {
        getView().hideLoading();
        StringRespond respond = StringRespond.parseFromJsonString(json);
        if (respond.isOK()) {
          Gson gson = new Gson();
          // The whole data payload maps to one ExamPaperBean, not a list.
          ExamPaperBean examPaperBean = gson.fromJson(respond.data, ExamPaperBean.class);
          getView().onSimExamPaper(examPaperBean);
        }
      }
    });
  }
}
