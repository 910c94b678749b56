/*
 * Shows the score card of a finished exam from public static fields that must be set before start;
 * initView reads the three lists and calls isEmpty on them, so none may be null. initView writes
 * the count and rate lines, then builds one six-column grid per question type through showSection.
 * Each grid cell and the explanation button lead to goExplain, which posts GoExplainEvent and
 * closes the screen.
 */
package com.galririo.app.work.ui.user.activivy;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galririo.app.R;
import com.galririo.app.common.adapter.FastAdapter;
import com.galririo.app.common.adapter.ViewHolder;
import com.galririo.app.common.base.BaseActivity;
import com.galririo.app.common.base.NoScrollGridLayoutManager;
import com.galririo.app.common.model.beans.ExamExplainBean;
import com.galririo.app.work.ui.home.event.GoExplainEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Answer card of a finished exam: question count, correct rate and every question number per
 * type, blue when answered correctly and red otherwise. Tapping a number or the explanation button
 * goes back to the explanations. AnswerAnalysisActivity fills the static fields before start.
 */
public class ResultAnswerCardActivity extends BaseActivity {
    /**
     * Text colour for a wrongly answered number; a right answer uses the white colour resource
     * instead.
     */
    private static final int WRONG_COLOR = 0xFFFF4D4F;

    @BindView(R.id.tvQuestionCountInfo) TextView tvQuestionCountInfo;
    @BindView(R.id.tvCorrectRate) TextView tvCorrectRate;
    @BindView(R.id.tvSingle) TextView tvSingle;
    @BindView(R.id.rvSingle) RecyclerView rvSingle;
    @BindView(R.id.tvMulti) TextView tvMulti;
    @BindView(R.id.rvMulti) RecyclerView rvMulti;
    @BindView(R.id.tvUncertain) TextView tvUncertain;
    @BindView(R.id.rvUncertain) RecyclerView rvUncertain;

    /**
     * Read once in initView; being static, they outlive this screen and are shared by every
     * instance until the caller overwrites them.
     */
    public static List<ExamExplainBean> singleData, multiData, multiUncertainData;
    public static int paperQuestionCount;
    public static String correctRate;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ResultAnswerCardActivity.class));
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_result_answer_card;
    }

    @Override
    protected void initView() {
        // With paperQuestionCount 20 the line reads "共20题".
        tvQuestionCountInfo.setText(String.format("共%s题", paperQuestionCount));
        // %% prints a literal percent sign, so a correctRate of "85" shows as "正确率：85%".
        tvCorrectRate.setText(String.format("正确率：%s%%", correctRate));
        // single choice numbers are round, the other types square
        showSection(tvSingle, rvSingle, singleData, R.layout.item_multiple_choice, R.drawable.shape_option_bg_blue, R.drawable.shape_option_bg);
        showSection(tvMulti, rvMulti, multiData, R.layout.item_multiple_selected, R.drawable.shape_option_bg_square_blue, R.drawable.shape_option_square_bg);
        showSection(tvUncertain, rvUncertain, multiUncertainData, R.layout.item_multiple_selected, R.drawable.shape_option_bg_square_blue, R.drawable.shape_option_square_bg);
    }

    /**
     * An empty list hides the section's title and grid, yet the grid still gets its layout manager
     * and an adapter with no items. The two drawables set the shape for a right and a wrong
     * answer.
     */
    private void showSection(TextView title, RecyclerView grid, List<ExamExplainBean> data, int itemLayout, int correctBg, int wrongBg) {
        if (data.isEmpty()) {
            title.setVisibility(View.GONE);
            grid.setVisibility(View.GONE);
        }
        grid.setLayoutManager(new NoScrollGridLayoutManager(this, 6));
        grid.setAdapter(new FastAdapter<ExamExplainBean>(this, data, itemLayout) {
            @Override
            protected void onHolderCreated(ViewHolder vh) {
                // Each number leads to the same place: the tap picks no question, it only goes
                // back to the explanations.
                vh.itemView.setOnClickListener(v -> goExplain());
            }

            @Override
            protected void onBindHolderData(ViewHolder viewHolder, int position, ExamExplainBean item) {
                // One flag chooses both the background and the text colour of the number.
                boolean correct = item.isDoCorrected();
                viewHolder.background(R.id.item_option_selected, correct ? correctBg : wrongBg);
                viewHolder.textColor(R.id.item_option_selected, correct ? getResources().getColor(R.color.white) : WRONG_COLOR);
                // Order is zero-based, so order 0 shows as "1".
                viewHolder.text(R.id.item_option_selected, (item.getOrder() + 1) + "");
            }
        });
    }

    /**
     * Nothing to load; all content arrives through the static fields.
     */
    @Override
    protected void initData() {
    }

    @OnClick(R.id.tvGoExplain)
    void goExplain() {
        // The event is posted before finish; whichever subscriber listens for GoExplainEvent does
        // the switch to the explanations.
        EventBus.getDefault().post(new GoExplainEvent());
        finish();
    }
}
