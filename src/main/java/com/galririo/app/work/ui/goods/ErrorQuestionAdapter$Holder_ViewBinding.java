/*
 * Fills the outer row holder's six view fields from an inflated row view, and unbind nulls them so
 * the holder stops referencing those views. Each lookup throws when the holder is created if the
 * row layout lacks the id or the view has the wrong type, for example if tvTitle were not a
 * TextView.
 */
package com.galririo.app.work.ui.goods;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galririo.app.R;

public class ErrorQuestionAdapter$Holder_ViewBinding implements Unbinder {
  private ErrorQuestionAdapter.Holder target;

  @UiThread
  public ErrorQuestionAdapter$Holder_ViewBinding(ErrorQuestionAdapter.Holder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    // arrow and line are bound as plain View, so any view type in the layout is accepted for them.
    target.arrow = Utils.findRequiredView(source, R.id.arrow, "field 'arrow'");
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorQuestionAdapter.Holder target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCount = null;
    target.recyclerView = null;
    target.ll_item = null;
    target.arrow = null;
    target.line = null;
  }
}
