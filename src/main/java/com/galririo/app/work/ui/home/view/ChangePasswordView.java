/*
 * Callback for a screen that is told when a password update has succeeded.
 */
package com.galririo.app.work.ui.home.view;

import com.galririo.app.common.base.BaseView;

public interface ChangePasswordView extends BaseView {
    void onUpdatePasswordSucceed();
}
