/*
 * Shows a pager of question reviews for one id list, either all answered questions or only the
 * wrong ones, chosen by the type argument. initView picks the list from the static fields on
 * ExciseExplanationActivity. lazyLoadData asks the presenter for the analyses of those ids, and
 * onObjectiveExciseAnalysis turns each returned bean into an ExciseExplainDetailFragment page. The
 * previous and next buttons step through the pages without animation.
 */
package com.galririo.app.work.ui.goods;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.galririo.app.R;
import com.galririo.app.common.adapter.GeneralFragmentPagerAdapter;
import com.galririo.app.common.base.BaseMvpFragment;
import com.galririo.app.common.model.beans.ExciseExplainBean;
import com.galririo.app.common.utils.ArrayHelper;
import com.galririo.app.work.ui.goods.presenter.ExciseExplanationFragmentPresenter;
import com.galririo.app.work.ui.goods.view.ExciseExplanationFragmentView;

import java.util.ArrayList;
import java.util.List;

public class ExciseExplanationFragment extends BaseMvpFragment<ExciseExplanationFragmentView, ExciseExplanationFragmentPresenter> implements ExciseExplanationFragmentView {
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private int type;
    List<Fragment> fragments;
    /**
     * Refers to the activity's static list, not a copy; a later ExciseExplanationActivity.start
     * assigns new lists to the statics, but this field keeps the one read in initView.
     */
    private List<String> idList;

    public static ExciseExplanationFragment newInstance(int type) {
        ExciseExplanationFragment fragment = new ExciseExplanationFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("type", type);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void lazyLoadData() {
        // The ids go to the presenter as one string: ArrayHelper.concatBy joins them with commas,
        // and the result is wrapped in square brackets.
        getPresenter().objectiveExciseAnalysis("[" + ArrayHelper.concatBy(idList, ",") + "]");
    }

    @Override
    protected void initView() {
        fragments = new ArrayList<>();

        type = getArguments().getInt("type");
        // Any type other than TYPE_ALL_EXPLANATION falls through to the error list.
        if (type == ExciseExplanationActivity.TYPE_ALL_EXPLANATION) {
            idList = ExciseExplanationActivity.allIds;
        } else {
            idList = ExciseExplanationActivity.errorIds;
        }
    }

    @Override
    protected int setLayoutResource() {
        return R.layout.fragment_excise_explanation;
    }

    @Override
    protected ExciseExplanationFragmentPresenter createPresenter() {
        return new ExciseExplanationFragmentPresenter();
    }

    @Override
    public void onObjectiveExciseAnalysis(List<ExciseExplainBean> list) {
        if (list != null) {
            for (ExciseExplainBean bean : list) {
                fragments.add(ExciseExplainDetailFragment.newInstance(bean, false));
            }
            // ViewPager raises a limit below one to one, so an empty result still works; for N
            // pages, a limit of N keeps every page alive once it has been built.
            viewPager.setOffscreenPageLimit(fragments.size());
            viewPager.setAdapter(new GeneralFragmentPagerAdapter(getChildFragmentManager(), fragments));
        }
    }

    @OnClick(R.id.ivPrevious)
    void ivPrevious() {
        switchPage(-1);
    }

    @OnClick(R.id.ivNext)
    void ivNext() {
        switchPage(1);
    }

    private void switchPage(int offset) {
        if (fragments.size() == 0) {return;}

        // For example, with 5 pages and the last one (index 4) showing, next gives 5, which fails
        // the bound check, so the button does nothing.
        int index = viewPager.getCurrentItem() + offset;
        if (index >= 0 && index <= fragments.size()-1) {
            viewPager.setCurrentItem(index, false);
        }
    }
}
