package com.galririo.app.common.utils;

import android.content.Context;

public class ScreenUtils {

    /**
     * Height of the system status bar in pixels, from the platform's status_bar_height dimension;
     * 0 when the platform has none.
     */
    public static int getStatusHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
