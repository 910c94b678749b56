/*
 * Butter Knife binding for the course container: it finds the pager and the two text buttons by
 * id, assigns them to the fragment, and routes the buttons' clicks to goVideo and goData. unbind
 * reverses this by nulling the fields and removing both click listeners.
 */
package com.galririo.app.work.ui.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galririo.app.R;

public class CourseContainerFragment_ViewBinding implements Unbinder {
  private CourseContainerFragment target;

  /**
   * Kept so that unbind can remove the listener from the same view, after the fragment's field has
   * been nulled.
   */
  private View tvVideoView;

  private View tvDataView;

  public CourseContainerFragment_ViewBinding(final CourseContainerFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // This throws if the id is missing, and the message names both the field and the click method
    // bound to it.
    view = Utils.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'goVideo'");
    // castView throws when the found view is not a TextView.
    target.tvVideo = Utils.castView(view, R.id.tv_video, "field 'tvVideo'", TextView.class);
    tvVideoView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling goVideo.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data, "field 'tvData' and method 'goData'");
    target.tvData = Utils.castView(view, R.id.tv_data, "field 'tvData'", TextView.class);
    tvDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goData();
      }
    });
  }

  @Override
  public void unbind() {
    CourseContainerFragment target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvVideo = null;
    target.tvData = null;

    // Removing the listener ends the view's reference to the anonymous listener, and through it to
    // the fragment.
    tvVideoView.setOnClickListener(null);
    tvVideoView = null;
    tvDataView.setOnClickListener(null);
    tvDataView = null;
  }
}
