/*
 * Connects MyCardActivity's coupon list field to its RecyclerView, and routes debounced clicks on
 * ivExplanation to ivExplanation. The clicked view is kept so that unbind can detach its listener.
 */
package com.galririo.app.work.ui.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galririo.app.R;

public class MyCardActivity_ViewBinding implements Unbinder {
    private MyCardActivity target;

    /**
     * This is kept only so unbind can remove the listener set in the constructor.
     */
    private View ivExplanationView;

    public MyCardActivity_ViewBinding(MyCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyCardActivity_ViewBinding(final MyCardActivity target, View source) {
        this.target = target;

        View view;
        target.mRvCard = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'mRvCard'", RecyclerView.class);
        // This throws if the layout has no ivExplanation view, so the handler is always wired.
        view = Utils.findRequiredView(source, R.id.ivExplanation, "method 'ivExplanation'");
        ivExplanationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivExplanation();
            }
        });
    }

    @Override
    public void unbind() {
        MyCardActivity target = this.target;
        // A second unbind throws, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvCard = null;

        // Clearing the listener drops the last reference from the view to the activity.
        ivExplanationView.setOnClickListener(null);
        ivExplanationView = null;
    }
}
