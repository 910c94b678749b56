/*
 * Fills mRvSimulator and refreshLayout of a SimulatorTestActivity from the views under the root,
 * searching the window's decor view when no root is given. There are no click bindings, so
 * unbind() only nulls the two fields.
 */
package com.galririo.app.work.ui.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galririo.app.R;

public class SimulatorTestActivity_ViewBinding implements Unbinder {
  private SimulatorTestActivity target;

  public SimulatorTestActivity_ViewBinding(SimulatorTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SimulatorTestActivity_ViewBinding(SimulatorTestActivity target, View source) {
    this.target = target;

    target.mRvSimulator = Utils.findRequiredViewAsType(source, R.id.rv_simulator, "field 'mRvSimulator'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SimulatorTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind() throw at the check above.
    this.target = null;

    target.mRvSimulator = null;
    target.refreshLayout = null;
  }
}
