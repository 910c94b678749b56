/*
 * Runs the three requests behind the match list: load the list, start a match and fetch a mock
 * exam paper. Each request goes through addTask with a callback that parses the raw reply with
 * StringRespond. When isOK is true, the callback decodes respond.data with Gson and passes the
 * result to the attached MatchListView. Otherwise it shows respond.msg as a warning. startMatch
 * and mockTest wrap their calls in showLoading and hideLoading. They also return the MatchItemBean
 * they were given alongside the decoded result.
 */
package com.galririo.app.work.ui.home.match.components;

import com.google.gson.Gson;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.JSONReqParams;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.ExamPaperBean;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.home.match.bean.MatchItemBean;
import com.galririo.app.work.ui.home.match.bean.MatchStateBean;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public class MatchListPresenter extends BasePresenter<Contract.MatchListView> {

    public void getMatchList() {
        // Unlike the other two requests, this one shows no loading indicator.
        addTask(RetrofitHelper.service().getMatchList(), s -> {
            StringRespond respond = StringRespond.parseFromJsonString(s);
            if (respond.isOK()) {
                // The TypeToken subclass carries the element type, so Gson builds MatchItemBean
                // objects rather than generic maps.
                List<MatchItemBean> list = new Gson().fromJson(respond.data, new MatchItemListToken(this).getType());
                getView().onGetMatchList(list);
            } else {
                ToastHelper.warn(respond.msg);
            }
        });
    }

    public void startMatch(MatchItemBean matchItemBean) {
        // Sends the match id and the current user id as a JSON body.
        JSONReqParams params = JSONReqParams.construct()
                .put("id", matchItemBean.id)
                .put("uid", UserManager.instance().getUserId());
        getView().showLoading();
        addTask(RetrofitHelper.service().startMatch(params.buildRequestBody()), s -> {
            // Hidden before parsing, so the indicator clears on both the success branch and the
            // warning branch.
            getView().hideLoading();
            StringRespond respond = StringRespond.parseFromJsonString(s);
            if (respond.isOK()) {
                MatchStateBean result = new Gson().fromJson(respond.data, MatchStateBean.class);
                getView().onStartMatchResult(matchItemBean, result);
            } else {
                ToastHelper.warn(respond.msg);
            }
        });
    }

    public void mockTest(MatchItemBean matchItemBean) {
        // Uses the same id and uid keys as startMatch, but builds the body from a map through
        // createRequestBody.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", matchItemBean.id);
        params.put("uid", UserManager.instance().getUserId());
        getView().showLoading();
        addTask(RetrofitHelper.service().mockTest(createRequestBody(params)), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                getView().hideLoading();
                StringRespond respond = StringRespond.parseFromJsonString(s);
                if (respond.isOK()) {
                    ExamPaperBean exam = new Gson().fromJson(respond.data, ExamPaperBean.class);
                    getView().onMockTest(matchItemBean, exam);
                } else {
                    ToastHelper.warn(respond.msg);
                }

            }
        });
    }
}
