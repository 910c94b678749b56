/*
 * Sets AllAnalyticalFragment's list and empty-hint fields from the fragment's root view and clears
 * them in unbind; it binds no clicks. A missing id fails when the binding is created, and a second
 * unbind throws.
 */
package com.galririo.app.work.ui.user.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galririo.app.R;

/**
 * Binds the explanation list and its empty hint.
 */
public class AllAnalyticalFragment_ViewBinding implements Unbinder {
  private AllAnalyticalFragment target;

  public AllAnalyticalFragment_ViewBinding(AllAnalyticalFragment target, View source) {
    this.target = target;

    target.rvAnalytical = Utils.findRequiredViewAsType(source, R.id.rvAnalytical, "field 'rvAnalytical'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    AllAnalyticalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind hit the throw above.
    this.target = null;

    target.rvAnalytical = null;
    target.tvEmpty = null;
  }
}
