/*
 * Looks up the outline screen's title text, refresh layout and list by id and stores them in the
 * activity's fields; the one-argument constructor searches the window's decor view. unbind clears
 * those fields again.
 */
package com.galririo.app.work.ui.goods;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galririo.app.R;

/**
 * Binds the outline screen's title, refresh layout and chapter list. There are no click bindings;
 * the header's listeners are set in the activity.
 */
public class ExamOutlineActivity_ViewBinding implements Unbinder {
  private ExamOutlineActivity target;

  @UiThread
  public ExamOutlineActivity_ViewBinding(ExamOutlineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamOutlineActivity_ViewBinding(ExamOutlineActivity target, View source) {
    this.target = target;

    // Each lookup fails at once when the id is absent or the view has another type, rather than
    // leaving a null field.
    target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tvPageTitle, "field 'tvPageTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamOutlineActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPageTitle = null;
    target.refreshLayout = null;
    target.listView = null;
  }
}
