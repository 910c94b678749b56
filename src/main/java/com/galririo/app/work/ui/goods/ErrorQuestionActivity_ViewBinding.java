/*
 * Binds ErrorQuestionActivity's four view fields from a root view and wires the do-question button
 * to its click method; unbind clears them again. The one-argument constructor uses the activity's
 * decor view as the root. Each lookup throws if its id is missing or the view has the wrong type.
 */
package com.galririo.app.work.ui.goods;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galririo.app.R;

public class ErrorQuestionActivity_ViewBinding implements Unbinder {
  private ErrorQuestionActivity target;

  /**
   * Kept so unbind can detach the click listener from the button.
   */
  private View tvDoQuestionView;

  @UiThread
  public ErrorQuestionActivity_ViewBinding(ErrorQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorQuestionActivity_ViewBinding(final ErrorQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDoQuestion, "field 'tvDoQuestion' and method 'tvDoQuestion'");
    target.tvDoQuestion = Utils.castView(view, R.id.tvDoQuestion, "field 'tvDoQuestion'", TextView.class);
    tvDoQuestionView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not start two question
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvDoQuestion();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorQuestionActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPageTitle = null;
    target.tvDoQuestion = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    tvDoQuestionView.setOnClickListener(null);
    tvDoQuestionView = null;
  }
}
