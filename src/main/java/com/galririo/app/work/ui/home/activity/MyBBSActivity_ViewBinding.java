/*
 * Connects MyBBSActivity's TabLayout and ViewPager fields to their views. It wires two separate
 * views, tv_my_bbs_quest and ivQuill, to the same myBBSQuest handler. Each of these views gets its
 * own debounced listener and its own stored reference, so unbind can detach both.
 */
package com.galririo.app.work.ui.home.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galririo.app.R;

public class MyBBSActivity_ViewBinding implements Unbinder {
    private MyBBSActivity target;

    /**
     * There is one field per clickable view, because each has its own listener that unbind must
     * remove.
     */
    private View tvMyBbsQuestView;
    private View ivQuillView;

    public MyBBSActivity_ViewBinding(MyBBSActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The parameter is final because the anonymous listeners below capture it.
     */
    public MyBBSActivity_ViewBinding(final MyBBSActivity target, View source) {
        this.target = target;

        View view;
        target.mBBSTabs = Utils.findRequiredViewAsType(source, R.id.my_bbs_tabs, "field 'mBBSTabs'", TabLayout.class);
        target.mBBSVP = Utils.findRequiredViewAsType(source, R.id.my_bbs_vp, "field 'mBBSVP'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_my_bbs_quest, "method 'myBBSQuest'");
        tvMyBbsQuestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myBBSQuest();
            }
        });
        // view is reused for the second lookup; the first view stays reachable through
        // tvMyBbsQuestView.
        view = Utils.findRequiredView(source, R.id.ivQuill, "method 'myBBSQuest'");
        ivQuillView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myBBSQuest();
            }
        });
    }

    @Override
    public void unbind() {
        MyBBSActivity target = this.target;
        // Calling unbind a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBBSTabs = null;
        target.mBBSVP = null;

        // Both listeners are cleared, since each one captures the activity.
        tvMyBbsQuestView.setOnClickListener(null);
        tvMyBbsQuestView = null;
        ivQuillView.setOnClickListener(null);
        ivQuillView = null;
    }
}
