/*
 * Reads and saves a user's note on a subjective topic analysis, in current and past variants, for
 * TopicParsFragmentView. Each request carries the current user id and the topic gid, and saves
 * also carry the note text. Both reads decode an OK reply into a TopicNoteBean for onGetTopicNote
 * and report any non-OK reply as onHasNotNote. Both saves show a loading state, clear it first in
 * the callback and call onAddedNote on success, but they differ in how they use toasts.
 */
package com.galririo.app.work.ui.goods.presenter;

import com.google.gson.Gson;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.TopicNoteBean;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.goods.view.TopicParsFragmentView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 * 主观题解析笔记
 */
public class TopicParsFragmentPresenter extends BasePresenter<TopicParsFragmentView> {

  /**
   * Any non-OK reply, not only a missing note, reaches the view as onHasNotNote.
   */
  public void getTopicNote(String gid) {

    HashMap<String, Object> params = new HashMap<>();
    params.put("uid", UserManager.instance().getUserId());
    params.put("gid", gid);

    addTask(RetrofitHelper.service().getTopicNote(createRequestBody(params)), new Consumer<String>() {
      @Override
      public void accept(String json) throws Exception {
        StringRespond respond = StringRespond.parseFromJsonString(json);
        if (respond.isOK()) {
          Gson gson = new Gson();
          TopicNoteBean topicNoteBean = gson.fromJson(respond.data, TopicNoteBean.class);
          getView().onGetTopicNote(topicNoteBean);
        } else {
          getView().onHasNotNote();
        }
      }
    });
  }

  public void addTopicNote(String gid, String content) {

    HashMap<String, Object> params = new HashMap<>();
    params.put("uid", UserManager.instance().getUserId());
    params.put("gid", gid);
    params.put("content", content);

    getView().showLoading();
    addTask(RetrofitHelper.service().addTopicNote(createRequestBody(params)), new Consumer<String>() {
      @Override
      public void accept(String json) throws Exception {
        getView().hideLoading();
        StringRespond respond = StringRespond.parseFromJsonString(json);
        if (respond.isOK()) {
          getView().onAddedNote();
        } else {
          // Only a failed save shows the server's message, as a warning. A successful save gives
          // no toast, only onAddedNote.
          ToastHelper.warn(respond.msg);
        }
      }
    });
  }

  /**
   * 获取往期主观解析笔记
   */
  public void getPastTopicNote(String gid) {

    HashMap<String, Object> params = new HashMap<>();
    params.put("uid", UserManager.instance().getUserId());
    params.put("gid", gid);

    addTask(RetrofitHelper.service().getPastTopicNote(createRequestBody(params)), new Consumer<String>() {
      @Override
      public void accept(String json) throws Exception {
        StringRespond respond = StringRespond.parseFromJsonString(json);
        if (respond.isOK()) {
          Gson gson = new Gson();
          TopicNoteBean topicNoteBean = gson.fromJson(respond.data, TopicNoteBean.class);
          // Past notes reach the same onGetTopicNote callback as current ones, so the view sees no
          // difference between the two sources.
          getView().onGetTopicNote(topicNoteBean);
        } else {
          getView().onHasNotNote();
        }
      }
    });
  }

  public void addPastTopicNote(String gid, String content) {

    HashMap<String, Object> params = new HashMap<>();
    params.put("uid", UserManager.instance().getUserId());
    params.put("gid", gid);
    params.put("content", content);

    getView().showLoading();
    addTask(RetrofitHelper.service().addPastTopicNote(createRequestBody(params)), new Consumer<String>() {
      @Override
      public void accept(String json) throws Exception {
        getView().hideLoading();
        StringRespond respond = StringRespond.parseFromJsonString(json);
        // Unlike addTopicNote, this toasts the server message as a normal notice on every reply,
        // success or failure, before the OK check.
        ToastHelper.normal(respond.msg);
        if (respond.isOK()) {
          getView().onAddedNote();
        }
      }
    });
  }
}
