/*
 * A base activity that registers each instance with ActivityStackManager and then runs a fixed
 * setup order in onCreate. The order is: content view, keep-screen-on flag, ButterKnife binding,
 * status bar style, then the loading dialog, presenter, view and data hooks that subclasses fill
 * in. getResources fixes the font scale at 1 so text ignores the system font size. The activity
 * leaves the stack once it is finishing.
 */
package com.galririo.app.common.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.galririo.app.common.utils.LogUtil;
import com.galririo.app.common.utils.StatusBarHelper;

import java.lang.ref.WeakReference;

public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    private WeakReference<BaseActivity> mWeakReference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.e("onCreate", getClass().getSimpleName());
        mWeakReference = new WeakReference<>(this);
        ActivityStackManager.add(mWeakReference);
        // The layout must be set before ButterKnife.bind, which finds the annotated views in it,
        // and before initView uses those views.
        setContentView(setContentLayoutRes());
        mContext = this;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持屏幕常亮
        ButterKnife.bind(this);
        requestTranslucentStatusBar(Color.parseColor("#55000000"), false);
        // Subclasses can rely on this order: the dialog exists before the presenter, and both
        // exist before initView and initData run.
        initLoadingDialog();
        initPresenter();
        initView();
        initData();
    }

    protected abstract int setContentLayoutRes();
    protected abstract void initView();
    protected abstract void initData();
    protected void initLoadingDialog(){

    }

    public void initPresenter(){

    }

    public static void startOtherActivity(Context context, Class<?> clazz) {
        context.startActivity(new Intent(context, clazz));
    }

    protected void requestTranslucentStatusBar(int color, boolean isDeepColor) {
        StatusBarHelper.setStatusBarStyle(this, color, isDeepColor);
    }

    public void finishPage(View view) {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 禁用系统字体大小
     * **/
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        //非默认值
        if (configuration.fontScale != 1) {
            configuration.fontScale = 1;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Context configurationContext = createConfigurationContext(configuration);
                resources = configurationContext.getResources();
                displayMetrics.scaledDensity = displayMetrics.density * configuration.fontScale;
            } else {
                resources.updateConfiguration(configuration, displayMetrics);
            }
        }
        return resources;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the entry only when finishing keeps activities that are just in the background
        // on the stack.
        if (isFinishing()) {
            ActivityStackManager.remove(mWeakReference);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
