/*
 * Shows forum categories as a row of tabs above a pager with one post list per category.
 * lazyLoadData shows the loading layout and asks the presenter for the categories, and the result
 * comes back through onGetForumCategories. That method builds a page and a tab for each category,
 * plus a leading "all" tab with id "0". It then links the two controls: selecting a tab moves the
 * pager, and swiping the pager selects the tab. Network failures show the error layout, and its
 * retry button runs lazyLoadData again.
 */
package com.galririo.app.work.ui.home.fragment;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.galririo.app.R;
import com.galririo.app.common.adapter.GeneralFragmentPagerAdapter;
import com.galririo.app.common.base.BaseMvpFragment;
import com.galririo.app.common.model.beans.ForumCategoryBean;
import com.galririo.app.common.widgets.DataStateLayout;
import com.galririo.app.work.ui.home.presenter.BBSPresenter;
import com.galririo.app.work.ui.home.view.BBSView;

import java.util.ArrayList;
import java.util.List;

/***
 * <p>
 * 论坛
 ***/
public class BBSFragment extends BaseMvpFragment<BBSView,BBSPresenter> implements BBSView {
    @BindView(R.id.bbs_tabs)
    TabLayout mBBSTabs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.stateLayout)
    DataStateLayout stateLayout;
    private List<String> mTitle = new ArrayList<>();
    /**
     * Null until the first category result arrives, and one page per tab after that, in the same
     * order as the tabs.
     */
    private ArrayList<BBsItemFragment> fragments;

    @Override
    protected void lazyLoadData() {
        stateLayout.showLoadingLayout();
        getData();
    }

    private void getData(){
        getPresenter().getForumCategory();
    }

    @Override
    protected void initView() {
        // Retry goes through lazyLoadData, so the loading layout is shown again before the new
        // request.
        stateLayout.setOnTryAgainListener(this::lazyLoadData);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayoutResource() {
        return R.layout.fragment_bbs;
    }

    @Override
    protected BBSPresenter createPresenter() {
        return new BBSPresenter();
    }

    @Override
    public void onGetForumCategories(List<ForumCategoryBean> forumCategoryList) {
        // The content layout is shown even when the list is null, so a null result leaves an empty
        // tab bar rather than the loading layout.
        stateLayout.showContentLayout();

        if(forumCategoryList==null){return;}
        fragments = new ArrayList<>();
        // The listener is added before any tab exists. TabLayout selects the first tab while
        // adding it, so only this order gives that tab its selected style.
        mBBSTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab , true);
                // Pages are added before their tabs, so during the loop this sees a partly filled
                // list, and the pager has no adapter yet.
                if(fragments.size()==0){return;}
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab , false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // the first tab ("all") is prepended before the categories
        for(int i = 0; i<forumCategoryList.size()+1; i++){
            // Each category sits one place after its tab, because of the "all" tab. With 3
            // categories the loop runs 4 times, and tab 2 reads category index 1.
            String id="";String title = "";
            if(i==0){id="0";title="全部";}else{
                ForumCategoryBean item = forumCategoryList.get(i-1);
                id = item.getId();
                title = item.getTitle();
            }
            fragments.add(BBsItemFragment.newInstance(id));
            TabLayout.Tab tab = mBBSTabs.newTab();
            // The custom view is set in the same call that adds the tab. updateTabStyle, which
            // runs when the first tab is selected on add, can then find tab_content.
            mBBSTabs.addTab(tab.setCustomView(R.layout.item_tab_layout));
            TextView tabContent = tab.getCustomView().findViewById(R.id.tab_content);
            tabContent.setText(title);
        }

        // A limit equal to the page count keeps every list alive, so switching tabs does not
        // reload or lose scroll position.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new GeneralFragmentPagerAdapter(getChildFragmentManager(), fragments));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting the tab runs onTabSelected, which calls setCurrentItem with the page
                // that is already current.
                mBBSTabs.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Selected tabs get the blue stroke background, bold text and a fixed blue colour. Unselected
     * tabs go back to the default drawable, typeface and colour resource.
     */
    private void updateTabStyle(TabLayout.Tab tab , boolean selected){
        TextView tabContent = tab.getCustomView().findViewById(R.id.tab_content);
            tabContent.setBackground(getResources().getDrawable(selected?R.drawable.shape_app_button_blue_stroke:R.drawable.shape_tab_default));
            tabContent.setTypeface(selected?Typeface.defaultFromStyle(Typeface.BOLD):Typeface.DEFAULT);
            tabContent.setTextColor(selected?0xff17a1ff:getResources().getColor(R.color.colorTabDefault));
    }

    @Override
    public void onNoNetwork() {
        stateLayout.showErrorLayout();
    }

    @Override
    public void onNetworkTimeout() {
        stateLayout.showErrorLayout();
    }
}
