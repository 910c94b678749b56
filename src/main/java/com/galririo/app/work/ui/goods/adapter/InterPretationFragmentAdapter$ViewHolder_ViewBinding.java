/*
 * Binds an InterPretationFragmentAdapter row holder to its cover image and three text views by id,
 * and unbind sets those holder fields back to null once.
 */
package com.galririo.app.work.ui.goods.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galririo.app.R;

public class InterPretationFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InterPretationFragmentAdapter.ViewHolder target;

  @UiThread
  public InterPretationFragmentAdapter$ViewHolder_ViewBinding(InterPretationFragmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted description if the row layout lacks the id or the view is
    // of another type.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvReadCount = Utils.findRequiredViewAsType(source, R.id.tvReadCount, "field 'tvReadCount'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterPretationFragmentAdapter.ViewHolder target = this.target;
    // Guards against a second unbind; target becomes null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvTitle = null;
    target.tvReadCount = null;
    target.tvDate = null;
  }
}
