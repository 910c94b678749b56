/*
 * Loads one page of the current user's exam records by sending uid, page and limit. Unlike the
 * list presenters here, it turns the response data into a single MyExamBean object rather than an
 * array.
 */
package com.galririo.app.work.ui.home.presenter;

import com.google.gson.Gson;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.MyExamBean;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.home.view.MyExamView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class MyExamPresenter extends BasePresenter<MyExamView> {
    /**
     * 我的考试界面
     */
    public void myExamRecords(int page, int limit) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserManager.instance().getUserId());
        map.put("page", page);
        map.put("limit", limit);
        addTask(RetrofitHelper.service().myExamRecords(createRequestBody(map)), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                StringRespond stringRespond = StringRespond.parseFromJsonString(s);
                if (stringRespond.isOK()) {
                    // A non-OK status produces no toast and no callback, so the view keeps
                    // whatever it showed before.
                    MyExamBean result = new Gson().fromJson(stringRespond.data, MyExamBean.class);
                    getView().onGetExamRecords(result);
                }
            }
        });
    }
}
