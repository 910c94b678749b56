/*
 * Fills the three view fields of an AnswerOptionAdapter row holder from the row view and clears
 * them on unbind. A missing id or a wrong view type makes the lookup fail during construction
 * instead of when the field is first used.
 */
package com.galririo.app.work.ui.user.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galririo.app.R;

public class AnswerOptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AnswerOptionAdapter.ViewHolder target;

  public AnswerOptionAdapter$ViewHolder_ViewBinding(AnswerOptionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field in the error message if a required lookup fails.
    target.mTvSelected = Utils.findRequiredViewAsType(source, R.id.item_option_selected, "field 'mTvSelected'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'mTvContent'", TextView.class);
    target.mLLitem = Utils.findRequiredViewAsType(source, R.id.ll_item_option, "field 'mLLitem'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AnswerOptionAdapter.ViewHolder target = this.target;
    // The nulled target marks the binding as cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSelected = null;
    target.mTvContent = null;
    target.mLLitem = null;
  }
}
