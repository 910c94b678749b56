/*
 * Fetches one course's details for the current user and passes the decoded CourseDetailsBean to
 * CourseDetailsView, or toasts the server msg when the reply is not OK.
 */
package com.galririo.app.work.ui.home.presenter;

import com.google.gson.Gson;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.CourseDetailsBean;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.home.view.CourseDetailsView;

import io.reactivex.functions.Consumer;

public class CourseDetailsPresenter extends BasePresenter<CourseDetailsView> {


    public void getCourseDetails(String id) {
        // The user id and course id go as separate service arguments, with no map or request body,
        // and no loading indicator is shown.
        addTask(RetrofitHelper.service().getCourseDetails(UserManager.instance().getUserId(), id), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                StringRespond respond = StringRespond.parseFromJsonString(s);
                if (respond.isOK()) {
                    CourseDetailsBean bean = new Gson().fromJson(respond.data, CourseDetailsBean.class);
                    getView().onGetCourseDetailsSucceed(bean);
                } else {
                    ToastHelper.warn(respond.msg);
                }
            }
        });
    }
}
