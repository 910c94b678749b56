/*
 * Builds a tabbed pager of article lists, with one page for each article category plus a leading
 * page for all categories. initData asks the presenter for the categories, and
 * onGetArticleCategories then creates a fragment and a custom tab for each one, gives the
 * fragments to the pager and keeps tabs and pages in step in both directions. updateTabStyle
 * changes the background, weight and colour of a tab's text as the tab gains or loses selection.
 */
package com.galririo.app.work.ui.goods.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.galririo.app.R;
import com.galririo.app.common.adapter.GeneralFragmentPagerAdapter;
import com.galririo.app.common.base.BaseMvpActivity;
import com.galririo.app.common.model.beans.ArticleCategoryBean;
import com.galririo.app.work.ui.goods.Fragment.InterpretationListFragment;
import com.galririo.app.work.ui.goods.presenter.InterpretationListPresenter;
import com.galririo.app.work.ui.goods.view.InterpretationListView;

import java.util.ArrayList;
import java.util.List;

public class InterpretationListActivity extends BaseMvpActivity<InterpretationListView, InterpretationListPresenter>implements InterpretationListView {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * The pager's pages in tab order, so index i matches tab i.
     */
    List<InterpretationListFragment> fragments;
    @BindView(R.id.inter_list_tab)
    TabLayout mInterListTab;
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        mPresenter.getArticleCategory();
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_interpretation_list;
    }

    //修改默认tab的样式
    private void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        // Works only for tabs whose custom view contains tab_content, which holds for every tab
        // created below.
        TextView tv = tab.getCustomView().findViewById(R.id.tab_content);
        tv.setBackground(isSelected ? getResources().getDrawable(R.drawable.shape_app_button_blue) : getResources().getDrawable(R.drawable.shape_tab_default));
        tv.setTypeface(isSelected ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.DEFAULT);
        tv.setTextColor(isSelected ? Color.WHITE : getResources().getColor(R.color.colorTabDefault));
    }

    @Override
    protected InterpretationListPresenter createPresenter() {
        return new InterpretationListPresenter();
    }

    @Override
    public void onGetArticleCategories(List<ArticleCategoryBean> list) {
        // A null list leaves the screen with no tabs or pages, while an empty list still produces
        // the single all-categories tab.
        if(list==null){
            return;
        }
        fragments = new ArrayList<>();
        //监听tab变化
        mInterListTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

          @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
                // Paging is skipped when no fragment exists.
                if (fragments.size() == 0) return;
                viewPager.setCurrentItem(tab.getPosition());

            }



            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Runs list.size()+1 times; with two categories, position 0 uses id "0" titled "全部", and
        // positions 1 and 2 use list items 0 and 1.
        for(int position = 0;position<list.size()+1;position++){
            String categoryId;
            String title;
            if(position==0){
                categoryId = "0";
                title = "全部";
            }else{
                ArticleCategoryBean bean = list.get(position-1);
                categoryId = bean.getId();
                title = bean.getTitle();
            }
            // The fragment and the tab are added at the same position, so each tab index equals
            // its page index.
            fragments.add(InterpretationListFragment.newInstance(categoryId));
            TabLayout.Tab currTab = mInterListTab.newTab();
            mInterListTab.addTab(currTab.setCustomView(R.layout.item_tab_layout));
            TextView tv = currTab.getCustomView().findViewById(R.id.tab_content);
            tv.setText(title);
        }
        // A limit equal to the page count keeps every page retained by the pager instead of
        // destroyed when it is off screen.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new GeneralFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting the tab of the page just shown comes back as a reselect, which does
                // nothing, so tab and page updates do not bounce between each other.
                mInterListTab.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }
}
