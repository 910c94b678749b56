package com.galririo.app.common.widgets.magicindicator.buildins.commonnavigator.abs;

/**
 * A tab title of CommonNavigator (implemented by a View).
 */
public interface IPagerTitleView {

    /**
     * @param fraction 1 when this tab is the selected page, 0 when it is out of view, in between
     *                 while the pager scrolls towards or away from it
     */
    void onSelectionChanged(float fraction);
}
