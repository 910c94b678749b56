/*
 * Connects MatchNeedToKnowActivity's layout to its WebView field and its confirm and cancel
 * handlers. The constructor stores the found WebView on the activity and attaches debouncing
 * listeners that call tvConfirm and tvCancel. unbind clears the field and removes both listeners,
 * and throws if called a second time.
 */
package com.galririo.app.work.ui.home.match;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galririo.app.R;

public class MatchNeedToKnowActivity_ViewBinding implements Unbinder {
    private MatchNeedToKnowActivity target;

    /**
     * Kept only so unbind can remove the listeners.
     */
    private View tvCancelView;

    private View tvConfirmView;

    public MatchNeedToKnowActivity_ViewBinding(MatchNeedToKnowActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MatchNeedToKnowActivity_ViewBinding(final MatchNeedToKnowActivity target, View source) {
        this.target = target;

        View view;
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'tvConfirm'");
        tvConfirmView = view;
        // Debouncing drops a rapid second tap, so confirm does not run the callback twice from one
        // double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvConfirm();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCancel, "method 'tvCancel'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvCancel();
            }
        });
    }

    @Override
    public void unbind() {
        MatchNeedToKnowActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;

        // Removing the listeners stops clicks from reaching the target once bindings are cleared.
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
