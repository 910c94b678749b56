/*
 * Butter Knife view binding for the post-list page: it finds the list, the refresh container and
 * the state layout by id, and puts them into the fragment's fields. unbind clears the fields so
 * the fragment drops its view references.
 */
package com.galririo.app.work.ui.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.galririo.app.R;
import com.galririo.app.common.widgets.DataStateLayout;

public class BBsItemFragment_ViewBinding implements Unbinder {
  private BBsItemFragment target;

  public BBsItemFragment_ViewBinding(BBsItemFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The refresh container is looked up through its interface type, so the view in the layout
    // must implement RefreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", DataStateLayout.class);
  }

  @Override
  public void unbind() {
    BBsItemFragment target = this.target;
    // Binding is single use. Once target is nulled, a repeated unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.stateLayout = null;
  }
}
