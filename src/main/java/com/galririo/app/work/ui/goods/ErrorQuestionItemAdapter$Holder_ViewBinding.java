/*
 * Fills the child-row holder's two divider views and two text views from an inflated row, and
 * unbind clears them. A missing or mistyped id throws when the holder is created.
 */
package com.galririo.app.work.ui.goods;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galririo.app.R;

public class ErrorQuestionItemAdapter$Holder_ViewBinding implements Unbinder {
  private ErrorQuestionItemAdapter.Holder target;

  @UiThread
  public ErrorQuestionItemAdapter$Holder_ViewBinding(ErrorQuestionItemAdapter.Holder target,
      View source) {
    this.target = target;

    // The layout id top_line feeds the field topLine, so renaming either side breaks the lookup.
    target.topLine = Utils.findRequiredView(source, R.id.top_line, "field 'topLine'");
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorQuestionItemAdapter.Holder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLine = null;
    target.bottomLine = null;
    target.tvTitle = null;
    target.tvCount = null;
  }
}
