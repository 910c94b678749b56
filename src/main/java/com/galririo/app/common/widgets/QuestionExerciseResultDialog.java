/*
 * Builds a centered result dialog from an inflated layout with a title, body text, a confirm
 * button and a cancel icon. Callers set strings and a listener on the Builder, then call build(),
 * which wires the views and returns a dialog that still needs show(). Window gravity is applied in
 * onCreate, which runs when the dialog is first shown. Neither button dismisses the dialog by
 * itself; the listener receives the dialog and decides.
 */
package com.galririo.app.common.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galririo.app.R;

public class QuestionExerciseResultDialog extends Dialog {

    public QuestionExerciseResultDialog(Context context) {
        super(context);
    }

    public QuestionExerciseResultDialog(Context context, int theme) {
        super(context, theme);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Edits the window attributes in place after the base setup, so the dialog sits in the
        // middle of the screen.
        getWindow().getAttributes().gravity = Gravity.CENTER;
    }

    /**
     * Both callbacks get the dialog itself, so the handler can dismiss it or keep it open.
     */
    public interface OnButtonClickListener {

        void onConfirm(Dialog dialog);

        void onCancel(Dialog dialog);
    }

    public static class Builder {

        private Context mContext;

        private OnButtonClickListener mListener;
        private String mTitle;
        private String mContent;
        private String mOkButtonText;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setContent(String content) {
            mContent = content;
            return this;
        }

        public Builder setOkButtonContent(String text) {
            mOkButtonText = text;
            return this;
        }

        public Builder setListener(OnButtonClickListener listener) {
            mListener = listener;
            return this;
        }


        /**
         * Each call inflates a fresh view and dialog. The click lambdas read mListener from the
         * Builder when tapped, so a later setListener call changes what an already built dialog
         * calls.
         */
        public QuestionExerciseResultDialog build() {
            QuestionExerciseResultDialog dialog = new QuestionExerciseResultDialog(mContext, R.style.CustomDialog);
            View view = View.inflate(mContext, R.layout.layout_question_exercise_result_dialog, null);
            TextView tv_title = view.findViewById(R.id.tv_title_custom_dialog);
            TextView tv_content = view.findViewById(R.id.tv_content_custom_dialog);
            TextView tv_ok = view.findViewById(R.id.tv_confirm_custom_dialog);
            ImageView ivCancel = view.findViewById(R.id.ivCancel);

            // A null field keeps whatever text the layout file gives that view.
            if (mOkButtonText != null) {
                tv_ok.setText(mOkButtonText);
            }

            if (mTitle != null) {
                tv_title.setText(mTitle);
            }
            if (mContent != null) {
                tv_content.setText(mContent);
            }

            // Without a listener neither the confirm text nor the cancel icon gets a click
            // handler.
            if (mListener != null) {
                tv_ok.setOnClickListener(v -> mListener.onConfirm(dialog));
                ivCancel.setOnClickListener(v -> mListener.onCancel(dialog));
            }
            dialog.setContentView(view);

            return dialog;
        }

    }
}
