/*
 * Connects AddLearnCourseActivity's three view fields and three click handlers by resource id, and
 * undoes all of it in unbind. The one-argument constructor uses the window's decor view as the
 * root. The two-argument constructor looks up each id under source and fails if a view is missing
 * or has the wrong type. It keeps the clicked views and sends their clicks to the activity's
 * methods. unbind clears target first, so a second call throws.
 */
package com.galririo.app.work.ui.goods.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galririo.app.R;

public class AddLearnCourseActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings have already
   * been cleared.
   */
  private AddLearnCourseActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View llChooseDateView;

  private View llChooseSpecTimeView;

  private View tvConfirmView;

  public AddLearnCourseActivity_ViewBinding(AddLearnCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddLearnCourseActivity_ViewBinding(final AddLearnCourseActivity target, View source) {
    this.target = target;

    View view;
    // The string names the field in the error that is raised when the id is not found or the view
    // has another type.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.llChooseDate, "method 'llChooseDate'");
    llChooseDateView = view;
    // The debouncing listener ignores a click that comes right after another, so a quick double
    // tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llChooseDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.llChooseSpecTime, "method 'llChooseSpecTime'");
    llChooseSpecTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llChooseSpecTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'tvConfirm'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    AddLearnCourseActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind fail at once instead of nulling
    // things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvTime = null;
    target.etContent = null;

    // Each listener holds the activity through target, so removing it stops the views from keeping
    // the activity reachable.
    llChooseDateView.setOnClickListener(null);
    llChooseDateView = null;
    llChooseSpecTimeView.setOnClickListener(null);
    llChooseSpecTimeView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
