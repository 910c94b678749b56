/*
 * Binds the activity's six annotated view fields to views looked up by id under a given root view,
 * and clears them again on unbind. The one-argument constructor uses the window's decor view as
 * root, so the content layout must already be set. A view that is missing or of the wrong type
 * fails the lookup, and the field description string names the field.
 */
package com.galririo.app.work.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galririo.app.R;
import com.galririo.app.common.widgets.DataStateLayout;

public class CourseDetailsListActivity_ViewBinding implements Unbinder {
  private CourseDetailsListActivity target;

  public CourseDetailsListActivity_ViewBinding(CourseDetailsListActivity target) {
    // The decor view spans the whole window, so every id in the content layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public CourseDetailsListActivity_ViewBinding(CourseDetailsListActivity target, View source) {
    this.target = target;

    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tvCourseTitle, "field 'tvCourseTitle'", TextView.class);
    target.tvExpirationDate = Utils.findRequiredViewAsType(source, R.id.tvExpirationDate, "field 'tvExpirationDate'", TextView.class);
    target.tvUpdatedSection = Utils.findRequiredViewAsType(source, R.id.tvUpdatedSection, "field 'tvUpdatedSection'", TextView.class);
    target.mRvDetails = Utils.findRequiredViewAsType(source, R.id.rv_details, "field 'mRvDetails'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", DataStateLayout.class);
  }

  @Override
  public void unbind() {
    CourseDetailsListActivity target = this.target;
    // Unbinding is allowed once: target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourseTitle = null;
    target.tvExpirationDate = null;
    target.tvUpdatedSection = null;
    target.mRvDetails = null;
    target.refreshLayout = null;
    target.stateLayout = null;
  }
}
