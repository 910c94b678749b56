/*
 * Connects ExaminationResultActivity's five text fields and its two click handlers to their views
 * in the layout, and releases them in unbind.
 */
package com.galririo.app.work.ui.user.activivy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galririo.app.R;

public class ExaminationResultActivity_ViewBinding implements Unbinder {
  private ExaminationResultActivity target;

  private View tvErrorExplanationView;

  private View tvAllExplanationView;

  /**
   * Uses the window's decor view as the root for the view lookups.
   */
  public ExaminationResultActivity_ViewBinding(ExaminationResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExaminationResultActivity_ViewBinding(final ExaminationResultActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout has no view with that id.
    target.tvResultScore = Utils.findRequiredViewAsType(source, R.id.tvResultScore, "field 'tvResultScore'", TextView.class);
    target.tvQuestionCount = Utils.findRequiredViewAsType(source, R.id.tvQuestionCount, "field 'tvQuestionCount'", TextView.class);
    target.tvCorrectRate = Utils.findRequiredViewAsType(source, R.id.tvCorrectRate, "field 'tvCorrectRate'", TextView.class);
    target.tvUsedTime = Utils.findRequiredViewAsType(source, R.id.tvUsedTime, "field 'tvUsedTime'", TextView.class);
    // One view serves as both a field and a click target, so it is found once and then cast to
    // TextView for the field.
    view = Utils.findRequiredView(source, R.id.tvErrorExplanation, "field 'tvErrorExplanation' and method 'tvErrorExplanation'");
    target.tvErrorExplanation = Utils.castView(view, R.id.tvErrorExplanation, "field 'tvErrorExplanation'", TextView.class);
    tvErrorExplanationView = view;
    // Debounced so that rapid repeat taps are dropped, for example a double tap that would start
    // the retake request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvErrorExplanation();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAllExplanation, "method 'tvAllExplanation'");
    tvAllExplanationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAllExplanation();
      }
    });
  }

  /**
   * Allowed once only, since target is nulled first and a repeat call throws. It nulls all five
   * fields and removes both click listeners.
   */
  @Override
  public void unbind() {
    ExaminationResultActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvResultScore = null;
    target.tvQuestionCount = null;
    target.tvCorrectRate = null;
    target.tvUsedTime = null;
    target.tvErrorExplanation = null;

    tvErrorExplanationView.setOnClickListener(null);
    tvErrorExplanationView = null;
    tvAllExplanationView.setOnClickListener(null);
    tvAllExplanationView = null;
  }
}
