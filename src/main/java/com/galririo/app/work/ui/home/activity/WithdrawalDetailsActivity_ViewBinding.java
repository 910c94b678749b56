/*
 * Binds WithdrawalDetailsActivity's RecyclerView field from a view tree and nulls it again on
 * unbind. A second call to unbind throws IllegalStateException because the target is cleared on
 * the first call.
 */
package com.galririo.app.work.ui.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galririo.app.R;

public class WithdrawalDetailsActivity_ViewBinding implements Unbinder {
  private WithdrawalDetailsActivity target;

  public WithdrawalDetailsActivity_ViewBinding(WithdrawalDetailsActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalDetailsActivity_ViewBinding(WithdrawalDetailsActivity target, View source) {
    this.target = target;

    // Throws if rv_with_details is missing or is not a RecyclerView.
    target.mRvWithDetails = Utils.findRequiredViewAsType(source, R.id.rv_with_details, "field 'mRvWithDetails'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WithdrawalDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvWithDetails = null;
  }
}
