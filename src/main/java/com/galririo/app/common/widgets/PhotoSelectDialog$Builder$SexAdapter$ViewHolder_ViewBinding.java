/*
 * Fills a SexAdapter row holder's text and divider fields from the row view by id, and clears them
 * on unbind.
 */
package com.galririo.app.common.widgets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galririo.app.R;

public class PhotoSelectDialog$Builder$SexAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhotoSelectDialog.Builder.SexAdapter.ViewHolder target;

  public PhotoSelectDialog$Builder$SexAdapter$ViewHolder_ViewBinding(PhotoSelectDialog.Builder.SexAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mTvText'", TextView.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  public void unbind() {
    PhotoSelectDialog.Builder.SexAdapter.ViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvText = null;
    target.mLine = null;
  }
}
