/*
 * Binds a CourseListActivity to its views. The constructor fills the title bar, list, refresh
 * layout and state layout fields, then attaches debounced click listeners that call showMore for
 * the course_more view and llApplyDiscount for the llApplyDiscount view. The two clicked views are
 * kept in fields only so unbind can detach their listeners. unbind also nulls the four view fields
 * and can run only once.
 */
package com.galririo.app.work.ui.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galririo.app.R;
import com.galririo.app.common.widgets.DataStateLayout;
import com.galririo.app.common.widgets.titlebar.TitleBar;

public class CourseListActivity_ViewBinding implements Unbinder {
  private CourseListActivity target;

  private View courseMoreView;
  private View llApplyDiscountView;

  public CourseListActivity_ViewBinding(CourseListActivity target) {
    // Lookups start from the window's decor view, so the activity's content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public CourseListActivity_ViewBinding(final CourseListActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.mRvCourseDetailsItem = Utils.findRequiredViewAsType(source, R.id.rv_course_details_item, "field 'mRvCourseDetailsItem'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", DataStateLayout.class);
    // The one local view variable is reused for each click target, and each target is copied to
    // its own field before the variable is reassigned.
    view = Utils.findRequiredView(source, R.id.course_more, "method 'showMore'");
    courseMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.llApplyDiscount, "method 'llApplyDiscount'");
    llApplyDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llApplyDiscount();
      }
    });
  }

  @Override
  public void unbind() {
    CourseListActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mRvCourseDetailsItem = null;
    target.refreshLayout = null;
    target.stateLayout = null;

    // Both listeners are removed before the references are dropped, so the views no longer call
    // into the activity.
    courseMoreView.setOnClickListener(null);
    courseMoreView = null;
    llApplyDiscountView.setOnClickListener(null);
    llApplyDiscountView = null;
  }
}
