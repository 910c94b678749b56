/*
 * Callback that MyWalletPresenter uses to hand over a parsed WalletBean, on success only.
 */
package com.galririo.app.work.ui.home.view;

import com.galririo.app.common.base.BaseView;
import com.galririo.app.common.model.beans.WalletBean;

public interface MyWalletView extends BaseView {
    void onGetWalletInfo(WalletBean walletBean);
}
