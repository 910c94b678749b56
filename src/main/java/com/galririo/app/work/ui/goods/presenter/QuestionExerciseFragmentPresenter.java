/*
 * Handles a single question in exercise mode. It submits the chosen answer with the time used and
 * returns the server's analysis, saves a note, toggles a favourite, and reads whether the question
 * is a favourite, sending the current user ID with every request. All but the favourite-state
 * check show the loading indicator and hide it first in the callback; that check shows none.
 * Favourite requests send type 2 with the question ID as "gid", the same pair
 * QuestionExercisePresenter sends.
 */
package com.galririo.app.work.ui.goods.presenter;

import com.google.gson.Gson;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.CollectStateBean;
import com.galririo.app.common.model.beans.ExciseQuestionAnalyseBean;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.goods.view.QuestionExerciseFragmentView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class QuestionExerciseFragmentPresenter extends BasePresenter<QuestionExerciseFragmentView> {

    /**
     * @param oid     题目ID
     * @param answer  用户选择的答案
     * @param usedSeconds 时间
     * @desc 选择一个答案后, 请求服务器获取解析
     **/
    public void objectiveExcise(String oid, String answer, long usedSeconds) {
        // Only exactly zero is raised to 1; any other value, including a negative one, is sent as
        // is.
        if (usedSeconds == 0) { // 耗时为0时按1提交
            usedSeconds = 1;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", UserManager.instance().getUserId());
        params.put("oid", oid); // 试题ID
        params.put("answer", answer);
        // The duration goes under the key "time" as a whole number of seconds held in a long.
        params.put("time", usedSeconds);

        getView().showLoading();
        addTask(RetrofitHelper.service().objectiveExcise(createRequestBody(params)), new Consumer<String>() {
            @Override
            public void accept(String respond) throws Exception {
                getView().hideLoading();
                StringRespond r = StringRespond.parseFromJsonString(respond);
                if (r.isOK()) {
                    // The analysis is parsed only on an OK reply; otherwise the view gets no
                    // callback and the user sees no message.
                    ExciseQuestionAnalyseBean b = new Gson().fromJson(r.data, ExciseQuestionAnalyseBean.class);
                    getView().onObjectiveExcise(b);
                }
            }
        });
    }

    /**
     * @param id   题目ID
     * @param note 笔记内容
     * @desc 在练习解析中添加笔记
     **/
    public void objectiveAddNote(String id, String note) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", UserManager.instance().getUserId());
        params.put("id", id);
        params.put("note", note);

        getView().showLoading();
        addTask(RetrofitHelper.service().objectiveAddNote(createRequestBody(params)), new Consumer<String>() {
            @Override
            public void accept(String respond) throws Exception {
                getView().hideLoading();
                StringRespond r = StringRespond.parseFromJsonString(respond);
                // As in ExciseExplainDetailPresenter, the message is toasted for every reply, and
                // onAddNote follows only on success.
                ToastHelper.normal(r.msg);

                if (r.isOK()) {
                    getView().onAddNote();
                }
            }
        });
    }


    /**
     * @param gid 题目(文章或者帖子)的ID
     * @desc 收藏, 取消收藏
     **/
    public void collect(String gid) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("gid", gid);
        // Type 2 is sent with every favourite request in this class and in
        // QuestionExercisePresenter.
        params.put("type", 2);
        params.put("uid", UserManager.instance().getUserId());

        getView().showLoading();
        addTask(RetrofitHelper.service().collect(createRequestBody(params)), new Consumer<String>() {
            @Override
            public void accept(String respond) throws Exception {
                getView().hideLoading();
                StringRespond r = StringRespond.parseFromJsonString(respond);
                // The view learns only that the operation succeeded, not the resulting state;
                // is_collect is the method that reads that state.
                ToastHelper.warn(r.msg);

                if (r.isOK()) {
                    getView().onCollectOperationSucceed();
                }
            }
        });

    }


    /**
     * @desc 是否已收藏
     **/
    public void is_collect(String gid) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("gid", gid);
        params.put("type", 2);
        params.put("uid", UserManager.instance().getUserId());

        // 这里不去展示 loading框

        addTask(RetrofitHelper.service().is_collect(createRequestBody(params)), new Consumer<String>() {
            @Override
            public void accept(String respond) throws Exception {
                StringRespond r = StringRespond.parseFromJsonString(respond);
                CollectStateBean bean = new Gson().fromJson(r.data, CollectStateBean.class);
                if (r.isOK()) {
                    // The view gets the bean as parsed, and this method never shows a toast,
                    // whatever the outcome.
                    getView().onGetCollectionState(bean);
                }
            }
        });


    }
}
