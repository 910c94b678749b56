/*
 * Binds the recycler view and refresh layout fields of an InterpretationListFragment to views
 * found in the source view, and clears them again on unbind. A missing view or a view of the wrong
 * type makes the lookup fail when binding.
 */
package com.galririo.app.work.ui.goods.Fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galririo.app.R;

public class InterpretationListFragment_ViewBinding implements Unbinder {
  private InterpretationListFragment target;

  @UiThread
  public InterpretationListFragment_ViewBinding(InterpretationListFragment target, View source) {
    this.target = target;

    target.mRvListContent = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRvListContent'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterpretationListFragment target = this.target;
    // unbind may run only once; a second call throws because target was set to null the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvListContent = null;
    target.refreshLayout = null;
  }
}
