/*
 * Presenter for MyResearchView; it declares no requests and holds no state.
 */
package com.galririo.app.work.ui.home.presenter;

import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.work.ui.home.view.MyResearchView;

public class MyResearchPresenter extends BasePresenter<MyResearchView> {
}
