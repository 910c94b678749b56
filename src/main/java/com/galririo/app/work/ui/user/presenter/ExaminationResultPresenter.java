/*
 * Loads what the result screen shows: the objective exam paper by id and the exam result by sid,
 * each sent with the current uid. Both methods show loading and hide it in the callback. On an OK
 * StringRespond they parse data into a bean for the view; otherwise they toast the server msg. The
 * paper bean's number does not come from the reply. It is overwritten with the static
 * ExaminationResultActivity.nextBeanNumber, which ExaminationPresenter.historyExamOver sets.
 */
package com.galririo.app.work.ui.user.presenter;

import com.google.gson.Gson;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.ExamPaperBean;
import com.galririo.app.common.model.beans.ExamResultBean;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.user.activivy.ExaminationResultActivity;
import com.galririo.app.work.ui.user.view.ExaminationResultView;

import java.util.HashMap;

public class ExaminationResultPresenter extends BasePresenter<ExaminationResultView> {
    /**
     * 客观题考卷
     */
    public void objectiveExamPaper(String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("uid", UserManager.instance().getUserId());

        getView().showLoading();
        addTask(RetrofitHelper.service().objectiveExamPaper(createRequestBody(params)), json -> {
            getView().hideLoading();
            StringRespond respond = StringRespond.parseFromJsonString(json);
            if (respond.isOK()) {
                ExamPaperBean bean = new Gson().fromJson(respond.data, ExamPaperBean.class);
                // Any number in the parsed reply is replaced. If no history exam was finished
                // earlier, the field holds whatever the static last had.
                bean.number = ExaminationResultActivity.nextBeanNumber;
                getView().onObjectiveExamPaper(bean);
            } else {
                ToastHelper.warn(respond.msg);
            }
        });
    }

    /**
     * 考试结果
     */
    public void historyExamResult(String sid) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sid", sid);
        params.put("uid", UserManager.instance().getUserId());

        getView().showLoading();
        addTask(RetrofitHelper.service().historyExamResult(createRequestBody(params)), json -> {
            getView().hideLoading();
            StringRespond respond = StringRespond.parseFromJsonString(json);
            if (respond.isOK()) {
                ExamResultBean bean = new Gson().fromJson(respond.data, ExamResultBean.class);
                // The result arrives as the same ExamResultBean type that finishing an exam
                // returns.
                getView().onExamResult(bean);
            } else {
                ToastHelper.warn(respond.msg);
            }
        });
    }
}
