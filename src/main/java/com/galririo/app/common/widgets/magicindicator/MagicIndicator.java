/*
 * Hosts one IPagerNavigator and forwards ViewPager scroll, selection and scroll-state callbacks to
 * it. Each forward is skipped while no navigator is set.
 */
package com.galririo.app.common.widgets.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.galririo.app.common.widgets.magicindicator.abs.IPagerNavigator;

/**
 * ViewPager指示器的容器类，内部由IPagerNavigator的实现类提供导航功能
 */

public class MagicIndicator extends FrameLayout {
    private IPagerNavigator mNavigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mNavigator != null) {
            mNavigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        if (mNavigator != null) {
            mNavigator.onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (mNavigator != null) {
            mNavigator.onPageScrollStateChanged(state);
        }
    }

    public IPagerNavigator getNavigator() {
        return mNavigator;
    }

    public void setNavigator(IPagerNavigator navigator) {
        // Setting the same navigator again does nothing, which avoids detaching it and adding it
        // back.
        if (mNavigator == navigator) {
            return;
        }
        if (mNavigator != null) {
            mNavigator.onDetachFromMagicIndicator();
        }
        mNavigator = navigator;
        // Old views are removed even when the new navigator is null or not a View, which leaves
        // the container empty.
        removeAllViews();
        if (mNavigator instanceof View) {
            LayoutParams lp = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
            );
            addView((View) mNavigator, lp);
            // Attach is signalled only after the view is added, and only for navigators that are
            // Views. Others are stored but never attached.
            mNavigator.onAttachToMagicIndicator();
        }
    }
}
