package com.galririo.app.common.widgets.titlebar;

import android.view.View;

/**
 * Handles taps on the title bar's left and right icons.
 */
public interface ButtonHandler {

    void onLeftClick(View view);

    void onRightClick(View view);
}
