/*
 * Shows the summary of a finished exercise run: course name, question count, accuracy, time taken
 * and per-knowledge-point scores. start passes the question ids in the intent. initView reads the
 * ids and sets up an adapter over knowledgeList, and initData asks the presenter for the result
 * for those ids. onExciseResult fills the views, appends the knowledge points and keeps the
 * result, which the two explanation buttons need before they do anything. It also posts a
 * QuestionExciseCompleteEvent on the default EventBus when the result arrives.
 */
package com.galririo.app.work.ui.goods;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galririo.app.R;
import com.galririo.app.common.adapter.FastAdapter;
import com.galririo.app.common.adapter.ViewHolder;
import com.galririo.app.common.base.BaseMvpActivity;
import com.galririo.app.common.base.NoScrollLinearLayoutManager;
import com.galririo.app.common.model.beans.ExerciseResultBean;
import com.galririo.app.common.utils.ArrayHelper;
import com.galririo.app.work.events.QuestionExciseCompleteEvent;
import com.galririo.app.work.ui.goods.presenter.QuestionExerciseResultPresenter;
import com.galririo.app.work.ui.goods.view.QuestionExerciseResultView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QuestionExerciseResultActivity
        extends BaseMvpActivity<QuestionExerciseResultView, QuestionExerciseResultPresenter>
        implements QuestionExerciseResultView {
    @BindView(R.id.tvPageTitle)
    TextView tvPageTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvQuestionCount)
    TextView tvQuestionCount;
    @BindView(R.id.tvCorrectRate)
    TextView tvCorrectRate;
    @BindView(R.id.tvCourseTitle)
    TextView tvCourseTitle;
    @BindView(R.id.tvTime)
    TextView tvTime;

    /**
     * Read in initView before initData uses it. It is null if the activity was started without the
     * "ids" extra.
     */
    private ArrayList<String> ids;
    /**
     * The same list object is handed to the adapter, so onExciseResult fills it in place and then
     * notifies the adapter.
     */
    List<ExerciseResultBean.KnowledgeBean> knowledgeList;
    private FastAdapter<ExerciseResultBean.KnowledgeBean> knowledgeAdapter;
    /**
     * Null until onExciseResult runs, and both explanation handlers return early while it is null.
     */
    private ExerciseResultBean result;

    public static void start(Context context, ArrayList<String> ids) {
        Intent intent = new Intent(context, QuestionExerciseResultActivity.class);
        intent.putStringArrayListExtra("ids", ids);
        context.startActivity(intent);
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_question_exercise_result;
    }

    @Override
    protected void initView() {
        ids = getIntent().getStringArrayListExtra("ids");
        recyclerView.setLayoutManager(new NoScrollLinearLayoutManager(this));
        knowledgeList = new ArrayList<>();
        knowledgeAdapter = new FastAdapter<ExerciseResultBean.KnowledgeBean>(this, knowledgeList, R.layout.item_knowledge_point) {
            @Override
            protected void onBindHolderData(ViewHolder holder, int position, ExerciseResultBean.KnowledgeBean bean) {
                holder.text(R.id.tvTitle, bean.getTitle());
                // Reads as correct/sum followed by the accuracy text, e.g. correct 3 and sum 5
                // give 答对3/5题 正确率 followed by the accuracy.
                holder.text(R.id.tvDesc, "答对" + bean.getCorrect() + "/" + bean.getSum() + "题 正确率" + bean.getAccuracy());
            }
        };
        recyclerView.setAdapter(knowledgeAdapter);
    }

    @Override
    protected void initData() {
        // ArrayHelper joins the ids with commas, and the result is wrapped in square brackets
        // before it is sent.
        mPresenter.objectiveExciseResult("[" + ArrayHelper.concatBy(ids, ",") + "]");
    }

    @Override
    protected QuestionExerciseResultPresenter createPresenter() {
        return new QuestionExerciseResultPresenter();
    }

    @OnClick(R.id.llAllQuestionExplanation)
    void llAllQuestionExplanation() {
        if (result == null) return;
        // Both handlers pass the full list and the wrong list; only the type constant differs.
        ExciseExplanationActivity.start(QuestionExerciseResultActivity.this,
                result.getAll(),
                result.getError(),
                ExciseExplanationActivity.TYPE_ALL_EXPLANATION);
    }

    @OnClick(R.id.llErrorQuestionExplanation)
    void llErrorQuestionExplanation() {
        if (result == null) return;
        ExciseExplanationActivity.start(QuestionExerciseResultActivity.this,
                result.getAll(),
                result.getError(),
                ExciseExplanationActivity.TYPE_ERROR_EXPLANATION);
    }


    @Override
    public void onExciseResult(ExerciseResultBean result) {
        // The event is posted before the views are filled.
        EventBus.getDefault().post(new QuestionExciseCompleteEvent());
        this.result = result;
        tvPageTitle.setText(result.getCname());
        tvCourseTitle.setText(result.getCname());
        tvQuestionCount.setText(result.getSum() + "道");
        tvCorrectRate.setText(result.getAccuracy());
        // The time and its unit are joined with no space between them.
        tvTime.setText(result.getTime() + result.getUnit());
        List<ExerciseResultBean.KnowledgeBean> knowledge = result.getKnowledge();
        if (knowledge != null) {
            knowledgeList.addAll(knowledge);
        }
        knowledgeAdapter.notifyDataSetChanged();
    }
}
