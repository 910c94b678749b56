/*
 * Binds MyOrderActivity's refreshLayout and mRvMyOrder fields and nulls both in unbind. It looks
 * them up in the window's decor view unless a root view is passed. A missing or wrongly typed view
 * fails at bind time, and calling unbind twice throws.
 */
package com.galririo.app.work.ui.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galririo.app.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRvMyOrder = Utils.findRequiredViewAsType(source, R.id.rv_my_order, "field 'mRvMyOrder'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mRvMyOrder = null;
  }
}
