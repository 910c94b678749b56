package com.galririo.app.work.ui.goods;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.galririo.app.R;
import com.galririo.app.common.adapter.GeneralFragmentPagerAdapter;
import com.galririo.app.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts two tabs, all explanations and wrong-question explanations. The ids are passed through
 * static fields.
 */
public class ExciseExplanationActivity extends BaseActivity {

    /**
     * 全部解析
     */
    public static final int TYPE_ALL_EXPLANATION = 10;
    /**
     * 错题解析
     */
    public static final int TYPE_ERROR_EXPLANATION = 11;

    int pageType;

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    /**
     * Set by start before the activity launches and read by ExciseExplanationFragment.initView.
     * They stay set until the next start; after the process was gone, initView takes them back
     * from the intent.
     */
    public static List<String> allIds;
    public static List<String> errorIds;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        if (allIds == null) {
            allIds = getIntent().getStringArrayListExtra("allIds");
            errorIds = getIntent().getStringArrayListExtra("errorIds");
        }
        // Any value other than TYPE_ALL_EXPLANATION opens the second tab.
        pageType = getIntent().getIntExtra("page_type", TYPE_ALL_EXPLANATION);

        titles.add("全部解析");
        titles.add("错题解析");

        fragments.add(ExciseExplanationFragment.newInstance(TYPE_ALL_EXPLANATION));
        fragments.add(ExciseExplanationFragment.newInstance(TYPE_ERROR_EXPLANATION));

        viewPager.setAdapter(new GeneralFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        tabLayout.setupWithViewPager(viewPager);
        // With only two pages, a limit of 1 keeps both tab fragments alive while switching.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(pageType == TYPE_ALL_EXPLANATION ? 0 : 1);
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_excise_explanation;
    }

    /**
     * The id lists are stored in static fields, and in the intent for a screen brought back after
     * the process was gone. Every launch replaces both lists.
     */
    public static void start(Context context, List<String> allIds, List<String> errorIds, int pageType) {
        Intent intent = new Intent(context, ExciseExplanationActivity.class);
        intent.putExtra("page_type", pageType);
        intent.putStringArrayListExtra("allIds", new ArrayList<>(allIds));
        intent.putStringArrayListExtra("errorIds", new ArrayList<>(errorIds));
        ExciseExplanationActivity.allIds = allIds;
        ExciseExplanationActivity.errorIds = errorIds;
        context.startActivity(intent);
    }
}
