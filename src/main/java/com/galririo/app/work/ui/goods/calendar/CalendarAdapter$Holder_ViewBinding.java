/*
 * Binds a CalendarAdapter day cell holder to its date and today labels and to its stroke and dot
 * views by id, and nulls those four fields on a single unbind.
 */
package com.galririo.app.work.ui.goods.calendar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galririo.app.R;

public class CalendarAdapter$Holder_ViewBinding implements Unbinder {
  private CalendarAdapter.Holder target;

  @UiThread
  public CalendarAdapter$Holder_ViewBinding(CalendarAdapter.Holder target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tvToday, "field 'tvToday'", TextView.class);
    // stroke and dot are kept as plain views, so no cast is done; a missing id still throws with
    // the quoted description.
    target.stroke = Utils.findRequiredView(source, R.id.stroke, "field 'stroke'");
    target.dot = Utils.findRequiredView(source, R.id.dot, "field 'dot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarAdapter.Holder target = this.target;
    // Throws on a second call, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvToday = null;
    target.stroke = null;
    target.dot = null;
  }
}
