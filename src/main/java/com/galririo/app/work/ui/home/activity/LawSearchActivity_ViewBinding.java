/*
 * Connects LawSearchActivity to its layout. The text field, history panel, history list and
 * results list are looked up from the given root, and taps on the clear-text icon and the
 * clear-history label call ivClearText and tvClearHistory. unbind nulls the four activity fields
 * and detaches both listeners, and a second call throws.
 */
package com.galririo.app.work.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galririo.app.R;

public class LawSearchActivity_ViewBinding implements Unbinder {
  private LawSearchActivity target;

  /**
   * Both clickable views are held here because the activity keeps no field for them, and unbind
   * needs them to remove the listeners.
   */
  private View ivClearTextView;

  private View tvClearHistoryView;

  @UiThread
  public LawSearchActivity_ViewBinding(LawSearchActivity target) {
    // Views are looked up in the whole window, which requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LawSearchActivity_ViewBinding(final LawSearchActivity target, View source) {
    this.target = target;

    // Reused for both click targets in turn. Each view is saved to its own field before the
    // variable is overwritten.
    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.llHistory, "field 'llHistory'", LinearLayout.class);
    target.rvSearchHistory = Utils.findRequiredViewAsType(source, R.id.rvSearchHistory, "field 'rvSearchHistory'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivClearText, "method 'ivClearText'");
    ivClearTextView = view;
    // Debounced, so a burst of taps on the clear icon runs ivClearText only once until the main
    // thread resets the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivClearText();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvClearHistory, "method 'tvClearHistory'");
    tvClearHistoryView = view;
    // Same debouncing for the clear-history label, so one burst of taps clears the history once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvClearHistory();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LawSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.llHistory = null;
    target.rvSearchHistory = null;
    target.recyclerView = null;

    // Removing the listeners drops the references their anonymous classes hold to the activity.
    ivClearTextView.setOnClickListener(null);
    ivClearTextView = null;
    tvClearHistoryView.setOnClickListener(null);
    tvClearHistoryView = null;
  }
}
