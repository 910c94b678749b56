/*
 * Shows the answer sheet of an exam in progress: grids of question numbers for single, multi and
 * uncertain questions, the paper title, a running time and a count of unanswered questions. The
 * caller fills the static lists and counters before starting it, and initView reads them once.
 * Tapping a number posts ExamCheckOrderQuestionEvent with that question's order and closes the
 * sheet. Submitting posts RequestCommitExamEvent and closes the sheet. ExamTimeUpdateEvent and
 * ExamTimeOverEvent from the bus keep the sheet in step with the exam clock.
 */
package com.galririo.app.work.ui.user.activivy;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galririo.app.R;
import com.galririo.app.common.adapter.FastAdapter;
import com.galririo.app.common.adapter.ViewHolder;
import com.galririo.app.common.base.BaseMvpActivity;
import com.galririo.app.common.base.NoScrollGridLayoutManager;
import com.galririo.app.common.base.Pair;
import com.galririo.app.common.model.beans.ExamPaperBean;
import com.galririo.app.common.widgets.CustomDialog;
import com.galririo.app.work.events.ExamCheckOrderQuestionEvent;
import com.galririo.app.work.events.ExamTimeOverEvent;
import com.galririo.app.work.events.ExamTimeUpdateEvent;
import com.galririo.app.work.events.RequestCommitExamEvent;
import com.galririo.app.work.ui.user.presenter.AnswerSheetPresenter;
import com.galririo.app.work.ui.user.view.AnswerSheetView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnswerSheetActivity extends BaseMvpActivity<AnswerSheetView, AnswerSheetPresenter> implements AnswerSheetView {
    @BindView(R.id.tvSingle) TextView tvSingle;
    @BindView(R.id.rvSingle) RecyclerView rvSingle;

    @BindView(R.id.tvMulti) TextView tvMulti;
    @BindView(R.id.rvMulti) RecyclerView rvMulti;

    @BindView(R.id.tvUncertain) TextView tvUncertain;
    @BindView(R.id.rvUncertain) RecyclerView rvUncertain;

    @BindView(R.id.tvTimeString) TextView tvTimeString;
    @BindView(R.id.tvQuestionCountInfo) TextView tvQuestionCountInfo;
    @BindView(R.id.tvPaperTitle) TextView tvPaperTitle;

    /**
     * Each pair holds a question and the flag that selects its highlighted style. All three lists
     * must be non-null before the activity starts, since initView calls isEmpty on each.
     */
    public static List<Pair<ExamPaperBean.Question, Boolean>> singleData, multiData, multiUncertainData;
    /**
     * Together with answeredQuestionCount, drives both the unanswered count text and the submit
     * confirmation.
     */
    public static int totalQuestionCount;
    public static int answeredQuestionCount;
    public static String paperTitle;


    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_answer_sheet;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy so time events reach only a living sheet.
        EventBus.getDefault().register(this);
        tvPaperTitle.setText(paperTitle);
        // Only the header and grid are hidden for an empty section; the adapter is still attached
        // below.
        if (singleData.isEmpty()) {
            tvSingle.setVisibility(View.GONE);
            rvSingle.setVisibility(View.GONE);
        }
        // Six question numbers per row.
        rvSingle.setLayoutManager(new NoScrollGridLayoutManager(this, 6));
        rvSingle.setAdapter(new FastAdapter<Pair<ExamPaperBean.Question, Boolean>>(AnswerSheetActivity.this, singleData, R.layout.item_multiple_choice) {
            @Override
            protected void onHolderCreated(ViewHolder vh) {
                vh.itemView.setOnClickListener((v)->{
                    // The position is read when the click happens, so it matches the holder's
                    // current place in the list.
                    Pair<ExamPaperBean.Question, Boolean> pair = getDataList().get(vh.getAdapterPosition());
                    // The order posted is the question's position in the whole paper, not its
                    // index in this grid.
                    EventBus.getDefault().post(new ExamCheckOrderQuestionEvent(pair.first.getOrder()));
                    AnswerSheetActivity.this.finish();
                });
            }

            @Override
            protected void onBindHolderData(ViewHolder viewHolder, int position, Pair<ExamPaperBean.Question, Boolean> item) {
                // Unflagged questions keep the option colour on the plain shape; flagged ones get
                // the blue shape with white text.
                int textColor = getResources().getColor(R.color.colorOption);
                int bgRes;
                if (item.second) {
                    bgRes = R.drawable.shape_option_bg_blue;
                    textColor = getResources().getColor(R.color.white);
                } else {
                    bgRes = R.drawable.shape_option_bg;
                }
                viewHolder.background(R.id.item_option_selected, bgRes);
                viewHolder.textColor(R.id.item_option_selected, textColor);
                // Shows a 1-based number, e.g. order 4 prints 5.
                viewHolder.text(R.id.item_option_selected, (item.first.getOrder() + 1) + "");
            }
        });

        if (multiData.isEmpty()) {
            tvMulti.setVisibility(View.GONE);
            rvMulti.setVisibility(View.GONE);
        }
        rvMulti.setLayoutManager(new NoScrollGridLayoutManager(this, 6));
        // Same behaviour as the single grid, but with the square shapes and the
        // item_multiple_selected layout.
        rvMulti.setAdapter(new FastAdapter<Pair<ExamPaperBean.Question, Boolean>>(AnswerSheetActivity.this, multiData, R.layout.item_multiple_selected) {
            @Override
            protected void onHolderCreated(ViewHolder vh) {
                vh.itemView.setOnClickListener((v)->{
                    Pair<ExamPaperBean.Question, Boolean> pair = getDataList().get(vh.getAdapterPosition());
                    EventBus.getDefault().post(new ExamCheckOrderQuestionEvent(pair.first.getOrder()));
                    AnswerSheetActivity.this.finish();
                });
            }

            @Override
            protected void onBindHolderData(ViewHolder viewHolder, int position, Pair<ExamPaperBean.Question, Boolean> item) {
                int textColor = getResources().getColor(R.color.colorOption);
                int bgRes;
                if (item.second) {
                    bgRes = R.drawable.shape_option_bg_square_blue;
                    textColor = getResources().getColor(R.color.white);
                } else {
                    bgRes = R.drawable.shape_option_square_bg;
                }
                viewHolder.background(R.id.item_option_selected, bgRes);
                viewHolder.textColor(R.id.item_option_selected, textColor);
                viewHolder.text(R.id.item_option_selected, (item.first.getOrder() + 1) + "");
            }
        });

        if (multiUncertainData.isEmpty()) {
            tvUncertain.setVisibility(View.GONE);
            rvUncertain.setVisibility(View.GONE);
        }
        rvUncertain.setLayoutManager(new NoScrollGridLayoutManager(this, 6));
        // Styled exactly like the multi grid; only the data list differs.
        rvUncertain.setAdapter(new FastAdapter<Pair<ExamPaperBean.Question, Boolean>>(AnswerSheetActivity.this, multiUncertainData, R.layout.item_multiple_selected) {
            @Override
            protected void onHolderCreated(ViewHolder vh) {
                vh.itemView.setOnClickListener((v)->{
                    Pair<ExamPaperBean.Question, Boolean> pair = getDataList().get(vh.getAdapterPosition());
                    EventBus.getDefault().post(new ExamCheckOrderQuestionEvent(pair.first.getOrder()));
                    AnswerSheetActivity.this.finish();
                });
            }

            @Override
            protected void onBindHolderData(ViewHolder viewHolder, int position, Pair<ExamPaperBean.Question, Boolean> item) {
                int textColor = getResources().getColor(R.color.colorOption);
                int bgRes;
                if (item.second) {
                    bgRes = R.drawable.shape_option_bg_square_blue;
                    textColor = getResources().getColor(R.color.white);
                } else {
                    bgRes = R.drawable.shape_option_square_bg;
                }
                viewHolder.background(R.id.item_option_selected, bgRes);
                viewHolder.textColor(R.id.item_option_selected, textColor);
                viewHolder.text(R.id.item_option_selected, (item.first.getOrder() + 1) + "");
            }
        });

        // Example: a total of 50 with 42 answered reports 50 questions and 8 unanswered.
        tvQuestionCountInfo.setText(String.format("共%s题，%s道未答", totalQuestionCount, totalQuestionCount - answeredQuestionCount));
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.examination_submit) void examinationSubmit(){
        // With fewer answered questions than the total, submitting first asks for confirmation and
        // commits only from the positive button; with all answered it commits at once.
        if (answeredQuestionCount < totalQuestionCount) {
            new CustomDialog.Builder(this)
                    .setContent("答题未完成，是否交卷?")
                    .setPositiveButton(null, dialog -> {
                        dialog.dismiss();
                        commitExam();
                    })
                    .setCancelable(false)
                    .show();
        } else {
            commitExam();
        }
    }

    private void commitExam() {
        // The sheet does not commit the exam itself; whoever listens for RequestCommitExamEvent
        // does, and the sheet closes right after posting.
        EventBus.getDefault().post(new RequestCommitExamEvent());
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ExamTimeUpdateEvent event) {
        // Copies the time text sent with each tick; until the first event the view keeps whatever
        // the layout set.
        tvTimeString.setText(event.timeString);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ExamTimeOverEvent event) {
        // Closes the sheet once the exam time is over.
        finish();
    }

    @Override
    protected AnswerSheetPresenter createPresenter() {
        return new AnswerSheetPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
