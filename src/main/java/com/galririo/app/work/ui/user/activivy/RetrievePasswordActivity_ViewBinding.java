/*
 * Connects a RetrievePasswordActivity to its layout. It looks up the phone, captcha and two
 * password inputs plus the countdown view, stores them in the activity's fields, and sends clicks
 * on the countdown and update-password views to the matching activity methods through debouncing
 * listeners. unbind() reverses all of this exactly once: it clears the fields and listeners, and a
 * second call throws IllegalStateException.
 */
package com.galririo.app.work.ui.user.activivy;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galririo.app.R;
import com.galririo.app.common.widgets.CountdownTextView;

public class RetrievePasswordActivity_ViewBinding implements Unbinder {
  private RetrievePasswordActivity target;

  private View tvCountdownView;

  private View tvUpdatePasswordView;

  public RetrievePasswordActivity_ViewBinding(RetrievePasswordActivity target) {
    // The one-argument form binds against the window's decor view, so the activity's content view
    // must already be set before this constructor runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public RetrievePasswordActivity_ViewBinding(final RetrievePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etCaptcha = Utils.findRequiredViewAsType(source, R.id.etCaptcha, "field 'etCaptcha'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.etPasswordAgain, "field 'etPasswordAgain'", EditText.class);
    // This view is both a field and a click target, so it is looked up once as a plain View and
    // then cast. The reference is kept in tvCountdownView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tvCountdown, "field 'tvCountdown' and method 'tvCountdown'");
    target.tvCountdown = Utils.castView(view, R.id.tvCountdown, "field 'tvCountdown'", CountdownTextView.class);
    tvCountdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCountdown();
      }
    });
    // Only the click handler is wanted for this view; no activity field receives it, so the
    // reference is kept here solely for unbind.
    view = Utils.findRequiredView(source, R.id.tvUpdatePassword, "method 'tvUpdatePassword'");
    tvUpdatePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvUpdatePassword();
      }
    });
  }

  @Override
  public void unbind() {
    RetrievePasswordActivity target = this.target;
    // A null target doubles as the "already unbound" flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCaptcha = null;
    target.etPassword = null;
    target.etPasswordAgain = null;
    target.tvCountdown = null;

    // Clearing the listeners drops the anonymous classes' references to the activity.
    tvCountdownView.setOnClickListener(null);
    tvCountdownView = null;
    tvUpdatePasswordView.setOnClickListener(null);
    tvUpdatePasswordView = null;
  }
}
