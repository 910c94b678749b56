/*
 * Sends exam answers to the server in three ways: recording a history exam, finishing a history
 * exam, or finishing a paper exam. Each method puts sid, time, answers and the current uid into a
 * request body and shows loading. Its callback hides loading, then either notifies the view or
 * toasts the server's msg. Finishing a history exam also stores the returned number in the static
 * ExaminationResultActivity.nextBeanNumber. ExaminationResultPresenter.objectiveExamPaper later
 * copies that field into the paper it loads, so the finish call must come first.
 */
package com.galririo.app.work.ui.user.presenter;

import com.google.gson.Gson;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.ExamResultBean;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.user.activivy.ExaminationResultActivity;
import com.galririo.app.work.ui.user.view.ExaminationView;

import java.util.HashMap;

public class ExaminationPresenter extends BasePresenter<ExaminationView> {
    /**
     * Unlike historyExamOver, an OK reply here parses no data; it only triggers
     * onHistoryExamRecorded.
     */
    public void historyExamRecord(String sid, int time, String answers, String number) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sid", sid);
        params.put("time", time);
        params.put("answers", answers);
        params.put("number", number);
        // No argument is checked here; null or empty strings go into the map as they are.
        params.put("uid", UserManager.instance().getUserId());

        getView().showLoading();
        addTask(RetrofitHelper.service().historyExamRecord(createRequestBody(params)), json -> {
            getView().hideLoading();
            StringRespond respond = StringRespond.parseFromJsonString(json);
            if (respond.isOK()) {
                getView().onHistoryExamRecorded();
            } else {
                ToastHelper.warn(respond.msg);
            }
        });
    }

    /**
     * 完成考试
     */
    public void historyExamOver(String sid, int time, String answers, String number) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sid", sid);
        params.put("time", time);
        params.put("answers", answers);
        params.put("number", number);
        params.put("uid", UserManager.instance().getUserId());

        getView().showLoading();
        addTask(RetrofitHelper.service().historyExamOver(createRequestBody(params)), json -> {
            getView().hideLoading();
            StringRespond respond = StringRespond.parseFromJsonString(json);
            if (respond.isOK()) {
                ExamResultBean bean = new Gson().fromJson(respond.data, ExamResultBean.class);
                // 记录number，供考试结果页面加载考卷时使用
                ExaminationResultActivity.nextBeanNumber = bean.number;
                // The static field is set before onCommittedExam runs, so anything the view starts
                // from that callback can already read it.
                getView().onCommittedExam(bean);
            } else {
                ToastHelper.warn(respond.msg);
            }
        });
    }

    /**
     * Paper exams send no number and leave nextBeanNumber untouched, so a later objectiveExamPaper
     * call copies whatever value an earlier history exam left there.
     */
    public void paperExamOver(String sid, int time, String answers) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sid", sid);
        params.put("time", time);
        params.put("answers", answers);
        params.put("uid", UserManager.instance().getUserId());

        getView().showLoading();
        addTask(RetrofitHelper.service().paperExamOver(createRequestBody(params)), json -> {
            getView().hideLoading();
            StringRespond respond = StringRespond.parseFromJsonString(json);
            if (respond.isOK()) {
                ExamResultBean bean = new Gson().fromJson(respond.data, ExamResultBean.class);
                getView().onCommittedExam(bean);
            } else {
                ToastHelper.warn(respond.msg);
            }
        });
    }
}
