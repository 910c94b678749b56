/*
 * Finds the icon and title views of a share grid cell and stores them on the holder, throwing with
 * the field name if either id is missing or of the wrong type. unbind nulls both fields and throws
 * if the bindings were already cleared.
 */
package com.galririo.app.common.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galririo.app.R;

public class ShareDialog$Builder$ShareAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShareDialog.Builder.ShareAdapter.ViewHolder target;

  public ShareDialog$Builder$ShareAdapter$ViewHolder_ViewBinding(
      ShareDialog.Builder.ShareAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareDialog.Builder.ShareAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
  }
}
