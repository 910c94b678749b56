/*
 * Connects ConfirmOrderActivity's ten view fields and its two click handlers, for the coupon row
 * and the pay button, by resource id, and clears them in unbind. The one-argument constructor uses
 * the window's decor view as the root. The two-argument form looks up each id under source and
 * fails if a view is missing or is not of the expected type. The two clickable views are stored so
 * that unbind can remove their listeners after nulling the activity's fields.
 */
package com.galririo.app.work.ui.goods.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galririo.app.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private ConfirmOrderActivity target;

  /**
   * Kept only so that unbind can detach its click listener.
   */
  private View llUserCouponView;

  private View orderPayView;

  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // Ids are looked up in the layout that is already inflated, so binding must come after the
    // content view is set. The string names the field in the error when a lookup fails.
    target.mRvPayType = Utils.findRequiredViewAsType(source, R.id.rv_pay_type, "field 'mRvPayType'", RecyclerView.class);
    target.tvPayTitle = Utils.findRequiredViewAsType(source, R.id.pay_title, "field 'tvPayTitle'", TextView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tvCourseTitle, "field 'tvCourseTitle'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tvOriginalPrice, "field 'tvOriginalPrice'", TextView.class);
    target.tvExpirationDate = Utils.findRequiredViewAsType(source, R.id.tvExpirationDate, "field 'tvExpirationDate'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tvDiscountPrice, "field 'tvDiscountPrice'", TextView.class);
    target.tvDisplayPayPrice = Utils.findRequiredViewAsType(source, R.id.tvDisplayPayPrice, "field 'tvDisplayPayPrice'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tvPayPrice, "field 'tvPayPrice'", TextView.class);
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tvCouponMoney, "field 'tvCouponMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llUserCoupon, "method 'llUserCoupon'");
    llUserCouponView = view;
    // The debouncing listener ignores a click that comes right after another, so a quick double
    // tap does not request coupons twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llUserCoupon();
      }
    });
    view = Utils.findRequiredView(source, R.id.order_pay, "method 'orderPay'");
    orderPayView = view;
    // The same debouncing keeps a fast double tap on the pay button from calling orderPay twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderPay();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbind.
    target.mRvPayType = null;
    target.tvPayTitle = null;
    target.tvCourseTitle = null;
    target.tvOriginalPrice = null;
    target.tvExpirationDate = null;
    target.tvPrice = null;
    target.tvDiscountPrice = null;
    target.tvDisplayPayPrice = null;
    target.tvPayPrice = null;
    target.tvCouponMoney = null;

    // Each listener refers to the activity through target, so it is removed before the view
    // reference is dropped.
    llUserCouponView.setOnClickListener(null);
    llUserCouponView = null;
    orderPayView.setOnClickListener(null);
    orderPayView = null;
  }
}
