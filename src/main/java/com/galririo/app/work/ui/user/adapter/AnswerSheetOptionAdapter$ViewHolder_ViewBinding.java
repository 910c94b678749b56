/*
 * Sets and clears the single option-label field of an AnswerSheetOptionAdapter row holder.
 * Construction fails if the row lacks item_option_selected as a TextView, and unbind may run only
 * once before it throws.
 */
package com.galririo.app.work.ui.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galririo.app.R;

public class AnswerSheetOptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AnswerSheetOptionAdapter.ViewHolder target;

  public AnswerSheetOptionAdapter$ViewHolder_ViewBinding(AnswerSheetOptionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvSelected = Utils.findRequiredViewAsType(source, R.id.item_option_selected, "field 'mTvSelected'", TextView.class);
  }

  @Override
  public void unbind() {
    AnswerSheetOptionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSelected = null;
  }
}
