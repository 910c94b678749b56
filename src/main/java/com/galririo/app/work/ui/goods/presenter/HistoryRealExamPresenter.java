/*
 * Loads the past-exam lists for subjective and objective questions, and the paper for one chosen
 * objective exam, sending each to the view. Any of these requests whose reply is not OK shows the
 * server message as a warning toast. Only the paper request toggles the loading indicator. It also
 * copies the chosen item's number onto the parsed paper, because the view receives only the paper.
 */
package com.galririo.app.work.ui.goods.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.JSONReqParams;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.ExamPaperBean;
import com.galririo.app.common.model.beans.HistoryExamItemBean;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.goods.view.HistoryRealExamView;

import java.util.HashMap;
import java.util.List;

public class HistoryRealExamPresenter extends BasePresenter<HistoryRealExamView> {


    /**
     * @desc 主观题历年真题列表
     **/
    public void subjectiveHistoryExamList() {
        // This endpoint takes no parameters, so the subjective list is not tied to the user ID.
        addTask(RetrofitHelper.service().subjectiveHistoryExamList(), respond -> {
            StringRespond r = StringRespond.parseFromJsonString(respond);
            if (r.isOK()) {
                List<HistoryExamItemBean> list = new Gson().fromJson(
                        r.data,
                        new TypeToken<List<HistoryExamItemBean>>() {
                        }.getType());
                getView().onGetSubjectiveHistoryExamList(list);
            } else {
                ToastHelper.warn(r.msg);
            }
        });
    }

    /**
     * @desc 选择题历年真题列表
     **/
    public void objectiveHistoryExamList() {

        HashMap<String, Object> params = new HashMap<>();
        // Unlike the subjective list, this request carries the user ID.
        params.put("uid", UserManager.instance().getUserId());

        addTask(RetrofitHelper.service().objectiveHistoryExamList(createRequestBody(params)), respond -> {
            StringRespond r = StringRespond.parseFromJsonString(respond);
            if (r.isOK()) {
                List<HistoryExamItemBean> list = new Gson().fromJson(
                        r.data,
                        new TypeToken<List<HistoryExamItemBean>>() {
                        }.getType());
                // The objective list reaches the view through the same callback the subjective
                // list uses, so the view cannot tell the two apart by callback.
                getView().onGetSubjectiveHistoryExamList(list);
            } else {
                ToastHelper.warn(r.msg);
            }
        });
    }


    /**
     * @desc 选择题试卷详情
     **/
    public void objectiveExamPaper(HistoryExamItemBean.NextBean bean) {
        // Built with JSONReqParams chaining instead of a HashMap; the bean's ID and the user ID
        // are the only fields.
        JSONReqParams params = JSONReqParams.construct()
                .put("id", bean.getId())
                .put("uid", UserManager.instance().getUserId());

        getView().showLoading();
        addTask(RetrofitHelper.service().objectiveExamPaper(params.buildRequestBody()), respond -> {
            getView().hideLoading();
            StringRespond r = StringRespond.parseFromJsonString(respond);
            if (r.isOK()) {
                ExamPaperBean b = new Gson().fromJson(r.data, ExamPaperBean.class);
                // Copies the number from the bean the caller passed in, which the lambda captures,
                // onto the freshly parsed paper before it reaches the view.
                b.number = bean.number;
                getView().onObjectiveExamPaper(b);
            } else {
                ToastHelper.warn(r.msg);
            }
        });
    }


}
