/*
 * Butter Knife binding for NotMyPostFragment, run on the UI thread once the fragment's view
 * exists. findRequiredViewAsType throws when source has no rv_reply view or that view is not a
 * RecyclerView.
 */
package com.galririo.app.work.ui.home.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galririo.app.R;

/**
 * Connects mRvReply to R.id.rv_reply under source and nulls it in unbind. A second unbind throws
 * IllegalStateException.
 */
public class NotMyPostFragment_ViewBinding implements Unbinder {
    private NotMyPostFragment target;

    @UiThread
    public NotMyPostFragment_ViewBinding(NotMyPostFragment target, View source) {
        this.target = target;

        target.mRvReply = Utils.findRequiredViewAsType(source, R.id.rv_reply, "field 'mRvReply'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NotMyPostFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvReply = null;
    }
}
