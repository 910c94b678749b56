/*
 * Presenter for Homepage4View; it declares no requests or state.
 */
package com.galririo.app.work.ui.home.presenter;

import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.work.ui.home.view.Homepage4View;

public class Homepage4Presenter extends BasePresenter<Homepage4View> {
}
