/*
 * Connects MessageActivity's list and refresh layout fields to their views, and routes clicks on
 * message_clear to messageClear. The clear view is kept in a field so that unbind can remove its
 * click listener and drop the reference.
 */
package com.galririo.app.work.ui.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galririo.app.R;

public class MessageActivity_ViewBinding implements Unbinder {
    private MessageActivity target;

    /**
     * This is stored only so unbind can detach the listener that the constructor installs.
     */
    private View messageClearView;

    public MessageActivity_ViewBinding(MessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MessageActivity_ViewBinding(final MessageActivity target, View source) {
        this.target = target;

        View view;
        target.mRvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'mRvMessage'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.message_clear, "method 'messageClear'");
        messageClearView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so quick taps do not open several
        // confirm dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.messageClear();
            }
        });
    }

    @Override
    public void unbind() {
        MessageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvMessage = null;
        target.refreshLayout = null;

        // The listener is removed before the reference is dropped, so the view no longer holds the
        // target activity.
        messageClearView.setOnClickListener(null);
        messageClearView = null;
    }
}
