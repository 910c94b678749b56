package com.galririo.app.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.galririo.app.common.widgets.MyWebViewActivity;

/**
 * Opens the customer service page. Its link arrives with the home page data (getHomeData) and is
 * kept here for the whole process.
 */
public class ServiceHelper {
    public static String serviceLink;

    /**
     * Shows the link in the in-app web view; before the home data has supplied one it only warns.
     */
    public static void go(Context context) {
        if (TextUtils.isEmpty(serviceLink)) {
            ToastHelper.warn("客服暂不可用");
            return;
        }
        MyWebViewActivity.startMyWebViewActivity(context, "在线客服", serviceLink, false);
    }
}
