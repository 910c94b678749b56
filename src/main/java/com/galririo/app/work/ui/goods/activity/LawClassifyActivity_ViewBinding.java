/*
 * Connects LawClassifyActivity's three view fields to views found by id, and sets them back to
 * null on unbind.
 */
package com.galririo.app.work.ui.goods.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galririo.app.R;

public class LawClassifyActivity_ViewBinding implements Unbinder {
  private LawClassifyActivity target;

  public LawClassifyActivity_ViewBinding(LawClassifyActivity target) {
    // With no root given, the lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LawClassifyActivity_ViewBinding(LawClassifyActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type.
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tvTitleBarTitle, "field 'tvTitleBarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_law_classify, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LawClassifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind call hits the check above and throws instead
    // of clearing again.
    this.target = null;

    target.tvTitleBarTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
