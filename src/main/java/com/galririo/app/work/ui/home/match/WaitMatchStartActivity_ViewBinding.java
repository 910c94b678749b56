/*
 * Finds WaitMatchStartActivity's countdown label and web view by id under a root view, which
 * defaults to the window's decor view, and nulls both on unbind. Each lookup is required, so
 * binding fails if either id is absent.
 */
package com.galririo.app.work.ui.home.match;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galririo.app.R;

public class WaitMatchStartActivity_ViewBinding implements Unbinder {
  private WaitMatchStartActivity target;

  public WaitMatchStartActivity_ViewBinding(WaitMatchStartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WaitMatchStartActivity_ViewBinding(WaitMatchStartActivity target, View source) {
    this.target = target;

    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tvCountdown, "field 'tvCountdown'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WaitMatchStartActivity target = this.target;
    // unbind works only once: target is cleared on the first call, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountdown = null;
    target.webView = null;
  }
}
