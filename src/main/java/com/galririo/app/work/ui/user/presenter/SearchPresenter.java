/*
 * Ties SearchView to BasePresenter; adds no methods, requests or state.
 */
package com.galririo.app.work.ui.user.presenter;

import com.galririo.app.common.base.BasePresenter;
import com.galririo.app.work.ui.user.view.SearchView;

public class SearchPresenter extends BasePresenter<SearchView> {
}
