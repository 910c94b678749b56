/*
 * Ties ErrorAnalyticalView to BasePresenter; it adds no methods, requests or state.
 */
package com.galririo.app.work.ui.user.presenter;

import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.work.ui.user.view.ErrorAnalyticalView;

public class ErrorAnalyticalPresenter extends BasePresenter<ErrorAnalyticalView> {
}
