/*
 * Binds MyCourseItemFragment's list, refresh layout and no-data text from an inflated layout, and
 * clears them in unbind. Each id is required, and unbind may run only once.
 */
package com.galririo.app.work.ui.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galririo.app.R;

public class MyCourseItemFragment_ViewBinding implements Unbinder {
  private MyCourseItemFragment target;

  public MyCourseItemFragment_ViewBinding(MyCourseItemFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout.
    target.mRvCourseItem = Utils.findRequiredViewAsType(source, R.id.rv_course_item, "field 'mRvCourseItem'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCourseItemFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCourseItem = null;
    target.refreshLayout = null;
    target.tvNoData = null;
  }
}
