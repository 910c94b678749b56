/*
 * Shows an exam's answer analysis in two tabs, one for every question and one for questions whose
 * isDoCorrected() is false, and opens a result answer card from it. start packs the exam id, the
 * initial tab and the exam source into the intent. initView reads them back, and initData asks the
 * presenter for a past real exam or a mock exam analysis. onHistoryExamAnalysis stores the result,
 * passes both lists to AllAnalyticalFragment through static fields and builds the pager. The
 * answer-sheet click reuses the stored result, and a GoExplainEvent jumps back to the first tab.
 */
package com.galririo.app.work.ui.user.activivy;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.galririo.app.R;
import com.galririo.app.common.adapter.GeneralFragmentPagerAdapter;
import com.galririo.app.common.base.BaseMvpActivity;
import com.galririo.app.common.model.beans.ExamExplainBean;
import com.galririo.app.common.model.beans.ExamExplainResultBean;
import com.galririo.app.work.ui.home.event.GoExplainEvent;
import com.galririo.app.work.ui.user.fragment.AllAnalyticalFragment;
import com.galririo.app.work.ui.user.presenter.AnswerAnalysisPresenter;
import com.galririo.app.work.ui.user.view.AnswerAnalysisView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnswerAnalysisActivity extends BaseMvpActivity<AnswerAnalysisView, AnswerAnalysisPresenter> implements AnswerAnalysisView  {
    @BindView(R.id.answer_analysis_tab) TabLayout mTabAnalysis;
    @BindView(R.id.vp_content) ViewPager mVpContent;
    /**
     * Pager pages and their tab titles, kept in matching order; answerSheet treats an empty
     * fragments list as "analysis not loaded yet".
     */
    List<Fragment> fragments =new ArrayList<>();
    List<String> titles =new ArrayList<>();
    private String id;
    /**
     * Analysis last delivered by the presenter; stays null until onHistoryExamAnalysis runs.
     */
    private ExamExplainResultBean resultBean;

    /**
     * Either FROM_HISTORY_REAL_EXAM or FROM_SIM_EXAM; decides which presenter request initData
     * makes.
     */
    int fromType;

    public static final int FROM_HISTORY_REAL_EXAM = 20;//来自历年真题
    public static final int FROM_SIM_EXAM = 21;//来自模考

    /**
     * The extra keys written here must match those read in initView; type should be one of the
     * TYPE_ constants and fromType one of the FROM_ constants.
     */
    public static void start(Context context, String id, int type, int fromType) {
        Intent intent = new Intent(context, AnswerAnalysisActivity.class);
        intent.putExtra("page_type", type);
        intent.putExtra("id", id);
        intent.putExtra("fromType", fromType);
        context.startActivity(intent);
    }

    public static final int TYPE_ALL_EXPLANATION=10;//全部解析
    public static final int TYPE_ERROR_EXPLANATION=11;//错题解析

    /**
     * Initial tab; any value other than TYPE_ALL_EXPLANATION opens the error tab.
     */
    int pageType;

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_answer_analysis;
    }


    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so GoExplainEvent is only received while
        // the activity exists.
        EventBus.getDefault().register(this);
        // Missing extras fall back to a mock exam and the all tab.
        fromType = getIntent().getIntExtra("fromType",FROM_SIM_EXAM);
        pageType = getIntent().getIntExtra("page_type",TYPE_ALL_EXPLANATION);

        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initData() {
        // Any fromType other than FROM_HISTORY_REAL_EXAM, including the default, takes the
        // mock-exam request.
        if(fromType == FROM_HISTORY_REAL_EXAM){
            mPresenter.historyExamAnalysis(id);
        }else{
            mPresenter.paperExamAnalysis(id);
        }
    }

    @OnClick(R.id.answer_sheet) void answerSheet(){
        // Ignores taps until the analysis has arrived and the pages exist.
        if (fragments.size() == 0){
            return;
        }
        if(resultBean == null){
            return;
        }
        // ResultAnswerCardActivity reads its data from these static fields, so they are replaced
        // with fresh lists on every tap before it starts; reusing them would pile up items from
        // earlier taps.
        ResultAnswerCardActivity.singleData = new ArrayList<>();
        ResultAnswerCardActivity.multiData = new ArrayList<>();
        ResultAnswerCardActivity.multiUncertainData = new ArrayList<>();
        ResultAnswerCardActivity.paperQuestionCount = resultBean.getNum();
        ResultAnswerCardActivity.correctRate = resultBean.getAccuracy();

        for(int i =0;i<resultBean.getList().size();i++){
            ExamExplainBean item = resultBean.getList().get(i);
            // Records each question's position in the full list, e.g. the third question gets
            // order 2, so it can still be located after the split by type.
            item.setOrder(i);
            // Type 1 goes to the single list, 2 to the multi list, and every other type to the
            // uncertain list.
            if(item.getType() == 1){
                ResultAnswerCardActivity.singleData.add(item);
            }else if(item.getType() == 2){
                ResultAnswerCardActivity.multiData.add(item);
            }
            else{
                ResultAnswerCardActivity.multiUncertainData.add(item);
            }
        }

        ResultAnswerCardActivity.start(this);
    }

    @Override
    protected AnswerAnalysisPresenter createPresenter() {
        return new AnswerAnalysisPresenter();
    }

    @Override
    public void onHistoryExamAnalysis(ExamExplainResultBean examExplainResultBean) {
        resultBean = examExplainResultBean;
        // Titles are added in the same order as the fragments below, so index 0 is the all tab and
        // index 1 the error tab.
        titles.add("全部解析");
        titles.add("错题解析");

        List<ExamExplainBean> allList = examExplainResultBean.getList();
        List<ExamExplainBean> errorList = new ArrayList<>();
        for(int i = 0;i< allList.size(); i++){
            ExamExplainBean bean = allList.get(i);
            // The error list holds the same bean objects as the full list, in their original
            // order.
            if(!bean.isDoCorrected()){
                errorList.add(bean);
            }
        }

        // The fragments read their lists from these static fields, so they are set before the
        // pages are created.
        AllAnalyticalFragment.allList = allList;
        AllAnalyticalFragment.errorList = errorList;

        fragments.add(AllAnalyticalFragment.newInstance(1));
        fragments.add(AllAnalyticalFragment.newInstance(2));

        mVpContent.setAdapter(new GeneralFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        mTabAnalysis.setupWithViewPager(mVpContent);

        // Example: pageType 11 gives index 1, the error tab; 10 gives 0.
        int pageIndex = (pageType == TYPE_ALL_EXPLANATION)?0:1;

        mVpContent.setCurrentItem(pageIndex);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(GoExplainEvent event) {
        // Switches to the all tab without the page-change animation.
        mVpContent.setCurrentItem(0,false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
