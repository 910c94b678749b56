/*
 * Connects RegisterActivity's fields to views in its layout, routes taps on three of those views
 * to its methods, and undoes both in unbind. The binding must be built after the content view
 * exists, because each lookup is required and ButterKnife's Utils helpers throw when an id is
 * absent or has the wrong type. unbind may run once; a second call throws.
 */
package com.galririo.app.work.ui.user.activivy;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galririo.app.R;
import com.galririo.app.common.widgets.CountdownTextView;

/**
 * Binds the register screen's area, inputs and countdown view, and wires the area, countdown and
 * register taps.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind clears it; a null here marks the binding as already released.
   */
  private RegisterActivity target;

  /**
   * The clickable views are kept in their own fields so unbind can detach their listeners after
   * the activity's fields have been nulled.
   */
  private View tvAreaView;

  private View tvCountdownView;

  private View tvRegisterView;

  /**
   * Uses the window's decor view as the lookup root, so each id is searched in the whole window.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvArea, "field 'tvArea' and method 'tvArea'");
    target.tvArea = Utils.castView(view, R.id.tvArea, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    // DebouncingOnClickListener drops rapid repeated taps, so a double tap calls tvArea once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvArea();
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etCaptcha = Utils.findRequiredViewAsType(source, R.id.etCaptcha, "field 'etCaptcha'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvCountdown, "field 'tvCountdown' and method 'tvCountdown'");
    target.tvCountdown = Utils.castView(view, R.id.tvCountdown, "field 'tvCountdown'", CountdownTextView.class);
    tvCountdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCountdown();
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.etInviter = Utils.findRequiredViewAsType(source, R.id.etInviter, "field 'etInviter'", EditText.class);
    // tvRegister has a click method but no field in the activity, so it is looked up without a
    // cast.
    view = Utils.findRequiredView(source, R.id.tvRegister, "method 'tvRegister'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvRegister();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A null target means unbind already ran, so a repeat is refused here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvArea = null;
    target.etPhone = null;
    target.etCaptcha = null;
    target.tvCountdown = null;
    target.etPassword = null;
    target.etInviter = null;

    // Listeners are removed so the views no longer call into the released activity.
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    tvCountdownView.setOnClickListener(null);
    tvCountdownView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}
