/*
 * Assigns AnswerFragment's type label, question text and option list from the fragment's root
 * view, and nulls them in unbind. Every id is required, so a layout without one fails when the
 * binding is created. No clicks are bound here; option taps go through the adapter.
 */
package com.galririo.app.work.ui.user.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galririo.app.R;

/**
 * Binds the question page's type line, question text and option list.
 */
public class AnswerFragment_ViewBinding implements Unbinder {
  private AnswerFragment target;

  public AnswerFragment_ViewBinding(AnswerFragment target, View source) {
    this.target = target;

    target.tvQuestionType = Utils.findRequiredViewAsType(source, R.id.tvQuestionType, "field 'tvQuestionType'", TextView.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tvTopic, "field 'tvTopic'", TextView.class);
    target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rvOptions, "field 'rvOptions'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AnswerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first turns a repeated unbind into the throw above.
    this.target = null;

    target.tvQuestionType = null;
    target.tvTopic = null;
    target.rvOptions = null;
  }
}
