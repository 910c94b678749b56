/*
 * Shows a bottom-anchored dialog with a non-cyclic wheel for picking one item from a list, plus a
 * title and cancel and confirm buttons. Builder keeps the items together with their display
 * strings. build() inflates the layout, styles the wheel, fills it with the strings and wires the
 * buttons; show() builds and then shows. Cancel dismisses the dialog, while confirm passes the
 * wheel position and its item to the listener.
 */
package com.galririo.app.common.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.galririo.app.R;
import com.galririo.app.common.utils.ArrayUtil;
import com.galririo.app.common.utils.ContentConverter;

import java.util.List;

/**
 * 通用滚轮弹框
 */

public class WheelDialog extends Dialog {
    /**
     * Private, so instances come only from Builder.
     */
    private WheelDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        LayoutParams params = window.getAttributes();
        // Full width, wrapped height and bottom gravity lay the dialog along the bottom edge of
        // the screen.
        params.width = LayoutParams.MATCH_PARENT;
        params.height = LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
    }

    public static class Builder<T> {
        private Context context;
        private String title;
        private int currentItem;
        private List<T> dataList;
        private List<String> displayList;
        private OnItemClickListener<T> onItemClickListener;
        /**
         * Cached after the first build(), so setter calls made later do not change a dialog that
         * is already built, and repeated show() calls reuse one dialog.
         */
        private WheelDialog dialog;

        public Builder<T> setDataList(List<T> dataList, ContentConverter<String, T> converter) {
            this.dataList = dataList;
            // The display strings are derived from dataList through the converter. The wheel index
            // is used directly on dataList, so the two lists are expected to line up position for
            // position.
            this.displayList = ArrayUtil.listToList(dataList, converter);
            return this;
        }

        public Builder<T> setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder<T> setOnItemClickListener(OnItemClickListener<T> listener) {
            this.onItemClickListener = listener;
            return this;
        }

        public Builder<T> setCurrentItem(int position) {
            this.currentItem = position;
            return this;
        }

        public Builder(Context ctx) {
            this.context = ctx;
        }

        /**
         * setDataList must be called before the first build(), because build() reads displayList
         * and the confirm handler reads dataList.
         */
        public WheelDialog build() {
            if (dialog != null) return dialog;
            dialog = new WheelDialog(context, R.style.CustomDialog_BottomIn);
            View view = LayoutInflater.from(context).inflate(R.layout.layout_wheel_dialog, null);
            WheelView wheelView = view.findViewById(R.id.wheelView);
            TextView titleText = view.findViewById(R.id.tvTitle);
            TextView cancelText = view.findViewById(R.id.tvCancel);
            TextView confirmText = view.findViewById(R.id.tvConfirm);
            titleText.setText(title);
            cancelText.setOnClickListener(v -> dialog.dismiss());
            // Confirm reports the wheel position and the matching item from dataList but leaves
            // the dialog open. The listener has to dismiss it. With no items it reports nothing.
            confirmText.setOnClickListener(v -> {
                if (null != onItemClickListener && !dataList.isEmpty()) {
                    int index = wheelView.getCurrentItem();
                    onItemClickListener.onItemClick(dialog, index, dataList.get(index));
                }
            });
            wheelView.setCyclic(false);
            wheelView.setItemsVisibleCount(5);
            wheelView.setAlphaGradient(true);
            wheelView.setDividerColor(0xffdddddd);
            wheelView.setTextSize(15);
            wheelView.setDividerType(WheelView.DividerType.FILL);
            wheelView.setLineSpacingMultiplier(2.6f);
            wheelView.setTextColorOut(Color.GRAY);
            // The selected row uses the confirm button's text color, so it follows the layout's
            // styling.
            wheelView.setTextColorCenter(confirmText.getCurrentTextColor());
            wheelView.isCenterLabel(true);
            wheelView.setAdapter(
                    new ArrayWheelAdapter<>(displayList)
            );
            wheelView.requestLayout();
            // The current item is applied only when there are items; the position defaults to 0 if
            // it was never set.
            if (displayList.size() > 0) {
                wheelView.setCurrentItem(currentItem);
            }
            dialog.setContentView(view);
            return dialog;
        }

        public void show() {
            build().show();
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(Dialog dialog, int position, T data);
    }
}
