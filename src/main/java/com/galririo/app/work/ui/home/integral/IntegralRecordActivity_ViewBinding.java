/*
 * Butter Knife binding for IntegralRecordActivity. The one-argument constructor searches the
 * window's decor view, so it must run after the content view is set. The two-argument constructor
 * assigns refreshLayout and rvRecord, failing if either is missing or of the wrong type. unbind
 * nulls both fields and clears target, so calling it twice throws IllegalStateException.
 */
package com.galririo.app.work.ui.home.integral;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galririo.app.R;

public class IntegralRecordActivity_ViewBinding implements Unbinder {
    private IntegralRecordActivity target;

    @UiThread
    public IntegralRecordActivity_ViewBinding(IntegralRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralRecordActivity_ViewBinding(IntegralRecordActivity target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rvRecord, "field 'rvRecord'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        IntegralRecordActivity target = this.target;
        // target is cleared before the fields, which is what this check tests on any later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.rvRecord = null;
    }
}
