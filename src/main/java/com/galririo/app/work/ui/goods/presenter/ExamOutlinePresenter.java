/*
 * Sends the exam outline requests: a category's outline, continuing practice, library questions by
 * type, and starting practice. The three question requests end in the same view call,
 * onContinueExcise(list, mode). Continue and start pass 1, and the library request passes the
 * caller's type. Every request except objectiveCategory shows a loading indicator that the
 * consumer hides before parsing. Failures return silently.
 */
package com.galririo.app.work.ui.goods.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.ExciseOutlineBean;
import com.galririo.app.common.model.beans.ExciseQuestionBean;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.goods.view.ExamOutlineView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public class ExamOutlinePresenter extends BasePresenter<ExamOutlineView> {
    /**
     * The category id is sent under the key "id" here, while the other requests use "cid".
     */
    public void objectiveCategory(String cid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", cid);
        map.put("uid", UserManager.instance().getUserId());
        addTask(RetrofitHelper.service().objectiveCategory(createRequestBody(map)),
                new Consumer<String>() {

                    @Override
                    public void accept(String responseJson) throws Exception {
                        StringRespond respond = StringRespond.parseFromJsonString(responseJson);
                        // Unlike the question requests below, this checks the status before
                        // parsing, so a failed response is never converted.
                        if (!respond.isOK()) {
                            return;
                        }
                        ExciseOutlineBean bean = new Gson().fromJson(respond.data, ExciseOutlineBean.class);
                        getView().onObjectiveCategory(bean);
                    }
                });
    }

    /**
     * catId is sent under "cid".
     */
    public void objectiveContinueExcise(String catId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserManager.instance().getUserId());
        map.put("cid", catId);
        getView().showLoading();
        addTask(RetrofitHelper.service().objectiveContinueExcise(createRequestBody(map)),
                new Consumer<String>() {

                    @Override
                    public void accept(String responseJson) throws Exception {
                        getView().hideLoading();
                        StringRespond respond = StringRespond.parseFromJsonString(responseJson);
                        // Parsed before the status check, so a failed response is converted and
                        // then dropped.
                        List<ExciseQuestionBean> subjectList = new Gson().fromJson(respond.data, new TypeToken<List<ExciseQuestionBean>>(){}.getType());
                        if (!respond.isOK()) {
                            return;
                        }
                        getView().onContinueExcise(subjectList, 1);
                    }
                });
    }

    /**
     * type is final so the callback can pass it on to the view. The request matches
     * ErrorQuestionPresenter's method of the same name, but here the view also receives the type.
     */
    public void myObjectiveLibraryQuestion(final int type, String cid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("cid", cid);
        map.put("uid", UserManager.instance().getUserId());
        getView().showLoading();
        addTask(RetrofitHelper.service().myObjectiveLibraryQuestion(createRequestBody(map)),
                new Consumer<String>() {

                    @Override
                    public void accept(String responseJson) throws Exception {
                        getView().hideLoading();
                        StringRespond respond = StringRespond.parseFromJsonString(responseJson);
                        List<ExciseQuestionBean> subjectList = new Gson().fromJson(respond.data, new TypeToken<List<ExciseQuestionBean>>(){}.getType());
                        if (!respond.isOK()) {
                            return;
                        }
                        getView().onContinueExcise(subjectList, type);
                    }
                });
    }

    /**
     * The result reaches the view with mode 1, the same value objectiveContinueExcise passes, so
     * the view cannot tell the two apart by that argument.
     */
    public void objectiveStart(String cid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cid", cid);
        map.put("uid", UserManager.instance().getUserId());
        getView().showLoading();
        addTask(RetrofitHelper.service().objectiveStart(createRequestBody(map)),
                new Consumer<String>() {

                    @Override
                    public void accept(String responseJson) throws Exception {
                        getView().hideLoading();
                        StringRespond respond = StringRespond.parseFromJsonString(responseJson);
                        List<ExciseQuestionBean> subjectList = new Gson().fromJson(respond.data, new TypeToken<List<ExciseQuestionBean>>(){}.getType());
                        if (!respond.isOK()) {
                            return;
                        }
                        getView().onContinueExcise(subjectList, 1);
                    }
                });
    }
}
