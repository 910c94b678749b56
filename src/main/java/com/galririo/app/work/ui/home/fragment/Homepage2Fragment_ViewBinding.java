/*
 * Connects the learning page fragment's refresh layout, three lists, schedule count label and
 * state layout to its fields. It also sends clicks on the "all" link and the service icon to
 * goCourseTable and ivService. The constructor runs first and must find every id in the layout.
 * unbind then clears those fields and listeners, exactly once.
 */
package com.galririo.app.work.ui.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.galririo.app.R;
import com.galririo.app.common.widgets.DataStateLayout;

/**
 * A null target after unbind marks the bindings as cleared.
 */
public class Homepage2Fragment_ViewBinding implements Unbinder {
    private Homepage2Fragment target;

    private View tvAllView;
    private View ivServiceView;

    @UiThread
    public Homepage2Fragment_ViewBinding(final Homepage2Fragment target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type throws here, naming the field in the message.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.rvCourseCale = Utils.findRequiredViewAsType(source, R.id.rv_course_cale, "field 'rvCourseCale'", RecyclerView.class);
        target.rvRecommendCourse = Utils.findRequiredViewAsType(source, R.id.rvRecommendCourse, "field 'rvRecommendCourse'", RecyclerView.class);
        target.rvTodayCourse = Utils.findRequiredViewAsType(source, R.id.rvTodayCourse, "field 'rvTodayCourse'", RecyclerView.class);
        target.tvScheduleCount = Utils.findRequiredViewAsType(source, R.id.tvScheduleCount, "field 'tvScheduleCount'", TextView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", DataStateLayout.class);
        // This view is used only as a click target, so it gets no field in the fragment.
        view = Utils.findRequiredView(source, R.id.tv_all, "method 'goCourseTable'");
        tvAllView = view;
        // Repeated taps before the first one is handled are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goCourseTable();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivService, "method 'ivService'");
        ivServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivService();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Homepage2Fragment target = this.target;
        // A second unbind fails here instead of calling methods on views that were already set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.rvCourseCale = null;
        target.rvRecommendCourse = null;
        target.rvTodayCourse = null;
        target.tvScheduleCount = null;
        target.stateLayout = null;

        // Removing the listeners stops the views from keeping the fragment reachable through the
        // anonymous listeners.
        tvAllView.setOnClickListener(null);
        tvAllView = null;
        ivServiceView.setOnClickListener(null);
        ivServiceView = null;
    }
}
