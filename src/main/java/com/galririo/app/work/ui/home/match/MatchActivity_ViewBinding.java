/*
 * Connects MatchActivity's layout to its fields and click handlers. The constructor finds the
 * pager and title view, stores them on the activity, and attaches debouncing click listeners for
 * submit, previous, next and answer sheet that call the matching activity methods. unbind undoes
 * this once, clearing the fields and removing the listeners.
 */
package com.galririo.app.work.ui.home.match;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galririo.app.R;

public class MatchActivity_ViewBinding implements Unbinder {
    private MatchActivity target;

    /**
     * The clickable views are kept only so unbind can remove their listeners.
     */
    private View answerSheetView;

    private View examinationSubmitView;

    private View ivNextView;

    private View ivPreviousView;

    public MatchActivity_ViewBinding(MatchActivity target) {
        // Binds against the activity's decor view, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MatchActivity_ViewBinding(final MatchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field in its message, when the id is missing
        // or the view has another type.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", ViewPager.class);
        target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tvTitleBarTitle, "field 'tvTitleBarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.examination_submit, "method 'examinationSubmit'");
        examinationSubmitView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not run
        // examinationSubmit twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.examinationSubmit();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivPrevious, "method 'ivPrevious'");
        ivPreviousView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivPrevious();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivNext, "method 'ivNext'");
        ivNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivNext();
            }
        });
        view = Utils.findRequiredView(source, R.id.answer_sheet, "method 'answerSheet'");
        answerSheetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.answerSheet();
            }
        });
    }

    @Override
    public void unbind() {
        MatchActivity target = this.target;
        // The target is nulled first, so a second unbind throws instead of clearing views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tvTitleBarTitle = null;

        examinationSubmitView.setOnClickListener(null);
        examinationSubmitView = null;
        ivPreviousView.setOnClickListener(null);
        ivPreviousView = null;
        ivNextView.setOnClickListener(null);
        ivNextView = null;
        answerSheetView.setOnClickListener(null);
        answerSheetView = null;
    }
}
