/*
 * Butter Knife binding for MyPostFragment. The constructor looks up refreshLayout and recyclerView
 * under source and assigns them to the fragment's fields, failing if either is missing or of the
 * wrong type. unbind nulls both fields and clears target, so a second unbind throws
 * IllegalStateException.
 */
package com.galririo.app.work.ui.home.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galririo.app.R;

public class MyPostFragment_ViewBinding implements Unbinder {
    private MyPostFragment target;

    @UiThread
    public MyPostFragment_ViewBinding(MyPostFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyPostFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
