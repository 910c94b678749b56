/*
 * Sets and clears the single option-label field of an AnswerSheetOptionSelectAdapter row holder.
 * Construction fails if the row lacks item_option_selected as a TextView, and a second unbind
 * throws IllegalStateException.
 */
package com.galririo.app.work.ui.user.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galririo.app.R;

public class AnswerSheetOptionSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AnswerSheetOptionSelectAdapter.ViewHolder target;

  public AnswerSheetOptionSelectAdapter$ViewHolder_ViewBinding(
      AnswerSheetOptionSelectAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvSelected = Utils.findRequiredViewAsType(source, R.id.item_option_selected, "field 'mTvSelected'", TextView.class);
  }

  @Override
  public void unbind() {
    AnswerSheetOptionSelectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSelected = null;
  }
}
