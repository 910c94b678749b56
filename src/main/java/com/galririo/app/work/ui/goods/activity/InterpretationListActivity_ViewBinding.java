/*
 * Finds the tab bar and the pager by id under the source view and stores them in
 * InterpretationListActivity's fields. unbind clears both and throws if the bindings were already
 * cleared; with no click handlers, nothing else needs undoing.
 */
package com.galririo.app.work.ui.goods.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galririo.app.R;

public class InterpretationListActivity_ViewBinding implements Unbinder {
  private InterpretationListActivity target;

  public InterpretationListActivity_ViewBinding(InterpretationListActivity target) {
    // Uses the window's decor view as the source, so the lookups span the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public InterpretationListActivity_ViewBinding(InterpretationListActivity target, View source) {
    this.target = target;

    target.mInterListTab = Utils.findRequiredViewAsType(source, R.id.inter_list_tab, "field 'mInterListTab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    InterpretationListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInterListTab = null;
    target.viewPager = null;
  }
}
