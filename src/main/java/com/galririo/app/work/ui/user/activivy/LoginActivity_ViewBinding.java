/*
 * Connects the login screen's views to its fields and methods. The constructor finds both text
 * fields and three tappable views in the given root and stores the tappable views. It then sets
 * listeners on them that call the matching screen methods. unbind undoes this by clearing the
 * fields, listeners and stored views, and can run only once per binding.
 */
package com.galririo.app.work.ui.user.activivy;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galririo.app.R;

/**
 * Binds the login screen's phone and password fields and wires the login, forgotten-password and
 * register taps.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View tvLoginView;

  private View tvForgetPwdView;

  private View tvRegisterView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no root given, the activity's decor view is used, so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // These lookups fail with an exception if the id is missing or the view has another type; the
    // description string names the field in that error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    // One local variable is reused for all three views, and each is stored in its field so unbind
    // can later remove its listener.
    view = Utils.findRequiredView(source, R.id.tvLogin, "method 'tvLogin'");
    tvLoginView = view;
    // The debouncing listener drops further clicks until the main thread re-enables clicks, so a
    // quick double tap calls tvLogin only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgetPwd, "method 'tvForgetPwd'");
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvForgetPwd();
      }
    });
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
    LoginActivity target = this.target;
    // A second unbind fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPassword = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the closed screen.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}
