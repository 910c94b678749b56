/*
 * Runs a timed exam over an ExamPaperBean. It shows one AnswerFragment per question in a ViewPager
 * and moves between them with the previous, next and submit buttons or with events from the answer
 * sheet. A countdown handler, started in initData after initView has built it, reports elapsed
 * time back here. On submit, time-out or back press, the fragments' answers are joined into one
 * string and sent through the presenter. The presenter's callbacks then open the result page or
 * just close. The TYPE_ constants pick between a simulated paper and a resumable historical real
 * paper, which can also save partial progress.
 */
package com.galririo.app.work.ui.user.activivy;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.galririo.app.R;
import com.galririo.app.common.adapter.GeneralFragmentPagerAdapter;
import com.galririo.app.common.base.BaseMvpActivity;
import com.galririo.app.common.base.Pair;
import com.galririo.app.common.model.beans.ExamPaperBean;
import com.galririo.app.common.model.beans.ExamResultBean;
import com.galririo.app.common.utils.LogUtil;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.common.widgets.CustomDialog;
import com.galririo.app.work.events.ExamCheckOrderQuestionEvent;
import com.galririo.app.work.events.ExamTimeOverEvent;
import com.galririo.app.work.events.ExamTimeUpdateEvent;
import com.galririo.app.work.events.RefreshHistoryExamListEvent;
import com.galririo.app.work.events.RequestCommitExamEvent;
import com.galririo.app.work.ui.user.fragment.AnswerFragment;
import com.galririo.app.work.ui.user.presenter.ExaminationPresenter;
import com.galririo.app.work.ui.user.view.ExaminationView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExaminationActivity extends BaseMvpActivity<ExaminationView, ExaminationPresenter> implements ExaminationView, ExamCountdownHandler.Callback {

    /**
     * Passed as the "type" extra; any missing value falls back to the simulated mode.
     */
    public static final int TYPE_SIMULATE_TEST = 1;
    public static final int TYPE_HISTORY_REAL_TEST = 2;
    @BindView(R.id.vp_content)
    ViewPager viewPager;
    @BindView(R.id.tvTitleBarTitle)
    TextView tvTitleBarTitle;
    /**
     * Holds one fragment per question, in the same order as questions, so index i in either list
     * refers to the same question.
     */
    List<AnswerFragment> fragments = new ArrayList<>();
    List<ExamPaperBean.Question> questions;
    ExamCountdownHandler countdownHandler;
    private ExamPaperBean paperBean;
    private int pageType;
    /**
     * Seconds value last reported by the countdown in onUpdate; it stays 0 if the exam is
     * submitted before the first tick.
     */
    private int lapsedTime;

    /**
     * Refuses to open the exam when the paper has no questions, so the activity is normally
     * launched with a non-empty list.
     */
    public static void start(Context context, ExamPaperBean bean, int type) {
        if (bean.getList() == null || bean.getList().isEmpty()) {
            ToastHelper.warn("题目列表为空");
            return;
        }
        Intent intent = new Intent(context, ExaminationActivity.class);
        intent.putExtra("paperBean", bean);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        paperBean = (ExamPaperBean) getIntent().getSerializableExtra("paperBean");
        pageType = getIntent().getIntExtra("type", TYPE_SIMULATE_TEST);
        // The handler is built before the empty-list check, so onDestroy can still call stop() on
        // it when the activity finishes early below.
        countdownHandler = new ExamCountdownHandler(paperBean.getTime());
        countdownHandler.setCallback(this);
        questions = paperBean.getList();
        if (questions == null || questions.size() == 0) {
            ToastHelper.warn("题目列表为空");
            finish();
            return;
        }
        for (ExamPaperBean.Question question : questions) {
            fragments.add(AnswerFragment.newInstance(question));
        }
        // Raising the offscreen limit to the question count keeps every page's fragment alive, so
        // answers can be read from any fragment when building the answer set.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new GeneralFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // If every question already has an answer, no page is selected here and the pager stays on
        // the first question.
        if (pageType == TYPE_HISTORY_REAL_TEST) {
            // Resume at the first question that has no saved answer
            for (int i = 0; i < questions.size(); i++) {
                ExamPaperBean.Question question = questions.get(i);
                if (!question.hasAnswer()) {
                    viewPager.setCurrentItem(i, false);
                    break;
                }
            }
        }
    }

    @OnClick(R.id.examination_submit)
    void examinationSubmit() {
        if (fragments.size() == 0) {
            return;
        }
        // The current fragment's commit() decides whether the user may leave the page; a false
        // return keeps them on the current question.
        AnswerFragment currentFragment = fragments.get(viewPager.getCurrentItem());
        if (currentFragment.commit()) {
            int next = viewPager.getCurrentItem() + 1;
            // On the last page (for 5 questions, index 4 gives next = 5 > 4), submitting is only
            // offered once every fragment reports an answer.
            if (next > fragments.size() - 1) {
                if (hasUnDoQuestion()) {
                    ToastHelper.warn("还有题目未做，请使用答题卡检查");
                    return;
                }
                new CustomDialog.Builder(getContext())
                        .setContent("确认提交试卷?")
                        .setPositiveButton(null, dialog -> {
                            dialog.dismiss();
                            commit();
                        })
                        .show();
            } else {
                viewPager.setCurrentItem(next);
            }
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

    /**
     * Moves by step pages without animation and ignores moves past either end, so on the first
     * page a step of -1 does nothing.
     */
    private void switchPage(int step) {
        if (fragments.size() == 0) {
            return;
        }
        int position = viewPager.getCurrentItem() + step;
        if (position < 0 || position > fragments.size() - 1) {
            return;
        }
        viewPager.setCurrentItem(position, false);
    }

    /**
     * Historical real papers also send the paper's number. Both paths finish through
     * onCommittedExam when the presenter succeeds.
     */
    private void commit() {
        String answerSet = generateAnswerSet();
        if (pageType == TYPE_HISTORY_REAL_TEST) {
            mPresenter.historyExamOver(paperBean.getId(), lapsedTime, answerSet, paperBean.number);
        } else {
            mPresenter.paperExamOver(paperBean.getId(), lapsedTime, answerSet);
        }
    }

    /**
     * Saves partial progress of a historical paper instead of grading it; completion comes back
     * through onHistoryExamRecorded.
     */
    private void historyExamRecord() {
        String answerSet = generateAnswerSet();
        mPresenter.historyExamRecord(paperBean.getId(), lapsedTime, answerSet, paperBean.number);
    }

    /**
     * Joins each fragment's answer with a "|" between neighbours and none at the end. For example,
     * answers "A", "" and "BC" give "A||BC", so an empty answer still keeps its position.
     */
    private String generateAnswerSet() {
        String answerSet = "";
        for (int i = 0; i < fragments.size(); i++) {
            AnswerFragment fragment = fragments.get(i);
            answerSet = answerSet + fragment.getAnswerString();
            if (i < fragments.size() - 1) {
                answerSet = answerSet + "|";
            }
        }
        LogUtil.e(answerSet);
        return answerSet;
    }

    /**
     * Hands data to the answer sheet through its static fields, which are rebuilt on every open so
     * results from earlier opens are discarded.
     */
    @OnClick(R.id.answer_sheet)
    void answerSheet() {
        if (fragments.size() == 0) {
            return;
        }
        AnswerSheetActivity.singleData = new ArrayList<>();
        AnswerSheetActivity.multiData = new ArrayList<>();
        AnswerSheetActivity.multiUncertainData = new ArrayList<>();
        AnswerSheetActivity.totalQuestionCount = questions.size();
        AnswerSheetActivity.paperTitle = paperBean.name;
        int answeredQuestionCount = 0;
        for (int i = 0; i < questions.size(); i++) {
            ExamPaperBean.Question question = questions.get(i);
            // Stores each question's index on the question itself; this is the index into the
            // pager, which ExamCheckOrderQuestionEvent jumps back to.
            question.setOrder(i);
            AnswerFragment fragment = fragments.get(i);
            boolean isDone = fragment.isAnswered();
            if (isDone) {
                answeredQuestionCount++;
            }
            // Type 1 goes to the single list and type 2 to the multi list; any other type value
            // falls into the uncertain list.
            if (question.getType() == 1) {
                AnswerSheetActivity.singleData.add(new Pair(question, isDone));
            } else if (question.getType() == 2) {
                AnswerSheetActivity.multiData.add(new Pair(question, isDone));
            } else {
                AnswerSheetActivity.multiUncertainData.add(new Pair(question, isDone));
            }
        }
        AnswerSheetActivity.answeredQuestionCount = answeredQuestionCount;
        startOtherActivity(this, AnswerSheetActivity.class);
    }

    @Override
    protected void initData() {
        countdownHandler.start();
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_examination;
    }

    @Override
    protected ExaminationPresenter createPresenter() {
        return new ExaminationPresenter();
    }

    /**
     * Called on each countdown tick. It shows the time in the title, keeps the elapsed time for
     * submission and rebroadcasts the time text to other subscribers.
     */
    @Override
    public void onUpdate(int remainingTime, int lapsedTime, CharSequence timeValue) {
        tvTitleBarTitle.setText(timeValue);
        this.lapsedTime = lapsedTime;
        EventBus.getDefault().post(new ExamTimeUpdateEvent(timeValue));
    }

    /**
     * Not cancelable, so once time runs out the user must either submit or leave without
     * submitting.
     */
    @Override
    public void onEnd() {
        EventBus.getDefault().post(new ExamTimeOverEvent());
        new CustomDialog.Builder(this)
                .setContent("考试时间已到，是否提交试卷?")
                .setPositiveButton(null, dialog -> {
                    dialog.dismiss();
                    commit();
                })
                .setNegativeButton(null, dialog -> {
                    dialog.dismiss();
                    finish();
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Sent with a question position, presumably from the answer sheet; the position is used
     * directly as the pager index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ExamCheckOrderQuestionEvent event) {
        viewPager.setCurrentItem(event.position, false);
    }

    /**
     * Submits right away, with no confirm dialog and no check for unanswered questions.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RequestCommitExamEvent event) {
        commit();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no further ticks reach views that are being destroyed, and drops
        // the EventBus registration made in initView.
        countdownHandler.stop();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Lets a view click use the same back-press handling as the system back key.
     */
    public void onBackPressed(View view) {
        onBackPressed();
    }

    /**
     * Back never closes the activity on its own; each path first asks for confirmation in a
     * dialog.
     */
    @Override
    public void onBackPressed() {
        if (pageType == TYPE_HISTORY_REAL_TEST) {
            if (hasDoAllQuestion()) {
                new CustomDialog.Builder(this)
                        .setContent("你已做完所有题目，是否提交?")
                        .setPositiveButton("提交", dialog -> {
                            dialog.dismiss();
                            commit();
                        })
                        .setNegativeButton("退出", dialog -> {
                            dialog.dismiss();
                            finish();
                        })
                        .show();
            } else if (hasDoQuestion()) {
                new CustomDialog.Builder(this)
                        .setContent("考试未完成，答题记录将会被保存，是否退出?")
                        .setPositiveButton(null, dialog -> {
                            dialog.dismiss();
                            historyExamRecord();
                        })
                        .show();
            } else {
                new CustomDialog.Builder(this)
                        .setContent("确认退出测试?")
                        .setPositiveButton(null, dialog -> {
                            dialog.dismiss();
                            finish();
                        })
                        .show();
            }
        } else {
            new CustomDialog.Builder(this)
                    .setContent("确认退出测试?")
                    .setPositiveButton(null, dialog -> {
                        dialog.dismiss();
                        finish();
                    })
                    .show();
        }
    }

    /**
     * Stops at the first unanswered fragment; with no fragments it returns false.
     */
    public boolean hasUnDoQuestion() {
        boolean hasUnDoQuestion = false;
        for (AnswerFragment fragment : fragments) {
            if (!fragment.isAnswered()) {
                hasUnDoQuestion = true;
                break;
            }
        }
        return hasUnDoQuestion;
    }

    public boolean hasDoQuestion() {
        boolean hasDoQuestion = false;
        for (AnswerFragment fragment : fragments) {
            if (fragment.isAnswered()) {
                hasDoQuestion = true;
                break;
            }
        }
        return hasDoQuestion;
    }

    /**
     * With no fragments the count and size are both 0, so this returns true.
     */
    public boolean hasDoAllQuestion() {
        return getDoCount() == fragments.size();
    }

    private int getDoCount() {
        int count = 0;
        for (AnswerFragment fragment : fragments) {
            if (fragment.isAnswered()) {
                ++count;
            }
        }
        return count;
    }

    /**
     * Tells history lists to refresh, then opens the result page. Historical papers are looked up
     * again by id, while simulated results are passed in directly.
     */
    @Override
    public void onCommittedExam(ExamResultBean bean) {
        notifyHistoryRealExamRefresh();
        if (pageType == TYPE_HISTORY_REAL_TEST) {
            ExaminationResultActivity.startFromHistoryExam(this, paperBean.getId());
        } else {
            ExaminationResultActivity.startFromSimExam(this, bean);
        }
        finish();
    }

    @Override
    public void onHistoryExamRecorded() {
        notifyHistoryRealExamRefresh();
        finish();
    }

    private void notifyHistoryRealExamRefresh() {
        EventBus.getDefault().post(new RefreshHistoryExamListEvent());
    }
}
