/*
 * Attaches Homepage5Fragment's views and click handlers to an inflated layout, and detaches them
 * again. The constructor looks up each required id in source and assigns it to the matching
 * fragment field. For the three clickable views, it also installs listeners that call the
 * fragment's click methods. unbind reverses all of this and may run only once per binding.
 */
package com.galririo.app.work.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galririo.app.R;

public class Homepage5Fragment_ViewBinding implements Unbinder {
  private Homepage5Fragment target;

  /**
   * The clicked views are kept here so that unbind can remove their listeners after the fragment
   * fields are cleared.
   */
  private View ivDailySignView;

  private View h5MyCenterView;

  private View ivMessageView;

  public Homepage5Fragment_ViewBinding(final Homepage5Fragment target, View source) {
    this.target = target;

    View view;
    target.mRvMyItem = Utils.findRequiredViewAsType(source, R.id.rv_my_item, "field 'mRvMyItem'", RecyclerView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // One lookup serves both the ivDailySign field and its click handler. The description string
    // names both, so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.ivDailySign, "field 'ivDailySign' and method 'ivDailySign'");
    target.ivDailySign = Utils.castView(view, R.id.ivDailySign, "field 'ivDailySign'", ImageView.class);
    ivDailySignView = view;
    // ButterKnife's debouncing listener drops repeated clicks that come in before the previous
    // click has been handled. Each click calls the fragment's @OnClick method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivDailySign();
      }
    });
    // This view has no fragment field and is bound only for its click, which runs myCenter and its
    // login check.
    view = Utils.findRequiredView(source, R.id.h5_my_center, "method 'myCenter'");
    h5MyCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myCenter();
      }
    });
    // This view is also bound only for its click, which forwards to ivMessage.
    view = Utils.findRequiredView(source, R.id.ivMessage, "method 'ivMessage'");
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivMessage();
      }
    });
  }

  @Override
  public void unbind() {
    Homepage5Fragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMyItem = null;
    target.tvNickname = null;
    target.ivAvatar = null;
    target.refreshLayout = null;
    target.ivDailySign = null;

    // Removing the listeners stops these views from keeping the fragment reachable after
    // unbinding.
    ivDailySignView.setOnClickListener(null);
    ivDailySignView = null;
    h5MyCenterView.setOnClickListener(null);
    h5MyCenterView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
  }
}
