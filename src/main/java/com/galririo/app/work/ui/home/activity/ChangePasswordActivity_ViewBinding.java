/*
 * Connects ChangePasswordActivity to its layout. It finds the three password fields by id, stores
 * them in the activity, and makes the tvSave view call tvSave through a debouncing click listener.
 * unbind clears those fields and the listener, and it can run only once.
 */
package com.galririo.app.work.ui.home.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galririo.app.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View tvSaveView;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Searches for views under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    // Throws if an id is missing or the view is not an EditText; the quoted text names the field
    // in that error.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.etNewPassword, "field 'etNewPassword'", EditText.class);
    target.etNewPasswordAgain = Utils.findRequiredViewAsType(source, R.id.etNewPasswordAgain, "field 'etNewPasswordAgain'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'tvSave'");
    tvSaveView = view;
    // Debouncing keeps a quick double tap from submitting the password change twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSave();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.etNewPassword = null;
    target.etNewPasswordAgain = null;

    // Removing the listener drops the view's reference to the activity that the listener captured.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
