/*
 * Connects a CourseDetailsPagePlayActivity to its layout: the constructor finds the player,
 * comment list, state layout and refresh layout and stores them in the activity's fields, then
 * sends clicks on the tvComment view to the activity's tvComment method. unbind reverses this by
 * nulling the fields and detaching the click listener. It may run only once after construction,
 * because a second call throws.
 */
package com.galririo.app.work.ui.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galririo.app.R;
import com.galririo.app.common.widgets.DataStateLayout;

public class CourseDetailsPagePlayActivity_ViewBinding implements Unbinder {
  private CourseDetailsPagePlayActivity target;

  private View tvCommentView;

  public CourseDetailsPagePlayActivity_ViewBinding(CourseDetailsPagePlayActivity target) {
    // With only the activity given, lookups start from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CourseDetailsPagePlayActivity_ViewBinding(final CourseDetailsPagePlayActivity target,
      View source) {
    this.target = target;

    View view;
    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.player, "field 'jzvdStd'", JzvdStd.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rvComment, "field 'rvComment'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", DataStateLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The view is kept in a field only so unbind can later remove its click listener.
    view = Utils.findRequiredView(source, R.id.tvComment, "method 'tvComment'");
    tvCommentView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not run
    // tvComment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvComment();
      }
    });
  }

  @Override
  public void unbind() {
    CourseDetailsPagePlayActivity target = this.target;
    // A null target means the bindings are already cleared, so a second unbind fails loudly
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzvdStd = null;
    target.rvComment = null;
    target.stateLayout = null;
    target.refreshLayout = null;

    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
  }
}
