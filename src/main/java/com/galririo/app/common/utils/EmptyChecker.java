/*
 * Returns true and shows a warning toast when the text is null or empty, otherwise false.
 */
package com.galririo.app.common.utils;

import android.text.TextUtils;

public class EmptyChecker {
    public static boolean isEmpty(final CharSequence str, String emptyWarn) {
        if (TextUtils.isEmpty(str)) {
            ToastHelper.warn(emptyWarn);
            return true;
        }
        return false;
    }
}
