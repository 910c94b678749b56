/*
 * Finds the go-to-course view in OrderSuccessfulActivity and forwards its clicks to
 * tvGotoCoursePage, removing the listener again on unbind.
 */
package com.galririo.app.work.ui.goods.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galririo.app.R;

public class OrderSuccessfulActivity_ViewBinding implements Unbinder {
  private OrderSuccessfulActivity target;

  /**
   * Kept only so unbind can detach the listener from the same view it was set on.
   */
  private View tvGotoCoursePageView;

  public OrderSuccessfulActivity_ViewBinding(OrderSuccessfulActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderSuccessfulActivity_ViewBinding(final OrderSuccessfulActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvGotoCoursePage, "method 'tvGotoCoursePage'");
    tvGotoCoursePageView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // does not start the screens twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvGotoCoursePage();
      }
    });
  }

  @Override
  public void unbind() {
    OrderSuccessfulActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind call throw.
    this.target = null;

    tvGotoCoursePageView.setOnClickListener(null);
    tvGotoCoursePageView = null;
  }
}
