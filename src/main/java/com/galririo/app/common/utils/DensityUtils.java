package com.galririo.app.common.utils;

import android.content.Context;

public class DensityUtils {

    /**
     * Converts dp to pixels for the context's screen density, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
