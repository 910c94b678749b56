package com.galririo.app.common.widgets.magicindicator.abs;

/**
 * The content of a MagicIndicator: receives the pager's page callbacks and is told when it is put
 * into or taken out of an indicator.
 */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();
}
