/*
 * Looks up the three text views of a law-detail content row inside that row's view and stores them
 * in the holder's fields, and unbind sets them back to null. LawDetailAdapter.ContentHolder
 * reaches this class through ButterKnife.bind in its constructor.
 */
package com.galririo.app.work.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galririo.app.R;

public class LawDetailAdapter$ContentHolder_ViewBinding implements Unbinder {
  private LawDetailAdapter.ContentHolder target;

  @UiThread
  public LawDetailAdapter$ContentHolder_ViewBinding(LawDetailAdapter.ContentHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception quoting the field name if the id is missing from the
    // inflated layout or the view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tvMark, "field 'tvMark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LawDetailAdapter.ContentHolder target = this.target;
    // A second unbind call throws here because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvMark = null;
  }
}
