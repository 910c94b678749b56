/*
 * Fetches the course list data for a given user id and passes the decoded CourseListDataBean to
 * CourseListView, toasting msg when the reply is not OK.
 */
package com.galririo.app.work.ui.home.presenter;

import com.google.gson.Gson;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.CourseListDataBean;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.ui.home.view.CourseListView;

import io.reactivex.functions.Consumer;

public class CourseListPresenter extends BasePresenter<CourseListView> {

    public void getCourseList(String uid) {
        // The uid comes from the caller, not from UserManager as in the other presenters that send
        // one, so the list is for whatever id is passed.
        addTask(RetrofitHelper.service().getCourseList(uid), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                StringRespond respond = StringRespond.parseFromJsonString(s);
                if (respond.isOK()) {
                    CourseListDataBean bean = new Gson().fromJson(respond.data, CourseListDataBean.class);
                    getView().onGetCourseListSucceed(bean);
                }else{
                    ToastHelper.warn(respond.msg);
                }
            }
        });
    }
}
