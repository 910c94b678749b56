/*
 * Supplies tab title views and a line indicator for a CommonNavigator, built from a list of
 * strings. Each title view takes its text from categoryList at its index, and its size, colors and
 * minimum scale from the adapter's fields. Clicks report the index to an optional listener. The
 * styling setters chain and only store values, which apply to views created after they are set;
 * setDataList swaps the list and calls notifyDataSetChanged.
 */
package com.galririo.app.common.widgets.magicindicator;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.galririo.app.common.widgets.magicindicator.buildins.UIUtil;
import com.galririo.app.common.widgets.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.galririo.app.common.widgets.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.galririo.app.common.widgets.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.galririo.app.common.widgets.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.galririo.app.common.widgets.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;

import java.util.List;

public class IndicatorCommonAdapter extends CommonNavigatorAdapter {
    private List<String> categoryList;
    /**
     * Colors are ARGB ints: unselected titles are white with alpha 0xDD, while selected titles and
     * the indicator are opaque white.
     */
    private int defaultColor = 0xDDFFFFFF;
    private int selectedColor = 0xFFFFFFFF;
    private int indicatorColor = 0xFFFFFFFF;
    /**
     * Offset and height are in dp and are converted to pixels in getIndicator.
     */
    private int indicatorOffset = 0;
    private int indicatorHeight = 3;
    private int textSize = 16;
    private float minimumTextScale = 1.0f;
    private OnTabClickListener onTabClickListener;

    public IndicatorCommonAdapter(List<String> categoryList) {
        this.categoryList = categoryList;
    }

    @Override
    public int getCount() {
        // The count follows the current list, giving one title per string.
        return categoryList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
        simplePagerTitleView.setText(categoryList.get(index));
        simplePagerTitleView.setTextSize(textSize);
        simplePagerTitleView.setNormalColor(defaultColor);
        simplePagerTitleView.setSelectedColor(selectedColor);
        simplePagerTitleView.setMinScale(minimumTextScale);
        // The listener is read at click time, so it may be set after the title views exist. With
        // none set, clicks do nothing here.
        simplePagerTitleView.setOnClickListener(v -> {
            if (null != onTabClickListener) {
                onTabClickListener.onTabClick(index);
            }
        });
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        // The corner radius takes the raw indicatorHeight value, while the line height goes
        // through dip2px. With height 3, the radius is 3 and the line is 3 dp in pixels.
        indicator.setRoundRadius(indicatorHeight);
        indicator.setXOffset(UIUtil.dip2px(context, indicatorOffset));
        indicator.setLineHeight(UIUtil.dip2px(context, indicatorHeight));
        indicator.setColors(indicatorColor);
        return indicator;
    }

    public void setDataList(List<String> dataList) {
        this.categoryList = dataList;
        // Replaces the list reference rather than copying it, then signals the change through
        // notifyDataSetChanged.
        notifyDataSetChanged();
    }

    public IndicatorCommonAdapter setDefaultColor(int defaultColor) {
        this.defaultColor = defaultColor;
        return this;
    }

    public IndicatorCommonAdapter setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        return this;
    }

    public IndicatorCommonAdapter setIndicatorOffset(int indicatorOffset) {
        this.indicatorOffset = indicatorOffset;
        return this;
    }

    public IndicatorCommonAdapter setIndicatorHeight(int indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
        return this;
    }

    public IndicatorCommonAdapter setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        return this;
    }

    public IndicatorCommonAdapter setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public IndicatorCommonAdapter setMinimumTextScale(float minimumTextScale) {
        this.minimumTextScale = minimumTextScale;
        return this;
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    public interface OnTabClickListener {
        void onTabClick(int position);
    }
}
