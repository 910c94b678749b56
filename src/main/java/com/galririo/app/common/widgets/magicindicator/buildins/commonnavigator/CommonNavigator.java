/*
 * Builds a row of title views and an optional indicator from a CommonNavigatorAdapter and keeps
 * them in step with the pager callbacks it receives as an IPagerNavigator. Nothing is built until
 * onAttachToMagicIndicator; after that, setAdapter and every adapter change notification rebuild
 * the whole view tree. Each pager callback ends in showPosition, which gives every title a
 * selection fraction, passes the position to the indicator and, in scrolling mode, centres the
 * current title. currentIndex and scrollState are shared between the callbacks, so a selection
 * made mid-scroll is applied only once the pager settles.
 */
package com.galririo.app.common.widgets.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.galririo.app.common.widgets.magicindicator.abs.IPagerNavigator;
import com.galririo.app.common.widgets.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.galririo.app.common.widgets.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.galririo.app.common.widgets.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tab titles from a CommonNavigatorAdapter with the adapter's indicator drawn over them.
 * In adjust mode the titles share the width equally; otherwise each takes its own width and the
 * row scrolls horizontally.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private boolean attached;
    private final List<IPagerTitleView> titleViews = new ArrayList<>();
    private IPagerIndicator indicator;
    private HorizontalScrollView scrollView;
    private int currentIndex;
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            build();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    /**
     * Takes effect when the titles are next built.
     */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // Unregistering from the old adapter first stops its later notifications from rebuilding
        // this view; a null adapter just drops observation.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        if (attached) {
            build();
        }
    }

    /**
     * Clears all children and references before rebuilding, so no stale title stays behind; with a
     * null adapter the view is left empty.
     */
    private void build() {
        removeAllViews();
        titleViews.clear();
        indicator = null;
        scrollView = null;
        if (adapter == null) {
            return;
        }
        Context context = getContext();
        FrameLayout content = new FrameLayout(context);
        LinearLayout titleRow = new LinearLayout(context);
        List<View> views = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            IPagerTitleView titleView = adapter.getTitleView(context, i);
            // Adjust mode gives every title width 0 and weight 1, so four titles each take a
            // quarter; otherwise titles keep their natural width.
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            titleRow.addView((View) titleView, lp);
            titleViews.add(titleView);
            views.add((View) titleView);
        }
        content.addView(titleRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = adapter.getIndicator(context);
        // An indicator that is not a View is still kept and receives scroll positions, but it is
        // neither added nor given the titles.
        if (indicator instanceof View) {
            indicator.setTitleViews(views);
            content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (adjustMode) {
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            // fillViewport stretches the content to at least the visible width when the titles
            // together are narrower.
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // A remembered page past the new title count falls back to 0, e.g. index 5 with 3 titles.
        if (currentIndex >= titleViews.size()) {
            currentIndex = 0;
        }
        showPosition(currentIndex, 0f, 0);
    }

    /**
     * Page position plus the fraction scrolled towards the next page.
     */
    private void showPosition(int position, float offset, int offsetPixels) {
        for (int i = 0; i < titleViews.size(); i++) {
            // Position 2 with offset 0.3 gives title 2 a fraction of 0.7, title 3 a fraction of
            // 0.3, and every other title 0.
            float fraction = i == position ? 1f - offset : (i == position + 1 ? offset : 0f);
            titleViews.get(i).onSelectionChanged(fraction);
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, offset, offsetPixels);
        }
        if (scrollView != null && position >= 0 && position < titleViews.size()) {
            View title = (View) titleViews.get(position);
            // The scroll x is the title's centre minus half the scroll view's width;
            // HorizontalScrollView clamps values past either end.
            scrollView.scrollTo(title.getLeft() + title.getWidth() / 2 - scrollView.getWidth() / 2, 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        showPosition(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        // While the pager drags or settles, only the index is stored and onPageScrolled drives the
        // display.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            showPosition(position, 0f, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        // Reaching idle snaps the titles and the indicator exactly to the stored page, clearing
        // any leftover fractional offset.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            showPosition(currentIndex, 0f, 0);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        attached = true;
        build();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        attached = false;
    }
}
