package com.galririo.app.common.utils;

import android.app.Activity;

/**
 * Photo helper bound to one Activity. The only caller just creates it (MyCenterActivity), so it
 * holds nothing but that Activity.
 */
public class PhotoUtils {
    private final Activity activity;

    public PhotoUtils(Activity activity) {
        this.activity = activity;
    }
}
