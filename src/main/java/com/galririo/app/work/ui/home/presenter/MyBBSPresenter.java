package com.galririo.app.work.ui.home.presenter;

import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.work.ui.home.view.MyBBSView;

/**
 * Declares no requests; it only binds BasePresenter to MyBBSView.
 */
public class MyBBSPresenter extends BasePresenter<MyBBSView> {
}
