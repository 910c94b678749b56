/*
 * Binds the activity's title, progress bar, WebView and share icon to its fields by view id, and
 * routes share-icon clicks to webShare(); unbind() reverses all of it.
 */
package com.galririo.app.common.widgets;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galririo.app.R;

public class MyWebViewActivity_ViewBinding implements Unbinder {
  private MyWebViewActivity target;

  private View webShareView;

  public MyWebViewActivity_ViewBinding(MyWebViewActivity target) {
    // With no explicit source, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyWebViewActivity_ViewBinding(final MyWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_web, "field 'mProgressBar'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_web, "field 'mWebView'", WebView.class);
    // The share icon is fetched once as a View, so the same instance serves the field and the
    // click listener, which unbind later removes.
    view = Utils.findRequiredView(source, R.id.web_share, "field 'mIvWebShare' and method 'webShare'");
    target.mIvWebShare = Utils.castView(view, R.id.web_share, "field 'mIvWebShare'", ImageView.class);
    webShareView = view;
    // The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.webShare();
      }
    });
  }

  @Override
  public void unbind() {
    MyWebViewActivity target = this.target;
    // Unbinding twice throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views.
    target.mTvTitle = null;
    target.mProgressBar = null;
    target.mWebView = null;
    target.mIvWebShare = null;

    webShareView.setOnClickListener(null);
    webShareView = null;
  }
}
