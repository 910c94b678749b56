/*
 * Binds MyExamHeaderHelper's four header TextViews when ButterKnife.bind is called on the helper
 * with the header view, and nulls them in unbind. Unlike the activity bindings, it has only the
 * two-argument constructor, because the root view must be given. A missing or wrongly typed view
 * fails during binding, and a second unbind throws.
 */
package com.galririo.app.work.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galririo.app.R;

public class MyExamHeaderHelper_ViewBinding implements Unbinder {
  private MyExamHeaderHelper target;

  public MyExamHeaderHelper_ViewBinding(MyExamHeaderHelper target, View source) {
    this.target = target;

    target.tvHighestScore = Utils.findRequiredViewAsType(source, R.id.tvHighestScore, "field 'tvHighestScore'", TextView.class);
    target.tvPassTimes = Utils.findRequiredViewAsType(source, R.id.tvPassTimes, "field 'tvPassTimes'", TextView.class);
    target.tvNoPassTimes = Utils.findRequiredViewAsType(source, R.id.tvNoPassTimes, "field 'tvNoPassTimes'", TextView.class);
    target.tvExamTestTimes = Utils.findRequiredViewAsType(source, R.id.tvExamTestTimes, "field 'tvExamTestTimes'", TextView.class);
  }

  @Override
  public void unbind() {
    MyExamHeaderHelper target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHighestScore = null;
    target.tvPassTimes = null;
    target.tvNoPassTimes = null;
    target.tvExamTestTimes = null;
  }
}
