package com.galririo.app.common.base;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 禁止纵向滚动的 LinearLayoutManager, for lists laid out in full inside a scrolling parent.
 */
public class NoScrollLinearLayoutManager extends LinearLayoutManager {

    public NoScrollLinearLayoutManager(Context context) {
        super(context);
    }

    public NoScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
