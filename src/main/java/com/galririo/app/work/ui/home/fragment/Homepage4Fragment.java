/*
 * Hosts a tabbed pager of forum fragments plus two entry points, one to the user's own posts and
 * one to the service screen. Setup is deferred to lazyLoadData, which builds the page list and
 * wires the tabs to the pager.
 */
package com.galririo.app.work.ui.home.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.galririo.app.R;
import com.galririo.app.common.adapter.GeneralFragmentPagerAdapter;
import com.galririo.app.common.base.BaseActivity;
import com.galririo.app.common.base.BaseMvpFragment;
import com.galririo.app.common.utils.ServiceHelper;
import com.galririo.app.work.ui.home.activity.MyBBSActivity;
import com.galririo.app.work.ui.home.presenter.Homepage4Presenter;
import com.galririo.app.work.ui.home.view.Homepage4View;

import java.util.ArrayList;
import java.util.List;

public class Homepage4Fragment extends BaseMvpFragment<Homepage4View, Homepage4Presenter> implements Homepage4View {


    @BindView(R.id.h4_tabs)
    TabLayout mTabs;
    @BindView(R.id.vp_content)
    ViewPager mVpContent;

    /**
     * The fragment and title lists are matched by index, and the pager adapter reads one page
     * title for each fragment.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    @Override
    protected int setLayoutResource() {
        return R.layout.fragment_homepage4;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Each call appends another title and fragment, so setup depends on lazyLoadData running once
     * per instance.
     */
    @Override
    protected void lazyLoadData() {
        titles.add("编辑精选");
        fragments.add(new BBSFragment());
        // Child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        mVpContent.setAdapter(new GeneralFragmentPagerAdapter(getChildFragmentManager(), fragments, titles));
        mVpContent.setOffscreenPageLimit(1);
        // setupWithViewPager builds tabs from the adapter's page titles, so it must follow
        // setAdapter.
        mTabs.setupWithViewPager(mVpContent);

    }

    @OnClick(R.id.tv_my_bbs)
    void goMyBBs(){
        BaseActivity.startOtherActivity(getContext(), MyBBSActivity.class);
    }

    @OnClick(R.id.ivService)
    void ivService() {
        ServiceHelper.go(getContext());
    }
    @Override
    protected Homepage4Presenter createPresenter() {
        return new Homepage4Presenter();
    }
}
