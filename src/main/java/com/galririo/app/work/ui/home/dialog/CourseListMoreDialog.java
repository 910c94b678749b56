/*
 * Shows one picture in a full-screen dialog. The nested Builder takes the image URL and creates
 * the dialog with the custom style. It inflates the content, starts the image load and wires two
 * dismiss taps before setting the content. onCreate then stretches the window to fill the screen.
 */
package com.galririo.app.work.ui.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galririo.app.R;

/**
 * Shows the course list's long "more" picture in a scrollable dialog; the close button or a tap on
 * the picture dismisses it.
 */
public class CourseListMoreDialog extends Dialog {

    public CourseListMoreDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stretching runs after super.onCreate so it applies to the set-up window; without it the
        // dialog window would size to its content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    public static class Builder {
        private final Context context;
        private String imageURL;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setImageURL(String imageURL) {
            this.imageURL = imageURL;
            return this;
        }

        public CourseListMoreDialog build() {
            // The dialog is created before the listeners so the dismiss lambdas below can capture
            // it.
            CourseListMoreDialog dialog = new CourseListMoreDialog(context, R.style.CustomDialog);
            View contentView = View.inflate(context, R.layout.dialog_course_list_more, null);
            ImageView ivPicture = contentView.findViewById(R.id.ivPicture);
            // The load runs asynchronously, so the picture may appear after the dialog is already
            // shown; a null URL leaves the view without the picture.
            Glide.with(context).load(imageURL).into(ivPicture);
            ivPicture.setOnClickListener(v -> dialog.dismiss());
            contentView.findViewById(R.id.tvClose).setOnClickListener(v -> dialog.dismiss());
            // Each call to build makes a new dialog and a new content view, so one Builder can
            // produce several independent dialogs.
            dialog.setContentView(contentView);
            return dialog;
        }
    }
}
