/*
 * A bottom sheet that lists coupons in single-selection mode and returns the chosen coupon on
 * confirm. The Builder binds each coupon's price into a row and swaps a mark image by selection
 * state. If nothing is selected, confirm warns with a toast. Otherwise it maps the adapter's
 * selection position back into the same coupon list. The close icon dismisses the dialog, while
 * confirm leaves dismissal to the listener.
 */
package com.galririo.app.common.widgets;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galririo.app.R;
import com.galririo.app.common.adapter.SelectionAdapter;
import com.galririo.app.common.adapter.ViewHolder;
import com.galririo.app.common.model.beans.CouponBean;
import com.galririo.app.common.utils.DensityUtils;
import com.galririo.app.common.utils.ToastHelper;

import java.util.List;

public class CouponDialog extends Dialog {

    public CouponDialog(Context context) {
        super(context);
    }

    public CouponDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setWindowAnimations(R.style.BottomDialogAnimation);
        this.getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        // Fixed height of 330dp, converted to pixels for the device density.
        this.getWindow().getAttributes().height = DensityUtils.dp2px(getContext(), 330);
        this.getWindow().getAttributes().gravity = Gravity.BOTTOM;
    }

    /**
     * 对话框监听按钮点击监听
     */
    public interface OnButtonClickListener {
        /**
         * 确定
         */
        public void onConfirm(Dialog dialog, CouponBean coupon);
    }

    /**
     * 对话框的内容Bulider类
     */
    public static class Builder {
        private Context context;
        private OnButtonClickListener mListener;
        private List<CouponBean> coupons;
        /**
         * Kept as a field so the click handlers created in build can reach the dialog; each call
         * to build replaces it.
         */
        private CouponDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(OnButtonClickListener listener) {
            this.mListener = listener;
            return this;
        }

        public Builder setCoupons(List<CouponBean> coupons) {
            this.coupons = coupons;
            return this;
        }

        @SuppressLint("InflateParams")
        public CouponDialog build() {
            dialog = new CouponDialog(context, R.style.CustomDialog);
            View contentView = View.inflate(context, R.layout.layout_coupon_dialog, null);
            contentView.findViewById(R.id.ivClose).setOnClickListener(v -> dialog.dismiss());
            RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            // The adapter and the confirm handler share the coupons list, so a selection position
            // is a direct index into it. Example: picking the third row gives position 2 and
            // coupons.get(2).
            SelectionAdapter<CouponBean> adapter = new SelectionAdapter<CouponBean>(context, R.layout.item_dialog_choose_coupon, coupons, SelectionAdapter.TYPE_SINGLE_SELECTION_MODE) {
                @Override
                protected void onBindData(ViewHolder helper, int position, CouponBean item, boolean isSelection, boolean isClicked) {
                    // The row title is a fixed prefix followed by the coupon's coupon_price field,
                    // inserted with %s.
                    helper.text(R.id.tvTitle, String.format("满减优惠：￥%s", item.coupon_price));
                    helper.image(R.id.mark, isSelection ? R.mipmap.pitch_channel : R.mipmap.channel_wechat);
                }
            };
            recyclerView.setAdapter(adapter);
            contentView.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Guards the lookup below, since without a selection there is no valid
                    // position to index with.
                    if (!adapter.hasSelected()) {
                        ToastHelper.warn("尚未选择优惠券");
                        return;
                    }
                    // With no listener, a valid confirm does nothing visible.
                    if (mListener != null) {
                        mListener.onConfirm(dialog, coupons.get(adapter.getSelectionPosition()));
                    }
                }
            });
            dialog.setContentView(contentView);
            return dialog;
        }
    }
}
