/*
 * Butter Knife view binding: it looks up the three views by id in the fragment's inflated layout
 * and assigns them to its fields. unbind nulls those fields so the fragment no longer holds the
 * views.
 */
package com.galririo.app.work.ui.home.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galririo.app.R;
import com.galririo.app.common.widgets.DataStateLayout;

public class BBSFragment_ViewBinding implements Unbinder {
  private BBSFragment target;

  public BBSFragment_ViewBinding(BBSFragment target, View source) {
    this.target = target;

    // This throws when the id is missing or the view has a different type, and the quoted field
    // name goes into the error message.
    target.mBBSTabs = Utils.findRequiredViewAsType(source, R.id.bbs_tabs, "field 'mBBSTabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", DataStateLayout.class);
  }

  @Override
  public void unbind() {
    BBSFragment target = this.target;
    // The binding can be cleared only once. A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBBSTabs = null;
    target.viewPager = null;
    target.stateLayout = null;
  }
}
