/*
 * Binds WithdrawalActivity's views and click handlers to a view tree, and later undoes that
 * binding. The constructor looks up six typed views and stores them in the activity's fields. It
 * then looks up four clickable views, keeps a reference to each, and gives each a debounced
 * listener that calls the activity method of the same name. unbind may run only once after
 * construction: it nulls the activity's fields, detaches the four listeners and drops the held
 * views.
 */
package com.galririo.app.work.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galririo.app.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view later; the same holds for the
   * three fields below.
   */
  private View tvWithdrawAllMoneyView;

  private View llAliPayView;

  private View llWeChatPayView;

  private View tvCommitView;

  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // Uses the window's decor view as the search root, so every id must be found in the activity's
    // current content view.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: if the id is absent or the view is not of the given class, ButterKnife
    // throws, quoting the field description in the message.
    target.tvAvailableMoney = Utils.findRequiredViewAsType(source, R.id.tvAvailableMoney, "field 'tvAvailableMoney'", TextView.class);
    target.etWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.etWithdrawMoney, "field 'etWithdrawMoney'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.ivAliPay = Utils.findRequiredViewAsType(source, R.id.ivAliPay, "field 'ivAliPay'", ImageView.class);
    target.ivWeChatPay = Utils.findRequiredViewAsType(source, R.id.ivWeChatPay, "field 'ivWeChatPay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvWithdrawAllMoney, "method 'tvWithdrawAllMoney'");
    tvWithdrawAllMoneyView = view;
    // The debouncing listener ignores further clicks until its reset runs, so rapid repeated taps
    // do not call tvWithdrawAllMoney several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvWithdrawAllMoney();
      }
    });
    view = Utils.findRequiredView(source, R.id.llAliPay, "method 'llAliPay'");
    llAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llAliPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.llWeChatPay, "method 'llWeChatPay'");
    llWeChatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llWeChatPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommit, "method 'tvCommit'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tvCommit();
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails loudly instead of clearing the
    // bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAvailableMoney = null;
    target.etWithdrawMoney = null;
    target.etName = null;
    target.etPhone = null;
    target.ivAliPay = null;
    target.ivWeChatPay = null;

    // Listeners are removed before the views are dropped, so a view that outlives the activity
    // does not keep the anonymous listener, and through it the activity, reachable.
    tvWithdrawAllMoneyView.setOnClickListener(null);
    tvWithdrawAllMoneyView = null;
    llAliPayView.setOnClickListener(null);
    llAliPayView = null;
    llWeChatPayView.setOnClickListener(null);
    llWeChatPayView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
