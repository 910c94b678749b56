/*
 * A loading dialog that shows a message with an optional cancel button. The Builder keeps the
 * message and the button flag, inflates the layout in build, and keeps the dialog it built so that
 * the cancel button can dismiss it.
 */
package com.galririo.app.common.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galririo.app.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;    //宽度
    }

    /**
     * Does nothing while the dialog has no view with this id, for example before its content view
     * is set.
     */
    public void setText(String text) {
        if (findViewById(R.id.text) != null) {
            ((TextView) findViewById(R.id.text)).setText(text);
        }
    }

    public static class Builder {
        /**
         * Overwritten on each build, so close always acts on the most recent dialog.
         */
        private LoadingDialog dialog;
        private Context mContext;
        /**
         * The message used when setText is not called before build.
         */
        private String text = "正在与服务器建立连接";
        /**
         * When false, the cancel button keeps the visibility set by the layout.
         */
        private boolean btnShow = false;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setBtnShow(boolean btnShow) {
            this.btnShow = btnShow;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public LoadingDialog build() {
            dialog = new LoadingDialog(mContext, R.style.CustomDialog);
            View layout = View.inflate(mContext, R.layout.dialog_loading, null);
            Button cancelButton = layout.findViewById(R.id.btn_cancel);
            LinearLayout ll_video = layout.findViewById(R.id.ll_video);
            TextView tv_text = layout.findViewById(R.id.text);
            tv_text.setText(text);

            // The padding values are in pixels, and the bottom padding is dropped so the visible
            // cancel button sits directly below the content.
            if (btnShow) {
                cancelButton.setVisibility(View.VISIBLE);
                ll_video.setPadding(20, 20, 20, 0);
            }

            cancelButton.setOnClickListener(view -> {
                close();
            });

            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * With an Activity context, cancel dismisses the dialog from the latest build() and
         * finishes the whole Activity. Otherwise it dismisses only that dialog.
         */
        private void close() {
            if (mContext instanceof Activity) {
                dialog.dismiss();
                ((Activity) mContext).finish();
            } else {
                dialog.dismiss();
            }
        }
    }
}
