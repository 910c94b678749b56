/*
 * A bottom comment-entry dialog. The Builder fills in an optional title, hint, button text and
 * preset content, and can attach a live character counter that also trims input to the limit. The
 * typed text goes to a listener on confirm and is read from the edit field only at that click.
 * Neither button dismisses the dialog itself; the listener is expected to do so. Without a
 * listener, neither button has a click handler.
 */
package com.galririo.app.common.widgets;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.galririo.app.R;
import com.galririo.app.common.utils.DensityUtils;

public class CommentDialog extends Dialog {

    public CommentDialog(Context context) {
        super(context);
    }

    public CommentDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is fixed at 240dp, converted to pixels for the device density, rather than
        // wrapping the content.
        this.getWindow().getAttributes().height = DensityUtils.dp2px(getContext(),240);
        this.getWindow().getAttributes().gravity = Gravity.BOTTOM;
    }

    /**
     * 对话框监听按钮点击监听
     */
    public interface OnButtonClickListener {
        /**
         * 确定
         */
        public void onConfirm(Dialog dialog, String content);

        /**
         * 取消
         */
        public void onCancel(Dialog dialog);
    }

    /**
     * 对话框的内容Bulider类
     */
    public static class Builder {
        private Context mContext;
        private String mOkButtonText;
        private String mTitle;
        private String mHint;
        private String mContent;
        private OnButtonClickListener mListener;
        /**
         * Zero or less, which is the default, disables both the counter and the trimming.
         */
        private int characterLimitCount;
        private boolean mShowCancel = true;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setHint(String hint) {
            mHint = hint;
            return this;
        }

        public Builder setCharacterLimitCount(int characterLimitCount) {
            this.characterLimitCount = characterLimitCount;
            return this;
        }

        public Builder setContent(String content) {
            mContent = content;
            return this;
        }

        public Builder setOkButtonContent(String btnName) {
            mOkButtonText = btnName;
            return this;
        }

        public Builder setShowCancel(boolean showCancel) {
            mShowCancel = showCancel;
            return this;
        }

        public Builder setListener(OnButtonClickListener listener) {
            mListener = listener;
            return this;
        }

        @SuppressLint("InflateParams")
        public CommentDialog build() {
            final CommentDialog dialog = new CommentDialog(mContext, R.style.CustomDialog_BottomIn);

            View contentView = View.inflate(mContext, R.layout.layout_comments_dialog, null);
            TextView titleText = contentView.findViewById(R.id.tv_title_comments_dialog);
            EditText contentEdit = contentView.findViewById(R.id.edt_content_comments_dialog);
            TextView numText = contentView.findViewById(R.id.tv_num);
            TextView confirmButton = contentView.findViewById(R.id.tv_confirm_comments_dialog);
            TextView cancelButton = contentView.findViewById(R.id.tv_cancel_comments_dialog);

            // Each null check leaves the layout's own text or hint in place when the matching
            // setter was not called.
            if (mOkButtonText != null) {
                confirmButton.setText(mOkButtonText);
            }
            if (mTitle != null) {
                titleText.setText(mTitle);
            }
            if (mHint != null) {
                contentEdit.setHint(mHint);
            }
            if (characterLimitCount > 0) {
                // The counter starts from 0. With a limit of 200 it reads "0/200" until text is set.
                numText.setText(String.format("%s/%s", 0, characterLimitCount));

                contentEdit.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Runs on every change, including the deletion done in afterTextChanged,
                        // so the counter ends up showing the trimmed length.
                        numText.setText(String.format("%s/%s",s.length(),characterLimitCount));
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Cuts everything past the limit. Example: with a limit of 10, pasting 14
                        // characters removes the last 4, leaving 10 characters and a counter of
                        // 10/10.
                        if (editable.length() > characterLimitCount) {
                            editable.delete(characterLimitCount, editable.length());
                        }
                    }
                });

                // The counter is made visible only when a limit is set; otherwise it keeps the
                // visibility given in the layout.
                numText.setVisibility(View.VISIBLE);
            }
            // Set after the watcher, so preset content is counted and trimmed to the limit.
            if (mContent != null) {
                contentEdit.setText(mContent);
            }
            // Cancel visibility and both click handlers are applied only when a listener is set.
            if (mListener != null) {
                cancelButton.setVisibility(mShowCancel ? View.VISIBLE : View.GONE);
                confirmButton.setOnClickListener((v) -> {
                    // Passes the whole current text exactly as typed, with no whitespace trimming.
                    mListener.onConfirm(dialog, contentEdit.getText().toString());
                });
                cancelButton.setOnClickListener((v) -> {
                    mListener.onCancel(dialog);
                });
            }
            dialog.setContentView(contentView);
            return dialog;
        }
    }
}
