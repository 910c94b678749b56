package com.galririo.app.work.ui.user.view;

import com.galririo.app.common.base.BaseView;
import com.galririo.app.common.model.beans.RegisterAreaBean;

import java.util.List;

/**
 * Three callbacks on top of BaseView: a list of RegisterAreaBean areas, a sent-code notice, and a
 * success notice without data.
 */
public interface RegisterView extends BaseView {

    void onGetRegisterAreas(List<RegisterAreaBean> areas);

    void onRequestSendCaptchaSucceed();

    /**
     * Called when the account has been registered.
     */
    void onLoginSucceed();
}
