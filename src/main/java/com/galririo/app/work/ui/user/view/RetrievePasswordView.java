package com.galririo.app.work.ui.user.view;

import com.galririo.app.common.base.BaseView;

/**
 * RetrievePasswordActivity implements these three no-data callbacks, one per step of its flow.
 */
public interface RetrievePasswordView extends BaseView {

    void onRequestSendCaptchaSucceed();

    void onRetrievePasswordSucceed();

    void onLoginSucceed();
}
