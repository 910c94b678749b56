/*
 * Fills ResultAnswerCardActivity's bound fields from the given root view and routes taps on the
 * explanation button to goExplain; unbind clears the fields and the listener. Each lookup is
 * required, so a layout missing one of these ids fails as soon as the binding is created. The
 * binding serves once: after unbind the target is null and another unbind throws.
 */
package com.galririo.app.work.ui.user.activivy;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galririo.app.R;

/**
 * Binds the result card's counts, the three section titles and grids, and the explanation button.
 */
public class ResultAnswerCardActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a repeated unbind is detected.
   */
  private ResultAnswerCardActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View tvGoExplainView;

  public ResultAnswerCardActivity_ViewBinding(ResultAnswerCardActivity target) {
    // Searches the whole window for each id.
    this(target, target.getWindow().getDecorView());
  }

  public ResultAnswerCardActivity_ViewBinding(final ResultAnswerCardActivity target, View source) {
    this.target = target;

    View view;
    target.tvQuestionCountInfo = Utils.findRequiredViewAsType(source, R.id.tvQuestionCountInfo, "field 'tvQuestionCountInfo'", TextView.class);
    target.tvCorrectRate = Utils.findRequiredViewAsType(source, R.id.tvCorrectRate, "field 'tvCorrectRate'", TextView.class);
    target.tvSingle = Utils.findRequiredViewAsType(source, R.id.tvSingle, "field 'tvSingle'", TextView.class);
    target.rvSingle = Utils.findRequiredViewAsType(source, R.id.rvSingle, "field 'rvSingle'", RecyclerView.class);
    target.tvMulti = Utils.findRequiredViewAsType(source, R.id.tvMulti, "field 'tvMulti'", TextView.class);
    target.rvMulti = Utils.findRequiredViewAsType(source, R.id.rvMulti, "field 'rvMulti'", RecyclerView.class);
    target.tvUncertain = Utils.findRequiredViewAsType(source, R.id.tvUncertain, "field 'tvUncertain'", TextView.class);
    target.rvUncertain = Utils.findRequiredViewAsType(source, R.id.rvUncertain, "field 'rvUncertain'", RecyclerView.class);
    // The button has no field in the activity, only the click method, so it is found without a
    // cast.
    view = Utils.findRequiredView(source, R.id.tvGoExplain, "method 'goExplain'");
    tvGoExplainView = view;
    // Debounced so rapid repeated taps give one goExplain call, which finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goExplain();
      }
    });
  }

  @Override
  public void unbind() {
    ResultAnswerCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the throw above.
    this.target = null;

    target.tvQuestionCountInfo = null;
    target.tvCorrectRate = null;
    target.tvSingle = null;
    target.rvSingle = null;
    target.tvMulti = null;
    target.rvMulti = null;
    target.tvUncertain = null;
    target.rvUncertain = null;

    tvGoExplainView.setOnClickListener(null);
    tvGoExplainView = null;
  }
}
