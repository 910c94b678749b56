/*
 * Attaches ResearchPlanFragment's six view fields to the views under the given root and sends
 * debounced taps on llDateContainer to the method of the same name. unbind() nulls the fields and
 * removes that listener. There is no one-argument constructor, so the caller must pass the
 * fragment's root view.
 */
package com.galririo.app.work.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galririo.app.R;

public class ResearchPlanFragment_ViewBinding implements Unbinder {
  private ResearchPlanFragment target;

  private View llDateContainerView;

  public ResearchPlanFragment_ViewBinding(final ResearchPlanFragment target, View source) {
    this.target = target;

    View view;
    // Each view is required even when the item type keeps it hidden, so every id must exist in the
    // layout.
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tvTopic, "field 'tvTopic'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llInputContainer = Utils.findRequiredViewAsType(source, R.id.llInputContainer, "field 'llInputContainer'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    // One lookup serves both as the llDateContainer field, cast to LinearLayout, and as the click
    // target kept in llDateContainerView for unbind().
    view = Utils.findRequiredView(source, R.id.llDateContainer, "field 'llDateContainer' and method 'llDateContainer'");
    target.llDateContainer = Utils.castView(view, R.id.llDateContainer, "field 'llDateContainer'", LinearLayout.class);
    llDateContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llDateContainer();
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    ResearchPlanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind() fails the check above.
    this.target = null;

    target.tvTopic = null;
    target.recyclerView = null;
    target.llInputContainer = null;
    target.etContent = null;
    target.llDateContainer = null;
    target.tvDate = null;

    llDateContainerView.setOnClickListener(null);
    llDateContainerView = null;
  }
}
