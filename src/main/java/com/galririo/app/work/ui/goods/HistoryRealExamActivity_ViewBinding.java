/*
 * Finds the refresh layout and the list view by id under the given root and stores them in the
 * activity's fields. The one-argument constructor uses the window's decor view as that root.
 * unbind nulls those fields and can run once; a second call throws.
 */
package com.galririo.app.work.ui.goods;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galririo.app.R;

public class HistoryRealExamActivity_ViewBinding implements Unbinder {
  private HistoryRealExamActivity target;

  public HistoryRealExamActivity_ViewBinding(HistoryRealExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryRealExamActivity_ViewBinding(HistoryRealExamActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HistoryRealExamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
