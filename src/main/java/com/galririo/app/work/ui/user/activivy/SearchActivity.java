/*
 * Screen tied to a SearchPresenter: it inflates activity_search, creates its presenter in
 * createPresenter, and leaves both initView and initData empty.
 */
package com.galririo.app.work.ui.user.activivy;

import com.galririo.app.R;
import com.galririo.app.common.base.BaseMvpActivity;
import com.galririo.app.work.ui.user.presenter.SearchPresenter;
import com.galririo.app.work.ui.user.view.SearchView;

public class SearchActivity extends BaseMvpActivity<SearchView, SearchPresenter>
        implements SearchView {
    @Override
    protected void initView() {

    }

    @Override
    protected SearchPresenter createPresenter() {
        // Returns a new presenter on every call.
        return new SearchPresenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_search;
    }
}
