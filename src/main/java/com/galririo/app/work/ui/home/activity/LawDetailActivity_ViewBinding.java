/*
 * Binds LawDetailActivity to its layout by finding the list, refresh layout, footer and WebView
 * and storing them in the activity's fields, and unbind nulls the same four fields. No click
 * listeners are bound, so there are no extra view fields to clean up.
 */
package com.galririo.app.work.ui.home.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.galririo.app.R;

public class LawDetailActivity_ViewBinding implements Unbinder {
  private LawDetailActivity target;

  public LawDetailActivity_ViewBinding(LawDetailActivity target) {
    // Lookups start from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LawDetailActivity_ViewBinding(LawDetailActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", ClassicsFooter.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    LawDetailActivity target = this.target;
    // Guards against a second unbind, because target is null once the bindings are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.footer = null;
    target.webView = null;
  }
}
