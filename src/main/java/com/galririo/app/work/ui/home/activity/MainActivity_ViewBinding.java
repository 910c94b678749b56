/*
 * Connects MainActivity's view fields to the views in its layout, and unbind clears them again.
 */
package com.galririo.app.work.ui.home.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galririo.app.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        // When no root view is given, it searches the window's decor view, which contains the
        // whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // The Required lookups fail with an exception if an id is missing or has the wrong type,
        // instead of leaving a field null.
        target.mVpFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'mVpFragment'", ViewPager.class);
        target.mRgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'mRgTab'", RadioGroup.class);
        target.mRadio0 = Utils.findRequiredViewAsType(source, R.id.rb_0, "field 'mRadio0'", RadioButton.class);
        target.mRadio1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'mRadio1'", RadioButton.class);
        target.mRadio2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'mRadio2'", RadioButton.class);
        target.mRadio3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'mRadio3'", RadioButton.class);
        target.mRadio4 = Utils.findRequiredViewAsType(source, R.id.rb_4, "field 'mRadio4'", RadioButton.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws, because target was already set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views, so this binding no longer holds the activity.
        this.target = null;

        target.mVpFragment = null;
        target.mRgTab = null;
        target.mRadio0 = null;
        target.mRadio1 = null;
        target.mRadio2 = null;
        target.mRadio3 = null;
        target.mRadio4 = null;
    }
}
