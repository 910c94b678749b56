/*
 * Binds the activity's tab layout and pager fields to views in its window and clears them again in
 * unbind, which may run only once per binding.
 */
package com.galririo.app.work.ui.goods;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galririo.app.R;

public class ExciseExplanationActivity_ViewBinding implements Unbinder {
    private ExciseExplanationActivity target;

    @UiThread
    public ExciseExplanationActivity_ViewBinding(ExciseExplanationActivity target) {
        // With no root given, lookups start at the window's decor view, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExciseExplanationActivity_ViewBinding(ExciseExplanationActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExciseExplanationActivity target = this.target;
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        this.target = null;

        // After this, the activity must not touch either view field.
        target.tabLayout = null;
        target.viewPager = null;
    }
}
