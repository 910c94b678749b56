/*
 * Connects CourseDetailsActivity's view fields to the views in its layout and wires the pay
 * button's click to courseDetailsPay, and unbind undoes all of it. The constructor looks up each
 * view by id under the source view and casts it to the field's type, so every field is set before
 * the activity uses it. unbind nulls the fields and removes the listener, and it may be called
 * only once.
 */
package com.galririo.app.work.ui.goods.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galririo.app.R;

public class CourseDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bindings; it is null after unbind, which is how a second unbind
   * is detected.
   */
  private CourseDetailsActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's field has been cleared.
   */
  private View llGoPaymentView;

  public CourseDetailsActivity_ViewBinding(CourseDetailsActivity target) {
    // The default source is the window's decor view, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public CourseDetailsActivity_ViewBinding(final CourseDetailsActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view has another type, and the message
    // names the field.
    target.tvPayOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tvPayOriginalPrice, "field 'tvPayOriginalPrice'", TextView.class);
    View view;
    // One view serves both the llGoPayment field and the click handler, so it is fetched once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.course_details_pay, "field 'llGoPayment' and method 'courseDetailsPay'");
    target.llGoPayment = Utils.castView(view, R.id.course_details_pay, "field 'llGoPayment'", LinearLayout.class);
    llGoPaymentView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
    // cannot start checkout twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.courseDetailsPay();
      }
    });
    target.tvPaymentBtnText = Utils.findRequiredViewAsType(source, R.id.tvPaymentBtnText, "field 'tvPaymentBtnText'", TextView.class);
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tvTitleBarTitle, "field 'tvTitleBarTitle'", TextView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tvCourseTitle, "field 'tvCourseTitle'", TextView.class);
    target.tvBoughtCount = Utils.findRequiredViewAsType(source, R.id.tvBoughtCount, "field 'tvBoughtCount'", TextView.class);
    target.tvExpirationDate = Utils.findRequiredViewAsType(source, R.id.tvExpirationDate, "field 'tvExpirationDate'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tvOriginalPrice, "field 'tvOriginalPrice'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tvPayPrice, "field 'tvPayPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseDetailsActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayOriginalPrice = null;
    target.llGoPayment = null;
    target.tvPaymentBtnText = null;
    target.tvTitleBarTitle = null;
    target.tvCourseTitle = null;
    target.tvBoughtCount = null;
    target.tvExpirationDate = null;
    target.tvPrice = null;
    target.tvOriginalPrice = null;
    target.webView = null;
    target.tvPayPrice = null;

    // Removing the listener drops its reference to the activity.
    llGoPaymentView.setOnClickListener(null);
    llGoPaymentView = null;
  }
}
