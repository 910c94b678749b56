/*
 * Connects AnswerAnalysisActivity to its layout. It looks up the tab layout and the pager into the
 * activity's fields, and it sends clicks on the answer_sheet view to answerSheet. unbind undoes
 * all of this and may run only once.
 */
package com.galririo.app.work.ui.user.activivy;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galririo.app.R;

public class AnswerAnalysisActivity_ViewBinding implements Unbinder {
    private AnswerAnalysisActivity target;

    private View answerSheetView;

    public AnswerAnalysisActivity_ViewBinding(AnswerAnalysisActivity target) {
        // Without an explicit root view, lookups start from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public AnswerAnalysisActivity_ViewBinding(final AnswerAnalysisActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws at once if the id is absent or has another view type,
        // naming the field in the message.
        target.mTabAnalysis = Utils.findRequiredViewAsType(source, R.id.answer_analysis_tab, "field 'mTabAnalysis'", TabLayout.class);
        target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);

        answerSheetView = Utils.findRequiredView(source, R.id.answer_sheet, "method 'answerSheet'");

        // DebouncingOnClickListener drops a click that follows another too quickly, so a fast
        // double tap does not run answerSheet twice.
        answerSheetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.answerSheet();
            }
        });
    }


    @Override
    public void unbind() {
        AnswerAnalysisActivity target = this.target;
        // A second call throws because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabAnalysis = null;
        target.mVpContent = null;
        answerSheetView.setOnClickListener(null);
        answerSheetView = null;
    }
}
