package com.galririo.app.common.widgets.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/**
 * The mark under the tab titles of CommonNavigator (implemented by a View laid over the titles,
 * in the same coordinates).
 */
public interface IPagerIndicator {

    /**
     * The title views, in page order.
     */
    void setTitleViews(List<View> titleViews);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
