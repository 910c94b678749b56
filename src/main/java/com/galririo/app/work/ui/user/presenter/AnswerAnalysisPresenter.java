/*
 * Fetches the explanation of a finished history exam or paper exam and hands it to the view. Both
 * methods post sid plus the current uid and show loading. The callback then hides loading and,
 * only for an OK StringRespond, parses data into an ExamExplainResultBean.
 */
package com.galririo.app.work.ui.user.presenter;

import com.google.gson.Gson;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.ExamExplainResultBean;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.user.view.AnswerAnalysisView;

import java.util.HashMap;

public class AnswerAnalysisPresenter extends BasePresenter<AnswerAnalysisView> {
    public void historyExamAnalysis(String sid) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sid", sid);
        // uid is read from UserManager at call time; callers do not pass it in.
        params.put("uid", UserManager.instance().getUserId());

        getView().showLoading();
        addTask(RetrofitHelper.service().historyExamAnalysis(createRequestBody(params)), json -> {
            getView().hideLoading();
            StringRespond respond = StringRespond.parseFromJsonString(json);
            // A non-OK reply hides the loading indicator and does nothing more: no toast and no
            // view callback.
            if (respond.isOK()) {
                ExamExplainResultBean bean = new Gson().fromJson(respond.data, ExamExplainResultBean.class);
                getView().onHistoryExamAnalysis(bean);
            }
        });
    }

    public void paperExamAnalysis(String sid) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sid", sid);
        params.put("uid", UserManager.instance().getUserId());

        getView().showLoading();
        addTask(RetrofitHelper.service().paperExamAnalysis(createRequestBody(params)), json -> {
            getView().hideLoading();
            StringRespond respond = StringRespond.parseFromJsonString(json);
            if (respond.isOK()) {
                ExamExplainResultBean bean = new Gson().fromJson(respond.data, ExamExplainResultBean.class);
                // The paper variant hands its bean to the view through the same
                // onHistoryExamAnalysis callback as the history variant.
                getView().onHistoryExamAnalysis(bean);
            }
        });
    }
}
