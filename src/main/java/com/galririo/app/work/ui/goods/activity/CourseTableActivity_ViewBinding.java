/*
 * Binds CourseTableActivity's list and refresh layout fields and sends clicks on the add button to
 * ivAddCourse. unbind reverses this and throws if it is called twice.
 */
package com.galririo.app.work.ui.goods.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.galririo.app.R;

public class CourseTableActivity_ViewBinding implements Unbinder {
  private CourseTableActivity target;

  /**
   * The add button has no field in the activity, so this reference is the only way unbind can
   * reach it to remove the listener.
   */
  private View ivAddCourseView;

  public CourseTableActivity_ViewBinding(CourseTableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseTableActivity_ViewBinding(final CourseTableActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    View view;
    // Required even without a field, so a layout that lacks ivAddCourse fails here.
    view = Utils.findRequiredView(source, R.id.ivAddCourse, "method 'ivAddCourse'");
    ivAddCourseView = view;
    // Debouncing drops rapid repeat taps, so a double tap opens the add screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivAddCourse();
      }
    });
  }

  @Override
  public void unbind() {
    CourseTableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.refreshLayout = null;

    ivAddCourseView.setOnClickListener(null);
    ivAddCourseView = null;
  }
}
