/*
 * Binds RewardRecordActivity's refresh layout and recycler view by id under a root view, which
 * defaults to the window's decor view, and clears both fields on unbind. Both lookups are
 * required, so a layout lacking either id fails at bind time.
 */
package com.galririo.app.work.ui.home.match;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galririo.app.R;

public class RewardRecordActivity_ViewBinding implements Unbinder {
  private RewardRecordActivity target;

  public RewardRecordActivity_ViewBinding(RewardRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RewardRecordActivity_ViewBinding(RewardRecordActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RewardRecordActivity target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
