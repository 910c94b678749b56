package com.galririo.app.work.ui;

import android.content.Context;

import com.galririo.app.common.base.ActivityStackManager;
import com.galririo.app.common.widgets.CustomDialog;
import com.galririo.app.work.events.LogoutEvent;
import com.galririo.app.work.ui.home.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;

public class Global {

    /**
     * Asks with confirmText; on confirm logs out, posts LogoutEvent and closes the pages above
     * MainActivity, so the user is back on the main tabs, logged out.
     */
    public static void exitApp(Context context, String confirmText) {
        new CustomDialog.Builder(context)
                .setContent(confirmText)
                .setPositiveButton(null, dialog -> {
                    dialog.dismiss();
                    UserManager.instance().logout();
                    EventBus.getDefault().post(new LogoutEvent());
                    ActivityStackManager.closeActivitiesFromStackTopUntilTheClass(MainActivity.class);
                })
                .show();
    }
}
