/*
 * Loads the data for a home screen with objective and subjective sections, and resumes an
 * objective exercise. Each method hands a Retrofit call and a callback to addTask from
 * BasePresenter. The callback parses the raw response string with StringRespond. When the status
 * is OK, it turns the data field into a bean or list with Gson and passes it to the matching
 * Homepage3View method. When the status is not OK, the response is dropped and the view gets no
 * callback and no toast.
 */
package com.galririo.app.work.ui.home.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.ExciseQuestionBean;
import com.galririo.app.common.model.beans.ObjectiveIndexDataBean;
import com.galririo.app.common.model.beans.SubjectIndexDataBean;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.home.view.Homepage3View;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public class Homepage3Presenter extends BasePresenter<Homepage3View> {

    public void getObjectiveIndexData() {
        HashMap<String, Object> map = new HashMap<>();
        // The uid is read from UserManager when the request is built, not when the response
        // arrives.
        map.put("uid", UserManager.instance().getUserId());

        addTask(RetrofitHelper.service().getObjectiveIndexData(createRequestBody(map)), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                StringRespond stringRespond = StringRespond.parseFromJsonString(s);
                if (stringRespond.isOK()) {
                    ObjectiveIndexDataBean objectiveIndexDataBean = new Gson().fromJson(stringRespond.data, ObjectiveIndexDataBean.class);
                    getView().onObjectiveIndexData(objectiveIndexDataBean);
                }
            }
        });
    }

    public void getSubjectiveIndexData() {
        // Unlike the objective request, this call sends no body and no user id.
        addTask(RetrofitHelper.service().getSubjectiveIndexData(), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                StringRespond stringRespond = StringRespond.parseFromJsonString(s);
                if (stringRespond.isOK()) {
                    SubjectIndexDataBean subjectIndexDataBean = new Gson().fromJson(stringRespond.data, SubjectIndexDataBean.class);
                    getView().onGetSubjectiveIndexDataSucceed(subjectIndexDataBean);
                }
            }
        });
    }

    public void objectiveContinueExcise(String cid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserManager.instance().getUserId());
        map.put("cid", cid);
        // showLoading is balanced by hideLoading as the first step of the callback, so the loading
        // state clears before the status is checked, whatever that status is.
        getView().showLoading();
        addTask(RetrofitHelper.service().objectiveContinueExcise(createRequestBody(map)), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                getView().hideLoading();
                StringRespond stringRespond = StringRespond.parseFromJsonString(s);
                if (stringRespond.isOK()) {
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds ExciseQuestionBean elements rather than untyped maps.
                    List<ExciseQuestionBean> list = new Gson().fromJson(stringRespond.data, new TypeToken<List<ExciseQuestionBean>>() {
                    }.getType());
                    getView().onContinueExcise(list);
                }
            }
        });
    }
}
