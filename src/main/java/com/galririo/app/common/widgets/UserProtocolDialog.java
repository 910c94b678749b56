/*
 * Builds a centered dialog that shows a title, a web page loaded from a URL, and confirm and
 * cancel buttons. Builder collects the optional texts, the URL and a listener. build() inflates
 * the layout, applies whatever was set and wires the buttons to the listener, which receives the
 * dialog so it can close it. Texts that were never set keep the layout's defaults.
 */
package com.galririo.app.common.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.galririo.app.R;

/**
 * 用户服务条款弹框
 */

public class UserProtocolDialog extends Dialog {
    public UserProtocolDialog(Context context) {
        super(context);
    }

    public UserProtocolDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Centers the window when the dialog is created; by then build() has already set the
        // content view.
        getWindow().getAttributes().gravity = Gravity.CENTER;
    }

    /**
     * 构建器
     */

    public static class Builder {
        private Context mContext;
        private String mTitle;
        private String mContentURL;
        private OnButtonClickListener mListener;
        private String mOkButtonText;
        private String mCancelButtonText;
        /**
         * Defaults to true, so the cancel button is shown unless it is turned off. It is read only
         * inside build().
         */
        private boolean mShowCancel = true;

        public Builder(Context ctx) {
            this.mContext = ctx;
        }

        public Builder setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public Builder setContentURL(String url) {
            this.mContentURL = url;
            return this;
        }

        public Builder setOkButtonContent(String text) {
            this.mOkButtonText = text;
            return this;
        }

        public Builder setCancelButtonContent(String text) {
            this.mCancelButtonText = text;
            return this;
        }

        public Builder setShowCancel(boolean showCancel) {
            this.mShowCancel = showCancel;
            return this;
        }

        public Builder setListener(OnButtonClickListener listener) {
            this.mListener = listener;
            return this;
        }

        public UserProtocolDialog build() {
            // Each call creates a new dialog and a new inflated view, so one Builder can produce
            // several independent dialogs.
            UserProtocolDialog dialog = new UserProtocolDialog(mContext, R.style.CustomDialog);
            View view = View.inflate(mContext, R.layout.layout_user_protocol_dialog, null);
            TextView title = view.findViewById(R.id.tv_title_custom_dialog);
            WebView webView = view.findViewById(R.id.webView);
            TextView confirm = view.findViewById(R.id.tv_confirm_custom_dialog);
            TextView cancel = view.findViewById(R.id.tv_cancel_custom_dialog);
            if (mOkButtonText != null) {
                confirm.setText(mOkButtonText);
            }
            if (mCancelButtonText != null) {
                cancel.setText(mCancelButtonText);
            }
            if (mTitle != null) {
                title.setText(mTitle);
            }
            // The page starts loading here, inside build(), before the dialog is shown.
            if (mContentURL != null) {
                webView.loadUrl(mContentURL);
            }
            // Cancel visibility and both click handlers are applied only when a listener is set.
            // Without one, mShowCancel is ignored and neither button gets a handler here.
            if (mListener != null) {
                cancel.setVisibility(mShowCancel ? View.VISIBLE : View.GONE);
                // Neither handler dismisses the dialog; the listener gets it and decides.
                confirm.setOnClickListener((v -> mListener.onConfirm(dialog)));
                cancel.setOnClickListener((v -> {
                    mListener.onCancel(dialog);
                }));
            }
            dialog.setContentView(view);
            return dialog;
        }
    }

    public interface OnButtonClickListener {
        void onConfirm(Dialog dialog);

        void onCancel(Dialog dialog);
    }
}
