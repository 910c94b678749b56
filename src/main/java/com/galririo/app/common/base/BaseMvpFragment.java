/*
 * A base fragment with a presenter, a loading dialog and one-time lazy loading for pages inside a
 * ViewPager. onCreate builds the dialog and attaches the presenter, and onViewCreated runs
 * initView and initData. lazyLoadData runs once, the first time the view exists while the fragment
 * is marked visible to the user.
 */
package com.galririo.app.common.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galririo.app.common.utils.LoadingDialogUtil;

public abstract class BaseMvpFragment<V extends BaseView, P extends BasePresenter<V>> extends BaseFragment implements BaseView {
    private boolean isDataLoaded = false;
    private P mPresenter;
    protected Dialog dialog;
    private Dialog mLoadingDialog;

    public Dialog getLoadingDialog() {
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.dialog = LoadingDialogUtil.createDialog(getContext());
        mPresenter = createPresenter();
        mPresenter.attach((V) this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        getLazyData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        getLazyData();
        onVisibilityChanged(isVisibleToUser);
    }

    private void getLazyData() {
        // Both onViewCreated and setUserVisibleHint call this, because either one can happen last.
        // Example: an offscreen page gets its view while the hint is false and skips loading, then
        // swiping to it sets the hint true and loads. isDataLoaded is never reset, so later visits
        // do not load again.
        if (!getUserVisibleHint() || getView() == null || isDataLoaded) {
            return;
        }
        lazyLoadData();
        isDataLoaded = true;
    }

    protected void onVisibilityChanged(boolean visibility) {

    }

    protected abstract P createPresenter();

    protected abstract void lazyLoadData();

    protected abstract void initView();

    protected abstract void initData();

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detach();
    }

    @Override
    public void showLoading() {
        if (!getLoadingDialog().isShowing()) {
            getLoadingDialog().show();
        }
    }

    @Override
    public void hideLoading() {
        if (getLoadingDialog().isShowing()) {
            getLoadingDialog().dismiss();
        }
    }

    @Override
    public void onNoNetwork() {

    }

    @Override
    public void onNetworkTimeout() {

    }

    @Override
    public boolean noDisposed() {
        return false;
    }
}
