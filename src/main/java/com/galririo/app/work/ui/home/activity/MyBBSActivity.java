/*
 * Shows three tabs of MyPostFragment, created with the arguments 1, 2 and 3. The tabs are paired
 * by index with the titles 已答复, 未答复 and 收藏. One GeneralFragmentPagerAdapter holds both lists, and
 * the TabLayout takes its tab labels from that adapter. The quest text and the quill icon both
 * open PublishProblemActivity.
 */
package com.galririo.app.work.ui.home.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.galririo.app.R;
import com.galririo.app.common.adapter.GeneralFragmentPagerAdapter;
import com.galririo.app.common.base.BaseMvpActivity;
import com.galririo.app.work.ui.home.fragment.MyPostFragment;
import com.galririo.app.work.ui.home.presenter.MyBBSPresenter;
import com.galririo.app.work.ui.home.view.MyBBSView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的论坛
 */

public class MyBBSActivity extends BaseMvpActivity<MyBBSView, MyBBSPresenter> implements MyBBSView {


    @BindView(R.id.my_bbs_tabs)
    TabLayout mBBSTabs;
    @BindView(R.id.my_bbs_vp)
    ViewPager mBBSVP;

    /**
     * fragments and titles are parallel lists; the entry at index i of each describes the same
     * tab, so both must be added in the same order.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    @Override
    protected void initView() {
        titles.add("已答复");
        titles.add("未答复");
        titles.add("收藏");

        Fragment myPostFragment1 = MyPostFragment.newInstance(1);
        Fragment myPostFragment2 = MyPostFragment.newInstance(2);
        Fragment myPostFragment3 = MyPostFragment.newInstance(3);

        fragments.add(myPostFragment1);
        fragments.add(myPostFragment2);
        fragments.add(myPostFragment3);

        // 设置适配器
        mBBSVP.setAdapter(new GeneralFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // With three pages, a limit of 2 keeps both of the other pages alive from any position.
        mBBSVP.setOffscreenPageLimit(2);
        // This must come after setAdapter, so the tabs are built from the adapter's page titles.
        mBBSTabs.setupWithViewPager(mBBSVP);
    }

    /**
     * Both ids share this one handler.
     */
    @OnClick({R.id.tv_my_bbs_quest, R.id.ivQuill})
    void myBBSQuest() {
        startOtherActivity(this, PublishProblemActivity.class);
    }

    @Override
    protected MyBBSPresenter createPresenter() {
        return new MyBBSPresenter();
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_my_b_b_s;
    }

    @Override
    protected void initData() {

    }
}
