/*
 * Presenter for MyCourseView; it declares no requests or state.
 */
package com.galririo.app.work.ui.home.presenter;

import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.work.ui.home.view.MyCourseView;

public class MyCoursePresenter extends BasePresenter<MyCourseView> {
}
