/*
 * Adds a presenter and a loading dialog to BaseActivity and implements the BaseView callbacks for
 * them. The base onCreate calls the initLoadingDialog and initPresenter overrides here, so the
 * dialog and a presenter attached to this activity both exist before initView and initData run.
 * The presenter is detached in onDestroy.
 */
package com.galririo.app.common.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.galririo.app.R;
import com.galririo.app.common.utils.LoadingDialogUtil;

public abstract class BaseMvpActivity<V extends BaseView, P extends BasePresenter<V>> extends BaseActivity implements BaseView {
    private Dialog dialog;
    public P mPresenter;

    public Dialog getLoadingDialog() {
        return dialog;
    }

    @Override
    protected void initLoadingDialog() {
        this.dialog = LoadingDialogUtil.createDialog(this);
    }

    protected abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initPresenter has already run inside super.onCreate, so mPresenter is normally set by
        // now and this branch is skipped.
        if (mPresenter == null) {
            mPresenter = createPresenter();
            mPresenter.attach((V) this);
        }
    }

    @Override
    public void initPresenter() {
        mPresenter = createPresenter();
        mPresenter.attach((V) this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detach();
    }

    /**
     * ----------------------------封装基础方法----------------------------
     **/
    public void setDialogParams(Dialog dialog) {
        // Makes the dialog window full width by removing the decor view's padding and setting the
        // width to MATCH_PARENT, with the bottom-dialog animation. The height is left unchanged.
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.BottomDialogAnimation);
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            //设置窗口大小
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                //动态获得当前窗口管理器
                WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics metrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(metrics);

                int dialogWidth = metrics.widthPixels;
                int dialogHeight =  metrics.heightPixels;

                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
            }
        }
    }

    @Override
    public void showLoading() {
        // The isShowing checks stop show and dismiss from repeating. A single hideLoading
        // therefore closes the dialog however many showLoading calls came before.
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

    public P getPresenter() {
        return mPresenter;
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

    @Override
    public Context getContext() {
        return this;
    }
}
