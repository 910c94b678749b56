/*
 * A centered confirm/cancel dialog built from an optional title, message and button labels. Each
 * button calls its own listener if one was given, and otherwise just dismisses. When a listener is
 * given, it takes over dismissal. The Builder can also hide cancel, make the dialog
 * non-cancelable, or build and show in one call.
 */
package com.galririo.app.common.widgets;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.galririo.app.R;

public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only gravity is set here; width and height come from the theme and the layout.
        this.getWindow().getAttributes().gravity = Gravity.CENTER;
    }

    /**
     * 对话框监听按钮点击监听
     */
    public interface OnClickListener {
        /**
         * 确定
         */
        public void onClick(Dialog dialog);
    }

    /**
     * 对话框的内容Bulider类
     */
    public static class Builder {
        private Context context;
        private String positiveButtonText;
        private String negativeButtonText;
        private String title;
        private String content;
        private OnClickListener positiveButtonListener;
        private OnClickListener negativeButtonListener;
        /**
         * Both flags default to true, so cancel is shown and the back key can dismiss the dialog.
         */
        private boolean showCancel = true;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * A null listener still relabels the button but keeps the default dismiss behaviour.
         */
        public Builder setPositiveButton(String btnName, OnClickListener listener) {
            this.positiveButtonText = btnName;
            this.positiveButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(String btnName, OnClickListener listener) {
            this.negativeButtonText = btnName;
            this.negativeButtonListener = listener;
            return this;
        }

        public Builder setShowCancel(boolean showCancel) {
            this.showCancel = showCancel;
            return this;
        }

        @SuppressLint("InflateParams")
        public CustomDialog build() {
            final CustomDialog dialog = new CustomDialog(context, R.style.CustomDialog);

            View contentView = View.inflate(context, R.layout.layout_custom_dialog, null);
            TextView titleText = contentView.findViewById(R.id.tv_title_custom_dialog);
            TextView contentText = contentView.findViewById(R.id.tv_content_custom_dialog);
            TextView confirmButton = contentView.findViewById(R.id.tv_confirm_custom_dialog);
            TextView cancelButton = contentView.findViewById(R.id.tv_cancel_custom_dialog);

            // Null labels and texts leave the layout's defaults in place.
            if (positiveButtonText != null) {
                confirmButton.setText(positiveButtonText);
            }
            if (negativeButtonText != null) {
                cancelButton.setText(negativeButtonText);
            }
            if (title != null) {
                titleText.setText(title);
            }
            if (content != null) {
                contentText.setText(content);
            }
            // GONE also removes the button's space, unlike INVISIBLE.
            cancelButton.setVisibility(showCancel ? View.VISIBLE : View.GONE);
            confirmButton.setOnClickListener((view) -> {
                if (positiveButtonListener != null) {
                    positiveButtonListener.onClick(dialog);
                } else {
                    dialog.dismiss();
                }
            });
            cancelButton.setOnClickListener((view) -> {
                if (negativeButtonListener != null) {
                    negativeButtonListener.onClick(dialog);
                } else {
                    dialog.dismiss();
                }

            });
            dialog.setContentView(contentView);
            // The flag is read at build time, so setCancelable must be called before build or show
            // to take effect.
            dialog.setCancelable(cancelable);
            return dialog;
        }

        /**
         * Builds a new dialog on each call and keeps no reference to it, so the shown dialog
         * cannot be reached through the builder.
         */
        public void show() {
            build().show();
        }

        public Builder setCancelable(boolean cancel) {
            this.cancelable = cancel;
            return this;
        }
    }
}
