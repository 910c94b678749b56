/*
 * Connects the forum page fragment's tab layout and pager to its fields and sends clicks on the
 * my-posts link and the service icon to goMyBBs and ivService. The constructor must find every id
 * in the layout, and unbind, allowed once, clears the fields and removes both listeners.
 */
package com.galririo.app.work.ui.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galririo.app.R;

/**
 * A null target marks the bindings as cleared.
 */
public class Homepage4Fragment_ViewBinding implements Unbinder {
    private Homepage4Fragment target;

    private View tvMyBbsView;
    private View ivServiceView;

    @UiThread
    public Homepage4Fragment_ViewBinding(final Homepage4Fragment target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type throws, naming the field in the message.
        target.mTabs = Utils.findRequiredViewAsType(source, R.id.h4_tabs, "field 'mTabs'", TabLayout.class);
        target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_my_bbs, "method 'goMyBBs'");
        tvMyBbsView = view;
        // Repeated taps before the first one is handled are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goMyBBs();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivService, "method 'ivService'");
        ivServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivService();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Homepage4Fragment target = this.target;
        // Calling unbind a second time fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabs = null;
        target.mVpContent = null;

        // The listeners capture the fragment, so they are removed before the view references are
        // dropped.
        tvMyBbsView.setOnClickListener(null);
        tvMyBbsView = null;
        ivServiceView.setOnClickListener(null);
        ivServiceView = null;
    }
}
