/*
 * Connects a MatchResultActivity's annotated view fields to views found by id under a root view,
 * and clears them again on unbind. The one-argument constructor uses the window's decor view as
 * that root. Every lookup is required, so a layout missing any of the seven ids fails during
 * binding rather than leaving a null field.
 */
package com.galririo.app.work.ui.home.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galririo.app.R;

public class MatchResultActivity_ViewBinding implements Unbinder {
  private MatchResultActivity target;

  public MatchResultActivity_ViewBinding(MatchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MatchResultActivity_ViewBinding(MatchResultActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvRank = Utils.findRequiredViewAsType(source, R.id.rvRank, "field 'rvRank'", RecyclerView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tvRank, "field 'tvRank'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchResultActivity target = this.target;
    // unbind may run only once: clearing target first means a second call finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvRank = null;
    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvRank = null;
    target.tvScore = null;
    target.tvTips = null;
  }
}
