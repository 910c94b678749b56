/*
 * Callback that WithdrawalPresenter calls only after an OK withdrawal response.
 */
package com.galririo.app.work.ui.home.view;

import com.galririo.app.common.base.BaseView;

public interface WithdrawalView extends BaseView {
    void onWithdrawSucceed();
}
