/*
 * Callbacks a presenter uses to reach its screen: a context, a loading indicator, network failure
 * notices and a check on whether the screen is still alive.
 */
package com.galririo.app.common.base;

import android.content.Context;

public interface BaseView {
    Context getContext();

    /**
     * 显示进度条
     */
    void showLoading();

    /**
     * 隐藏进度条
     */
    void hideLoading();

    /**
     * 通知没有网络
     */
    void onNoNetwork();

    /**
     * 通用网络超时通知
     */
    void onNetworkTimeout();

    /**
     * 界面是否已经被销毁
     *
     * @return 是否销毁
     */
    boolean noDisposed();
}
