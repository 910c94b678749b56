package com.galririo.app.work.ui.home.match;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galririo.app.R;

/**
 * Connects MatchActivity's view fields and click methods to views found under source. unbind()
 * reverses this.
 */
public class MatchActivity_ViewBinding implements Unbinder {
    private MatchActivity target;

    private View view2131296337;

    private View view2131296469;

    private View view2131296585;

    private View view2131296590;

    public MatchActivity_ViewBinding(MatchActivity target) {
        // Binds against the window's decor view, so the layout must already be set. Each required
        // view must exist or binding fails.
        this(target, target.getWindow().getDecorView());
    }

    public MatchActivity_ViewBinding(final MatchActivity target, View source) {
        this.target = target;

        View view;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", ViewPager.class);
        target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tvTitleBarTitle, "field 'tvTitleBarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.examination_submit, "method 'examinationSubmit'");
        view2131296469 = view;
        // DebouncingOnClickListener ignores further clicks until the next main-loop pass, so a
        // double tap runs examinationSubmit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.examinationSubmit();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivPrevious, "method 'ivPrevious'");
        view2131296590 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivPrevious();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivNext, "method 'ivNext'");
        view2131296585 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivNext();
            }
        });
        view = Utils.findRequiredView(source, R.id.answer_sheet, "method 'answerSheet'");
        view2131296337 = view;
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
        // Bindings can be cleared only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tvTitleBarTitle = null;

        // Listeners are removed so the views stop referencing the activity.
        view2131296469.setOnClickListener(null);
        view2131296469 = null;
        view2131296590.setOnClickListener(null);
        view2131296590 = null;
        view2131296585.setOnClickListener(null);
        view2131296585 = null;
        view2131296337.setOnClickListener(null);
        view2131296337 = null;
    }
}
