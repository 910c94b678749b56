/*
 * Connects the home page fragment's layout views to its fields and routes six views' clicks to its
 * methods. The constructor looks up each view in the inflated layout, assigns it to the fragment,
 * and installs debouncing click listeners that call the fragment back. unbind undoes this once the
 * fragment's view is gone: it nulls the fragment's view fields and detaches every listener. The
 * two calls must happen in that order, and unbind may run only once per binding.
 */
package com.galririo.app.work.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galririo.app.R;
import com.galririo.app.common.widgets.DataStateLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

/**
 * Holds the fragment only between construction and unbind, so a null target means the bindings are
 * already cleared.
 */
public class Homepage1Fragment_ViewBinding implements Unbinder {
    private Homepage1Fragment target;

    /**
     * Only views that received a click listener are kept, because unbind needs them again to
     * remove those listeners.
     */
    private View h1LawMoreView;
    private View llActivityContainerView;
    private View h1SimlatorView;
    private View ivMatchView;
    private View ivServiceView;
    private View moreReadView;

    /**
     * Must run on the UI thread with a layout that contains every listed id; the fragment fields
     * must be non-private, since they are assigned directly.
     */
    @UiThread
    public Homepage1Fragment_ViewBinding(final Homepage1Fragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // and the quoted text names the field in that error message.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'mBanner'", Banner.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.circleindicator, "field 'mIndicator'", CircleIndicator.class);
        target.mFlipper = Utils.findRequiredViewAsType(source, R.id.flipper, "field 'mFlipper'", ViewFlipper.class);
        target.mRvCourse = Utils.findRequiredViewAsType(source, R.id.rvCourse, "field 'mRvCourse'", RecyclerView.class);
        target.mRvInterPretation = Utils.findRequiredViewAsType(source, R.id.rv_Interpretation, "field 'mRvInterPretation'", RecyclerView.class);
        target.mRvLaw = Utils.findRequiredViewAsType(source, R.id.rv_law, "field 'mRvLaw'", RecyclerView.class);
        // One lookup serves both purposes: the view is cast into the fragment's field and also
        // becomes the click target, so the description names both the field and the method.
        view = Utils.findRequiredView(source, R.id.h1_law_more, "field 'tvLawCount' and method 'lawMore'");
        target.tvLawCount = Utils.castView(view, R.id.h1_law_more, "field 'tvLawCount'", TextView.class);
        h1LawMoreView = view;
        // The debouncing listener drops extra taps that arrive before the first one is handled, so
        // a quick double tap runs lawMore once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.lawMore();
            }
        });
        target.mRvResearch = Utils.findRequiredViewAsType(source, R.id.rv_research, "field 'mRvResearch'", RecyclerView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", DataStateLayout.class);
        view = Utils.findRequiredView(source, R.id.llActivityContainer, "field 'llActivityContainer' and method 'llActivityContainer'");
        target.llActivityContainer = Utils.castView(view, R.id.llActivityContainer, "field 'llActivityContainer'", LinearLayout.class);
        llActivityContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.llActivityContainer();
            }
        });
        target.ivActivityImage = Utils.findRequiredViewAsType(source, R.id.ivActivityImage, "field 'ivActivityImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.h1_simlator, "field 'ivSimExamPoster' and method 'goSimulator'");
        target.ivSimExamPoster = Utils.castView(view, R.id.h1_simlator, "field 'ivSimExamPoster'", ImageView.class);
        h1SimlatorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goSimulator();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivMatch, "field 'ivMatch' and method 'ivMatch'");
        target.ivMatch = Utils.castView(view, R.id.ivMatch, "field 'ivMatch'", ImageView.class);
        ivMatchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivMatch();
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // ivService and more_read have no matching field in the fragment; they are looked up only
        // to attach a click handler.
        view = Utils.findRequiredView(source, R.id.ivService, "method 'ivService'");
        ivServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivService();
            }
        });
        view = Utils.findRequiredView(source, R.id.more_read, "method 'moreRead'");
        moreReadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.moreRead();
            }
        });
    }

    /**
     * Subclasses that override this must call it, or the fragment keeps references to views that
     * no longer exist.
     */
    @Override
    @CallSuper
    public void unbind() {
        Homepage1Fragment target = this.target;
        // A second unbind fails here instead of dereferencing the already cleared view fields
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else, so even a failure later in this method
        // leaves the binding marked as cleared.
        this.target = null;

        target.mBanner = null;
        target.mIndicator = null;
        target.mFlipper = null;
        target.mRvCourse = null;
        target.mRvInterPretation = null;
        target.mRvLaw = null;
        target.tvLawCount = null;
        target.mRvResearch = null;
        target.stateLayout = null;
        target.llActivityContainer = null;
        target.ivActivityImage = null;
        target.ivSimExamPoster = null;
        target.ivMatch = null;
        target.refreshLayout = null;

        // Each anonymous listener captures the fragment, so removing it stops a view that outlives
        // this binding from holding the fragment.
        h1LawMoreView.setOnClickListener(null);
        h1LawMoreView = null;
        llActivityContainerView.setOnClickListener(null);
        llActivityContainerView = null;
        h1SimlatorView.setOnClickListener(null);
        h1SimlatorView = null;
        ivMatchView.setOnClickListener(null);
        ivMatchView = null;
        ivServiceView.setOnClickListener(null);
        ivServiceView = null;
        moreReadView.setOnClickListener(null);
        moreReadView = null;
    }
}
