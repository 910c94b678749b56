package com.galririo.app.common.widgets.titlebar;

import android.app.Activity;
import android.view.View;

/**
 * Handler used for tb_leftAutoFinish: the left icon acts as the back key of the activity (which
 * finishes it unless the activity handles back itself), the right icon does nothing.
 */
public class DefaultButtonHandler implements ButtonHandler {

    private final Activity activity;

    private DefaultButtonHandler(Activity activity) {
        this.activity = activity;
    }

    public static ButtonHandler create(Activity activity) {
        return new DefaultButtonHandler(activity);
    }

    @Override
    public void onLeftClick(View view) {
        activity.onBackPressed();
    }

    @Override
    public void onRightClick(View view) {
    }
}
