/*
 * Fetches the study page data for the current user and passes the decoded StudyPageBean to
 * Homepage2View, or toasts the server msg when the reply is not OK.
 */
package com.galririo.app.work.ui.home.presenter;

import com.google.gson.Gson;
import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.model.StringRespond;
import com.galririo.app.common.model.beans.StudyPageBean;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.home.view.Homepage2View;

import io.reactivex.functions.Consumer;

public class Homepage2Presenter extends BasePresenter<Homepage2View> {

    public void getStudyPageData(){
        // The user id is read from UserManager at call time and passed as a plain argument, with
        // no request body and no loading indicator.
        addTask(RetrofitHelper.service().getStudyPageData(UserManager.instance().getUserId()), new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                StringRespond respond = StringRespond.parseFromJsonString(s);
                if (respond.isOK()) {
                    StudyPageBean bean = new Gson().fromJson(respond.data, StudyPageBean.class);
                    getView().onGetStudyPageDataSucceed(bean);
                }else{
                    ToastHelper.warn(respond.msg);
                }
            }
        });
    }
}
