/*
 * Ties MyOrderDetailsActivity's six text fields to the views with the same ids under a source
 * view, and clears them again in unbind. findRequiredViewAsType throws if an id is missing or the
 * view has another type; the quoted field name is what that error reports. The activity's fields
 * are null before this constructor runs and after unbind.
 */
package com.galririo.app.work.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galririo.app.R;

public class MyOrderDetailsActivity_ViewBinding implements Unbinder {
  private MyOrderDetailsActivity target;

  /**
   * Searches the window's decor view, so the activity's content layout must already be set when
   * this runs.
   */
  public MyOrderDetailsActivity_ViewBinding(MyOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderDetailsActivity_ViewBinding(MyOrderDetailsActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvExpirationDate = Utils.findRequiredViewAsType(source, R.id.tvExpirationDate, "field 'tvExpirationDate'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tvOriginalPrice, "field 'tvOriginalPrice'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tvDiscountPrice, "field 'tvDiscountPrice'", TextView.class);
    target.tvPaymentPrice = Utils.findRequiredViewAsType(source, R.id.tvPaymentPrice, "field 'tvPaymentPrice'", TextView.class);
    target.tvPaymentTime = Utils.findRequiredViewAsType(source, R.id.tvPaymentTime, "field 'tvPaymentTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MyOrderDetailsActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind reaches this check and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvExpirationDate = null;
    target.tvOriginalPrice = null;
    target.tvDiscountPrice = null;
    target.tvPaymentPrice = null;
    target.tvPaymentTime = null;
  }
}
