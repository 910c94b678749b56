package com.galririo.app.common.utils;

import android.view.View;
import android.view.ViewGroup;

public class ViewHelper {

    /**
     * Sets the layout width and height in pixels; a view without layout params gets new ones.
     */
    public static void setSize(View view, int width, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(width, height);
        }
        lp.width = width;
        lp.height = height;
        view.setLayoutParams(lp);
    }

    /**
     * Sets the layout height in pixels, keeping the width; a view without layout params gets
     * MATCH_PARENT width.
     */
    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        lp.height = height;
        view.setLayoutParams(lp);
    }
}
