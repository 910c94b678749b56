/*
 * Connects SubAnalyTopicActivity's refresh layout, list and title fields to views found by id, and
 * sets them back to null on unbind.
 */
package com.galririo.app.work.ui.goods.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galririo.app.R;

public class SubAnalyTopicActivity_ViewBinding implements Unbinder {
  private SubAnalyTopicActivity target;

  public SubAnalyTopicActivity_ViewBinding(SubAnalyTopicActivity target) {
    // Without an explicit root, the lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SubAnalyTopicActivity_ViewBinding(SubAnalyTopicActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another type, throws an exception that names the field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mAnalyTopic = Utils.findRequiredViewAsType(source, R.id.rv_analy_topic, "field 'mAnalyTopic'", RecyclerView.class);
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tvTitleBarTitle, "field 'tvTitleBarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SubAnalyTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields, so calling unbind twice throws instead of clearing
    // again.
    this.target = null;

    target.refreshLayout = null;
    target.mAnalyTopic = null;
    target.tvTitleBarTitle = null;
  }
}
