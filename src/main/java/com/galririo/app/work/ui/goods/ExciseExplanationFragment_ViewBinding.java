/*
 * Binds the explanation fragment's pager field and wires its previous and next buttons to
 * ivPrevious and ivNext, which the fragment does not keep as fields. unbind clears the pager
 * field, removes both listeners and refuses to run twice.
 */
package com.galririo.app.work.ui.goods;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galririo.app.R;

public class ExciseExplanationFragment_ViewBinding implements Unbinder {
    private ExciseExplanationFragment target;

    /**
     * The buttons are held here only so that unbind can detach their listeners.
     */
    private View ivPreviousView;
    private View ivNextView;

    @UiThread
    public ExciseExplanationFragment_ViewBinding(final ExciseExplanationFragment target, View source) {
        this.target = target;

        View view;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        // The quoted text names the handler method in the error raised when the id is missing from
        // the layout.
        view = Utils.findRequiredView(source, R.id.ivPrevious, "method 'ivPrevious'");
        ivPreviousView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.ivPrevious();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivNext, "method 'ivNext'");
        ivNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.ivNext();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExciseExplanationFragment target = this.target;
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        this.target = null;

        target.viewPager = null;

        // Detaching the listeners keeps a later tap from calling into a fragment whose pager field
        // is now null.
        ivPreviousView.setOnClickListener(null);
        ivPreviousView = null;
        ivNextView.setOnClickListener(null);
        ivNextView = null;
    }
}
