/*
 * Looks up the text and divider views of a gender list row and assigns them to the holder's
 * fields, throwing with the field name if either id is missing or of the wrong type. unbind clears
 * both fields and may run only once; a second call throws.
 */
package com.galririo.app.common.widgets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galririo.app.R;

public class SexDialog$Builder$SexAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SexDialog.Builder.SexAdapter.ViewHolder target;

  public SexDialog$Builder$SexAdapter$ViewHolder_ViewBinding(
      SexDialog.Builder.SexAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mTvText'", TextView.class);
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
  }

  @Override
  public void unbind() {
    SexDialog.Builder.SexAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvText = null;
    target.mLine = null;
  }
}
