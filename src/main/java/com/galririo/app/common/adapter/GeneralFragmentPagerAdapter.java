/*
 * Backs a ViewPager with a fixed list of fragments and optional tab titles, handing fragments to
 * FragmentPagerAdapter by position. Titles use the same index as fragments. notifyTitle changes
 * one title in place and then calls notifyDataSetChanged, so anything showing the tabs reads
 * getPageTitle again.
 */
package com.galririo.app.common.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class GeneralFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<? extends Fragment> mBaseFragmentList;
    private List<String> mTitles;

    public GeneralFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        mBaseFragmentList = fragments;
    }

    public GeneralFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm);
        mBaseFragmentList = fragments;
        mTitles = titles;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A missing title list or a position past its end gives an empty title, so the title list
        // may be shorter than the fragment list: with two titles and three pages, page 2 shows no
        // title.
        if(mTitles!=null && mTitles.size()>position){
            return mTitles.get(position);
        }
        return "";
    }

    @Override
    public Fragment getItem(int position) {
        return mBaseFragmentList.get(position);
    }

    /**
     * The page that the fragment manager restored for position of the pager pagerId, or null when
     * there is none: FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>".
     */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T restoredPage(FragmentManager fm, int pagerId, int position) {
        return (T) fm.findFragmentByTag("android:switcher:" + pagerId + ":" + position);
    }

    @Override
    public int getCount() {
        return mBaseFragmentList.size();
    }

    /**
     * 修改pager title
     */
    public void notifyTitle(int index, String title){
        // Needs an adapter built with the titles constructor. An index out of range is ignored and
        // triggers no notify.
        if(index>=0 && index< mTitles.size()){
            mTitles.set(index, title);
            notifyDataSetChanged();
        }
    }
}
