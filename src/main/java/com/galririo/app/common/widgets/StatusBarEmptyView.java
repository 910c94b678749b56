/*
 * Acts as a spacer whose height always equals the status bar height reported by ScreenUtils, so
 * content placed below it starts beneath the status bar. Width follows the parent's normal measure
 * spec, and any height set in the layout is ignored because onMeasure replaces the height spec
 * with an exact one.
 */
package com.galririo.app.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.galririo.app.common.utils.ScreenUtils;

/**
 * 用于视图状态栏实现沉浸式
 */
public class StatusBarEmptyView extends View {
    public StatusBarEmptyView(Context context) {
        super(context);
    }

    public StatusBarEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(ScreenUtils.getStatusHeight(getContext()), MeasureSpec.EXACTLY));
    }
}
