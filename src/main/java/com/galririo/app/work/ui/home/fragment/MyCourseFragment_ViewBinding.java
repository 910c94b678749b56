/*
 * Binds MyCourseFragment's indicator and view pager from an inflated layout, and clears them again
 * in unbind, which may run only once.
 */
package com.galririo.app.work.ui.home.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galririo.app.R;
import com.galririo.app.common.widgets.magicindicator.MagicIndicator;

public class MyCourseFragment_ViewBinding implements Unbinder {
  private MyCourseFragment target;

  public MyCourseFragment_ViewBinding(MyCourseFragment target, View source) {
    this.target = target;

    // Both lookups are required: a missing id fails here, before initView uses the views.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.my_course_vp, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyCourseFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.viewPager = null;
  }
}
