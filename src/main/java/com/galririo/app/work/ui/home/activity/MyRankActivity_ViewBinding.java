/*
 * Binds MyRankActivity's recycler, its two text views and four lists of three podium views, and
 * clears them all in unbind. Each list is built in the order rank 1, 2, 3, so index i in one list
 * belongs to the same slot as index i in the others; onGetIntegralRank relies on that.
 * findRequiredViewAsType throws for a missing id rather than returning null, so with these lookups
 * listFilteringNull always gets three views per list.
 */
package com.galririo.app.work.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galririo.app.R;

public class MyRankActivity_ViewBinding implements Unbinder {
  private MyRankActivity target;

  /**
   * Searches the window's decor view, so the content layout must already be set.
   */
  public MyRankActivity_ViewBinding(MyRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyRankActivity_ViewBinding(MyRankActivity target, View source) {
    this.target = target;

    target.mRvRank = Utils.findRequiredViewAsType(source, R.id.rv_my_rank, "field 'mRvRank'", RecyclerView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tvIntegral, "field 'tvIntegral'", TextView.class);
    target.tvRankNum = Utils.findRequiredViewAsType(source, R.id.tvRankNum, "field 'tvRankNum'", TextView.class);
    target.llLayouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.llRank1, "field 'llLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.llRank2, "field 'llLayouts'", LinearLayout.class),
        Utils.findRequiredViewAsType(source, R.id.llRank3, "field 'llLayouts'", LinearLayout.class));
    target.ivAvatars = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.ivAvatar1, "field 'ivAvatars'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.ivAvatar2, "field 'ivAvatars'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.ivAvatar3, "field 'ivAvatars'", ImageView.class));
    target.tvNicknames = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tvNickname1, "field 'tvNicknames'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tvNickname2, "field 'tvNicknames'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tvNickname3, "field 'tvNicknames'", TextView.class));
    target.tvIntegrals = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tvIntegral1, "field 'tvIntegrals'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tvIntegral2, "field 'tvIntegrals'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tvIntegral3, "field 'tvIntegrals'", TextView.class));
  }

  @Override
  public void unbind() {
    MyRankActivity target = this.target;
    // target is nulled before the fields are cleared, so only the first unbind clears them; a
    // second one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRank = null;
    target.tvIntegral = null;
    target.tvRankNum = null;
    target.llLayouts = null;
    target.ivAvatars = null;
    target.tvNicknames = null;
    target.tvIntegrals = null;
  }
}
