/*
 * Binds MyWalletActivity's balance view and wires the withdraw and details buttons to tvWithdraw
 * and tvWithDetails. The buttons use DebouncingOnClickListener, which drops repeat clicks that
 * come in quick succession. The button views are kept so unbind can remove their listeners, which
 * hold the activity. A second unbind throws, because target is nulled first.
 */
package com.galririo.app.work.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galririo.app.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  /**
   * Kept only so unbind can detach this button's listener.
   */
  private View tvWithdrawView;

  private View tvWithDetailsView;

  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners can call back into it.
   */
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'tvWithdraw'");
    tvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvWithdraw();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_with_details, "method 'tvWithDetails'");
    tvWithDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvWithDetails();
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;

    // The listeners hold a reference to the activity, so they are removed here to let the activity
    // be released.
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
    tvWithDetailsView.setOnClickListener(null);
    tvWithDetailsView = null;
  }
}
