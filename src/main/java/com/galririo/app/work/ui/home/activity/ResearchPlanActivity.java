package com.galririo.app.work.ui.home.activity;

import android.content.Context;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.galririo.app.R;
import com.galririo.app.common.adapter.GeneralFragmentPagerAdapter;
import com.galririo.app.common.base.BaseMvpActivity;
import com.galririo.app.common.model.beans.InvestigateBean;
import com.galririo.app.work.ui.goods.presenter.ResearchPlanPresenter;
import com.galririo.app.work.ui.goods.view.ResearchPlanView;

import java.util.ArrayList;
import java.util.List;

/**
 * description：调研方案
 */
public class ResearchPlanActivity extends BaseMvpActivity<ResearchPlanView, ResearchPlanPresenter> implements ResearchPlanView {

    private InvestigateBean investigateBean;

    private List<InvestigateBean.InvestigateItem> investigateItems;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private List<ResearchPlanFragment> fragments;

    /**
     * The bean travels as a Serializable extra under "investigateBean"; initView() reads it back
     * with the same key.
     */
    public static void start(Context context, InvestigateBean investigateBean) {
        Intent intent = new Intent(context, ResearchPlanActivity.class);
        intent.putExtra("investigateBean", investigateBean);
        context.startActivity(intent);
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_research_plan;
    }

    @Override
    protected void initView() {
        investigateBean = (InvestigateBean) getIntent().getSerializableExtra("investigateBean");

        fragments = new ArrayList<>();
        investigateItems = investigateBean.getList();
        // There is one page per survey item, in list order. That order also fixes the order of the
        // answers sent on submit. After a re-creation the pager shows the page restored under its
        // tag, so that one is kept instead of a new one.
        for (InvestigateBean.InvestigateItem item : investigateItems) {
            ResearchPlanFragment restored = GeneralFragmentPagerAdapter.restoredPage(getSupportFragmentManager(), R.id.viewPager, fragments.size());
            fragments.add(restored != null ? restored : ResearchPlanFragment.newInstance(item));
        }

        // Every page is kept loaded, so each fragment keeps its entered answer while the user
        // pages back and forth.
        viewPager.setOffscreenPageLimit(fragments.size());

        viewPager.setAdapter(new GeneralFragmentPagerAdapter(getSupportFragmentManager(), fragments));

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.research_submit)
    void researchSubmit() {
        // With no items there is nothing to check or submit.
        if (fragments.size() == 0) {
            return;
        }

        int currentIndex = viewPager.getCurrentItem();

        // The current page must pass its own check before the pager moves on. commit() shows its
        // own warning.
        if (!fragments.get(currentIndex).commit()) {
            return;
        }

        int nextIndex = currentIndex + 1;

        // On the last page the answers are joined with "|". For example, two pages give
        // "id:1.answer:a|id:2.answer:hello". A page skipped by swiping is checked too, and the
        // pager goes back to it.
        if (nextIndex > (fragments.size() - 1)) {

            String answer = "";

            for (int i = 0; i < fragments.size(); i++) {
                if (!fragments.get(i).commit()) {
                    viewPager.setCurrentItem(i);
                    return;
                }
                answer += (fragments.get(i).getAnswer());
                if (i < (fragments.size() - 1)) {
                    answer += "|";
                }
            }

            mPresenter.investigateOver(answer);
        } else {
            viewPager.setCurrentItem(nextIndex);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected ResearchPlanPresenter createPresenter() {
        return new ResearchPlanPresenter();
    }

    /**
     * The presenter reports that the survey is finished. Closing here keeps Back from returning to
     * the finished survey.
     */
    @Override
    public void onInvestigateOver(List<InvestigateBean.InvestigateItem> investigateItems) {
        MyResearchActivity.start(this, investigateItems);
        finish();
    }

}
