/*
 * Connects MyCenterActivity to its layout. The constructor looks up the five view fields and
 * attaches listeners on six views that call the activity's handler methods; unbind undoes all of
 * this. Clicks go through DebouncingOnClickListener, which drops a click that comes too soon after
 * another. The long press on llCode uses a plain listener and passes the activity's return value
 * back. Each view with a listener is kept in a field so unbind can detach its listener later.
 */
package com.galririo.app.work.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galririo.app.R;
import com.galririo.app.common.widgets.RoundImageView;

public class MyCenterActivity_ViewBinding implements Unbinder {
  private MyCenterActivity target;

  private View flAvatarView;

  private View mySexView;

  private View changePassWordView;

  private View tvSaveView;

  private View logOutView;

  private View llCodeView;

  /**
   * Uses the window's decor view as the root, so a view id anywhere in the activity's window can
   * be found.
   */
  public MyCenterActivity_ViewBinding(MyCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCenterActivity_ViewBinding(final MyCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name if the id is missing or the view has
    // another type, so a layout change shows up at bind time.
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tvGender, "field 'tvGender'", TextView.class);
    target.mIvHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'mIvHeadImg'", RoundImageView.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.etNickname, "field 'etNickname'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.flAvatar, "method 'flAvatar'");
    flAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.flAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_sex, "method 'selectSex'");
    mySexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectSex();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_pass_word, "method 'goChangePassWord'");
    changePassWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goChangePassWord();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'tvSave'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.log_out, "method 'logOut'");
    logOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.llCode, "method 'llCode'");
    llCodeView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The returned boolean decides whether the long press is consumed.
        return target.llCode();
      }
    });
  }

  @Override
  public void unbind() {
    MyCenterActivity target = this.target;
    // unbind may run only once; a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target and every view reference leaves the binding holding nothing of the
    // activity or its views.
    this.target = null;

    target.tvGender = null;
    target.mIvHeadImg = null;
    target.etNickname = null;
    target.etPhone = null;
    target.tvCode = null;

    // Listeners are removed before the fields are nulled, because afterwards the views can no
    // longer be reached.
    flAvatarView.setOnClickListener(null);
    flAvatarView = null;
    mySexView.setOnClickListener(null);
    mySexView = null;
    changePassWordView.setOnClickListener(null);
    changePassWordView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    logOutView.setOnClickListener(null);
    logOutView = null;
    llCodeView.setOnLongClickListener(null);
    llCodeView = null;
  }
}
