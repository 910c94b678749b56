package com.galririo.app.common.widgets.titlebar;

import android.text.TextUtils;

/**
 * One entry of the title bar's right-hand menu: a title, an icon (drawable resource, 0 for none)
 * or both, and the action run when it is tapped.
 */
public class TitleMenuItem {

    private final CharSequence title;
    private final int icon;
    private final ClickCallback clickCallback;

    public TitleMenuItem(CharSequence title, int icon, ClickCallback clickCallback) {
        this.title = title;
        this.icon = icon;
        this.clickCallback = clickCallback;
    }

    public CharSequence getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public boolean hasTitle() {
        return !TextUtils.isEmpty(title);
    }

    public boolean hasIcon() {
        return icon != 0;
    }

    public ClickCallback getClickCallback() {
        return clickCallback;
    }

    public interface ClickCallback {
        void onClick();
    }
}
