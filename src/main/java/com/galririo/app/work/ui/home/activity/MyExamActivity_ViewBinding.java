/*
 * Binds MyExamActivity's listView and refreshLayout fields from the layout and clears both in
 * unbind. By default it searches the window's decor view. A missing or wrongly typed view fails at
 * bind time, and a second unbind call throws.
 */
package com.galririo.app.work.ui.home.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.galririo.app.R;

public class MyExamActivity_ViewBinding implements Unbinder {
  private MyExamActivity target;

  public MyExamActivity_ViewBinding(MyExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyExamActivity_ViewBinding(MyExamActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyExamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.refreshLayout = null;
  }
}
