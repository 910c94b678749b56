/*
 * Ties AllAnalyticalView to BasePresenter; it adds no methods, requests or state.
 */
package com.galririo.app.work.ui.user.presenter;

import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.work.ui.user.view.AllAnalyticalView;

public class AllAnalyticalPresenter extends BasePresenter<AllAnalyticalView> {
}
