/*
 * A bottom-anchored picker dialog. The Builder turns any list into display strings through a
 * converter and feeds them to a non-cyclic wheel. On confirm it reports the wheel's current index;
 * cancel has its own callback. build passes dataList straight to the adapter, and the buttons call
 * the listener without a check, so both are expected to be set before build. Neither button
 * dismisses the dialog; that is left to the listener.
 */
package com.galririo.app.common.widgets;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.galririo.app.R;
import com.galririo.app.common.utils.ContentConverter;

import java.util.ArrayList;
import java.util.List;

public class ChooseAreaDialog extends Dialog {

    public ChooseAreaDialog(Context context) {
        super(context);
    }

    public ChooseAreaDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full width, content height and bottom gravity make it a bottom sheet; the animation
        // style is the one named by the resource.
        this.getWindow().setWindowAnimations(R.style.BottomDialogAnimation);
        this.getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        this.getWindow().getAttributes().height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().getAttributes().gravity = Gravity.BOTTOM;
    }

    /**
     * 对话框监听按钮点击监听
     */
    public interface OnButtonClickListener {
        /**
         * 确定
         */
        public void onConfirm(Dialog dialog, int position);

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
        private OnButtonClickListener mListener;
        private boolean mShowCancel = true;
        /**
         * Holds display strings in the same order as the source list, so an index from the wheel
         * maps back to the caller's item at that index.
         */
        private List<String> dataList;

        public Builder(Context context) {
            this.mContext = context;
        }

        /**
         * Converts each item once, in iteration order, and calling it again replaces the previous
         * list. Example: three area objects become three labels, and confirming on the second
         * label yields index 1.
         */
        public <DATA>Builder setData(List<DATA> list, ContentConverter<String, DATA> converter) {
            this.dataList = new ArrayList<>();
            for (DATA data : list) {
                this.dataList.add(converter.convert(data));
            }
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

        @SuppressLint("InflateParams")
        public ChooseAreaDialog build() {
            final ChooseAreaDialog dialog = new ChooseAreaDialog(mContext, R.style.CustomDialog);

            View contentView = View.inflate(mContext, R.layout.layout_choose_area_dialog, null);
            TextView confirmButton = contentView.findViewById(R.id.tvConfirm);
            TextView cancelButton = contentView.findViewById(R.id.tvCancel);

            WheelView wheelView = contentView.findViewById(R.id.wheelView);
            // The wheel starts at the first label, so confirming without scrolling reports index
            // 0.
            wheelView.setCurrentItem(0);
            cancelButton.setVisibility(mShowCancel ? View.VISIBLE : View.GONE);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onCancel(dialog);
                }
            });
            wheelView.setAdapter(new ArrayWheelAdapter<>(dataList));
            // Non-cyclic, so the wheel stops at the first and last label instead of wrapping
            // around.
            wheelView.setCyclic(false);
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is read at click time, so it reflects wherever the user left the
                    // wheel.
                    int index = wheelView.getCurrentItem();
                    mListener.onConfirm(dialog, index);
                }
            });
            dialog.setContentView(contentView);
            return dialog;
        }
    }
}
