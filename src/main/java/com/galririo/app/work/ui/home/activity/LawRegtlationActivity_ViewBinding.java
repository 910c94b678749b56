/*
 * Binds LawRegtlationActivity's recycler view and refresh layout from the window's decor view, and
 * routes clicks on the search entry to openSearch. unbind clears those fields and removes the
 * click listener, and a second unbind throws.
 */
package com.galririo.app.work.ui.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galririo.app.R;

public class LawRegtlationActivity_ViewBinding implements Unbinder {
  private LawRegtlationActivity target;

  /**
   * Kept so unbind can detach the listener, because the activity has no field for this view.
   */
  private View mainSearchView;

  @UiThread
  public LawRegtlationActivity_ViewBinding(LawRegtlationActivity target) {
    // With no explicit root, views are searched in the activity's whole window, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LawRegtlationActivity_ViewBinding(final LawRegtlationActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.sreen_fragment_main_search, "method 'openSearch'");
    mainSearchView = view;
    // The debouncing listener ignores further taps until the main thread has run the reset it
    // posts after the first, so a fast double tap opens search once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LawRegtlationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    // Detaching the listener drops the reference it holds to the activity through target.
    mainSearchView.setOnClickListener(null);
    mainSearchView = null;
  }
}
