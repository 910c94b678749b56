/*
 * Hosts three course-list pages (all, completed, not completed) for one course kind, paged by a
 * ViewPager under a tab indicator. newInstance stores the kind in the arguments. initView reads
 * the kind, creates the child pages once and wires the pager and tabs together. onParentRefresh
 * sends a reload only to the page currently shown.
 */
package com.galririo.app.work.ui.home.fragment;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.galririo.app.R;
import com.galririo.app.common.adapter.GeneralFragmentPagerAdapter;
import com.galririo.app.common.base.BaseMvpFragment;
import com.galririo.app.common.widgets.magicindicator.IndicatorCommonAdapter;
import com.galririo.app.common.widgets.magicindicator.MagicIndicator;
import com.galririo.app.common.widgets.magicindicator.ViewPagerHelper;
import com.galririo.app.common.widgets.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.galririo.app.work.ui.home.presenter.MyCoursePresenter;
import com.galririo.app.work.ui.home.view.MyCourseView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyCourseFragment extends BaseMvpFragment<MyCourseView, MyCoursePresenter> implements MyCourseView {
    /**
     * Passed in as pageType and handed to each child as its parentType. A child opens video
     * details only when its value equals TYPE_VIDEO; any other value opens document details.
     */
    public static final int TYPE_VIDEO = 201;//视频
    public static final int TYPE_DOCS = 202;//文档
    @BindView(R.id.my_course_vp)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    private int pageType;
    /**
     * Belongs to the fragment instance, not its view, so the list outlives a view that is
     * destroyed and rebuilt.
     */
    List<MyCourseItemFragment> fragments = new ArrayList<>();


    /**
     * The kind goes into the arguments Bundle, which initView reads. A fragment built without this
     * factory has no arguments to read.
     */
    public static MyCourseFragment newInstance(int pageType) {
        MyCourseFragment fragment = new MyCourseFragment();
        Bundle args = new Bundle();
        args.putInt("pageType", pageType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoadData() {
    }

    @Override
    protected void initData() {


    }

    @Override
    protected int setLayoutResource() {
        return R.layout.fragment_my_course;
    }

    @Override
    protected void initView() {
        pageType = getArguments().getInt("pageType");
        // Page order must match the tab titles below: index 0 all, 1 completed, 2 not completed.
        // A recreated view keeps the three pages, which the child fragment manager still holds.
        if (fragments.isEmpty()) {
            fragments.add(MyCourseItemFragment.newInstance(pageType, MyCourseItemFragment.TYPE_ALL));
            fragments.add(MyCourseItemFragment.newInstance(pageType, MyCourseItemFragment.TYPE_COMPLETED));
            fragments.add(MyCourseItemFragment.newInstance(pageType, MyCourseItemFragment.TYPE_NOT_COMPLETED));
        }
        viewPager.setAdapter(new GeneralFragmentPagerAdapter(getChildFragmentManager(), fragments));
        // A limit of 2 with three pages keeps every page alive. From page 0, pages 1 and 2 both
        // lie within 2 steps.
        viewPager.setOffscreenPageLimit(2);

        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdjustMode(true);
        // The titles follow the page order: index 0 for all, 1 for completed, 2 for not completed.
        IndicatorCommonAdapter indicatorAdapter = new IndicatorCommonAdapter(Arrays.asList("全部", "已完成", "未完成"));
        indicatorAdapter
                .setTextSize(15)
                .setIndicatorColor(0xFF00AAFF)
                .setDefaultColor(0xFF666666)
                .setSelectedColor(0xFF00AAFF)
                .setMinimumTextScale(1f);
        navigator.setAdapter(indicatorAdapter);
        indicator.setNavigator(navigator);
        // Tab clicks move the pager, and ViewPagerHelper.bind links the indicator to the pager.
        indicatorAdapter.setOnTabClickListener(position -> viewPager.setCurrentItem(position));
        ViewPagerHelper.bind(indicator, viewPager);
    }

    @Override
    protected MyCoursePresenter createPresenter() {
        return new MyCoursePresenter();
    }

    public void onParentRefresh() {
        // Returns early while the list is empty. Otherwise the pager's current index is used as
        // the list index, which depends on the list and the adapter keeping the same order.
        if (fragments.size() == 0) return;
        fragments.get(viewPager.getCurrentItem()).onParentRefresh();
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
    }
}
