/*
 * Shows an exam result and links from it to the answer analyses. The launch type decides where the
 * result comes from: a simulated exam passes a ready ExamResultBean, and both history types fetch
 * it by id through the presenter. For history types the error-explanation button is relabelled.
 * Pressing it then loads the paper again and restarts it as a resumable real test instead of
 * opening error analysis.
 */
package com.galririo.app.work.ui.user.activivy;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galririo.app.R;
import com.galririo.app.common.base.BaseMvpActivity;
import com.galririo.app.common.model.beans.ExamPaperBean;
import com.galririo.app.common.model.beans.ExamResultBean;
import com.galririo.app.work.ui.user.presenter.ExaminationResultPresenter;
import com.galririo.app.work.ui.user.view.ExaminationResultView;

public class ExaminationResultActivity extends BaseMvpActivity<ExaminationResultView, ExaminationResultPresenter> implements ExaminationResultView {

    /**
     * Used by ExaminationActivity after a historical real paper is submitted; it is also the
     * default when no pageType extra is present.
     */
    public static final int TYPE_FROM_HISTORY_EXAM = 1011;
    public static final int TYPE_FROM_HISTORY_EXAM_VIEW = 1012;
    public static final int TYPE_FROM_SIM_EXAM = 1013;
    @BindView(R.id.tvResultScore)
    TextView tvResultScore;
    @BindView(R.id.tvQuestionCount)
    TextView tvQuestionCount;
    @BindView(R.id.tvCorrectRate)
    TextView tvCorrectRate;
    @BindView(R.id.tvUsedTime)
    TextView tvUsedTime;
    @BindView(R.id.tvErrorExplanation)
    TextView tvErrorExplanation;
    int pageType;
    public static String nextBeanNumber;
    private ExamResultBean resultBean;
    /**
     * Set only by the two history starters; for a simulated result it stays null and resultBean is
     * used instead.
     */
    private String historyExamId;

    public static void startFromHistoryExam(Context context, String id) {
        Intent intent = new Intent(context, ExaminationResultActivity.class);
        intent.putExtra("historyExamId", id);
        intent.putExtra("pageType", TYPE_FROM_HISTORY_EXAM);
        context.startActivity(intent);
    }

    public static void startFromHistoryExamList(Context context, String id) {
        Intent intent = new Intent(context, ExaminationResultActivity.class);
        intent.putExtra("historyExamId", id);
        intent.putExtra("pageType", TYPE_FROM_HISTORY_EXAM_VIEW);
        context.startActivity(intent);
    }

    public static void startFromSimExam(Context context, ExamResultBean resultBean) {
        Intent intent = new Intent(context, ExaminationResultActivity.class);
        intent.putExtra("resultBean", resultBean);
        intent.putExtra("pageType", TYPE_FROM_SIM_EXAM);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        resultBean = (ExamResultBean) getIntent().getSerializableExtra("resultBean");
        pageType = getIntent().getIntExtra("pageType", TYPE_FROM_HISTORY_EXAM);
        historyExamId = getIntent().getStringExtra("historyExamId");
        // Both history types reuse the error-explanation button as a button to take the exam
        // again.
        if (pageType == TYPE_FROM_HISTORY_EXAM || pageType == TYPE_FROM_HISTORY_EXAM_VIEW) {
            tvErrorExplanation.setText("重新考试");
        }
    }

    @Override
    protected void initData() {
        // History results arrive asynchronously through onExamResult, while the simulated result
        // is shown right away from the intent.
        if (pageType == TYPE_FROM_HISTORY_EXAM || pageType == TYPE_FROM_HISTORY_EXAM_VIEW) {
            mPresenter.historyExamResult(historyExamId);
        }
        if (pageType == TYPE_FROM_SIM_EXAM) {
            updateDisplay(resultBean);
        }
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_examination_result;
    }

    @Override
    protected ExaminationResultPresenter createPresenter() {
        return new ExaminationResultPresenter();
    }

    @OnClick(R.id.tvAllExplanation)
    void tvAllExplanation() {
        if (pageType == TYPE_FROM_HISTORY_EXAM || pageType == TYPE_FROM_HISTORY_EXAM_VIEW) {
            AnswerAnalysisActivity.start(this, historyExamId, AnswerAnalysisActivity.TYPE_ALL_EXPLANATION, AnswerAnalysisActivity.FROM_HISTORY_REAL_EXAM);
        } else {
            AnswerAnalysisActivity.start(this, resultBean.getSid(), AnswerAnalysisActivity.TYPE_ALL_EXPLANATION, AnswerAnalysisActivity.FROM_SIM_EXAM);
        }
    }

    @OnClick(R.id.tvErrorExplanation)
    void tvErrorExplanation() {
        if (pageType == TYPE_FROM_HISTORY_EXAM || pageType == TYPE_FROM_HISTORY_EXAM_VIEW) {
            // Asks the presenter for the paper; the retake itself starts in onObjectiveExamPaper.
            mPresenter.objectiveExamPaper(historyExamId);
        } else {
            AnswerAnalysisActivity.start(this, resultBean.getSid(), AnswerAnalysisActivity.TYPE_ERROR_EXPLANATION, AnswerAnalysisActivity.FROM_SIM_EXAM);
        }
    }

    @Override
    public void onExamResult(ExamResultBean bean) {
        updateDisplay(bean);
    }

    /**
     * Starts the paper in history mode, where ExaminationActivity resumes at the first unanswered
     * question, and closes this page.
     */
    @Override
    public void onObjectiveExamPaper(ExamPaperBean bean) {
        ExaminationActivity.start(this, bean, ExaminationActivity.TYPE_HISTORY_REAL_TEST);
        finish();
    }

    /**
     * Grade goes in the score view and score in the question-count view. Accuracy gets a percent
     * sign, so "80" shows as "80%", and time is shown with a seconds suffix.
     */
    private void updateDisplay(ExamResultBean bean) {
        tvResultScore.setText(bean.getGrade());
        tvQuestionCount.setText(bean.getScore());
        tvCorrectRate.setText(String.format("%s%%", bean.getAccuracy()));
        tvUsedTime.setText(String.format("%s秒", bean.getTime()));
    }
}
