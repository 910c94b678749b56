package com.galririo.app.common.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

public class LoadingDialogUtil {

    /**
     * A borderless dialog holding only a spinning progress indicator. Back dismisses it, a touch
     * outside does not. Not shown yet; callers show and dismiss it.
     */
    public static Dialog createDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        int padding = DensityUtils.dp2px(context, 16);
        progressBar.setPadding(padding, padding, padding, padding);
        dialog.setContentView(progressBar);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
