/*
 * Shows one answered question for review: the question text, option rows colored by correctness
 * and by the user's pick, the correct and given answers, the analysis, the exam point and the
 * source, plus a note the user can add or edit. The question arrives as a serialized bean in the
 * arguments and is rendered once in initView, where the option rows are built and handed to a
 * FastAdapter. Notes go through the presenter: getNote asks for the stored note, and onGetNote
 * stores it and refreshes the note views. onAddNote, the view callback after a note is added,
 * fetches the note again. When hideNote is set, the note area is hidden and no note is requested.
 */
package com.galririo.app.work.ui.goods;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galririo.app.R;
import com.galririo.app.common.adapter.FastAdapter;
import com.galririo.app.common.adapter.ViewHolder;
import com.galririo.app.common.base.BaseMvpFragment;
import com.galririo.app.common.base.NoScrollLinearLayoutManager;
import com.galririo.app.common.model.beans.ExciseExplainBean;
import com.galririo.app.common.model.beans.ExciseNoteBean;
import com.galririo.app.common.widgets.CommentDialog;
import com.galririo.app.work.ui.goods.presenter.ExciseExplainDetailPresenter;
import com.galririo.app.work.ui.goods.view.ExciseExplainDetailView;

import java.util.ArrayList;
import java.util.List;

public class ExciseExplainDetailFragment extends BaseMvpFragment<ExciseExplainDetailView, ExciseExplainDetailPresenter> implements ExciseExplainDetailView {
    @BindView(R.id.tvSelectionMode)
    TextView tvSelectionMode;
    @BindView(R.id.tvQuestion)
    TextView tvQuestion;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llExplanationLayout)
    LinearLayout llExplanationLayout;
    @BindView(R.id.tvAnswer)
    TextView tvAnswer;
    @BindView(R.id.tvYourAnswer)
    TextView tvYourAnswer;
    @BindView(R.id.tvUsedTime)
    TextView tvUsedTime;
    @BindView(R.id.tvRate)
    TextView tvRate;
    @BindView(R.id.tvEasyWrongItem)
    TextView tvEasyWrongItem;
    @BindView(R.id.tvExplanation)
    TextView tvExplanation;
    @BindView(R.id.tvEditNote)
    TextView tvEditNote;
    @BindView(R.id.tvNoteContent)
    TextView tvNoteContent;
    @BindView(R.id.llAddNote)
    LinearLayout llAddNote;
    @BindView(R.id.tvExamPoint)
    TextView tvExamPoint;
    @BindView(R.id.tvSource)
    TextView tvSource;
    @BindView(R.id.llNoteTitleContainer)
    LinearLayout llNoteTitleContainer;
    /**
     * Set in initView from the arguments; getNote and the note dialog read its ids, so they depend
     * on initView having run first.
     */
    private ExciseExplainBean explainBean;
    private FastAdapter<AnswerBean> adapter;
    /**
     * Null until the first onGetNote; until then editNote pre-fills the dialog with an empty
     * string and updateNoteDisplay treats it as no note.
     */
    private ExciseNoteBean noteBean;
    /**
     * Read from the arguments in initView; when true, lazyLoadData hides every note view instead
     * of requesting the note.
     */
    private boolean hideNote;
    private boolean isSingleSelectionMode;

    /**
     * One option row: its text plus the two flags the adapter uses to pick the row's colors.
     */
    static class AnswerBean {
        String content;
        // 用户是否选择
        boolean isDo;
        // 是否为正确答案
        boolean isCorrect;

        public AnswerBean(String content) {
            this.content = content;
        }
    }

    /**
     * Passes the bean and the flag through the arguments Bundle rather than through fields, so
     * they come back when the system recreates the fragment; this is why the bean must be
     * Serializable.
     */
    public static ExciseExplainDetailFragment newInstance(ExciseExplainBean bean, boolean hideNote) {
        ExciseExplainDetailFragment fragment = new ExciseExplainDetailFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("explainBean", bean);
        bundle.putSerializable("hideNote", hideNote);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void lazyLoadData() {
        // The title container is hidden only in this branch; updateNoteDisplay never changes it.
        if (hideNote) {
            tvEditNote.setVisibility(View.GONE);
            tvNoteContent.setVisibility(View.GONE);
            llAddNote.setVisibility(View.GONE);
            llNoteTitleContainer.setVisibility(View.GONE);
        } else {
            getNote();
        }
    }

    @Override
    protected void initView() {
        explainBean = (ExciseExplainBean) getArguments().getSerializable("explainBean");
        hideNote = getArguments().getBoolean("hideNote", false);
        isSingleSelectionMode = explainBean.isSingleCheckMode();

        // Type 1 is labeled single choice, type 2 multiple choice, and any other value
        // indeterminate choice.
        tvSelectionMode.setText(explainBean.getType() == 1 ? "单选" :
                (explainBean.getType() == 2 ? "多选" : "不定选"));
        tvQuestion.setText(explainBean.getTopic());

        recyclerView.setLayoutManager(new NoScrollLinearLayoutManager(getContext()));
        List<AnswerBean> answerList = new ArrayList<>();

        // Empty options are skipped, so answerList holds up to four rows; letterIndexes keeps each
        // row's place in "ABCD".
        List<Integer> letterIndexes = new ArrayList<>();
        if (!TextUtils.isEmpty(explainBean.getOption_a())) {
            answerList.add(new AnswerBean(explainBean.getOption_a()));
            letterIndexes.add(0);
        }
        if (!TextUtils.isEmpty(explainBean.getOption_b())) {
            answerList.add(new AnswerBean(explainBean.getOption_b()));
            letterIndexes.add(1);
        }
        if (!TextUtils.isEmpty(explainBean.getOption_c())) {
            answerList.add(new AnswerBean(explainBean.getOption_c()));
            letterIndexes.add(2);
        }
        if (!TextUtils.isEmpty(explainBean.getOption_d())) {
            answerList.add(new AnswerBean(explainBean.getOption_d()));
            letterIndexes.add(3);
        }

        // Letters map to answerList positions through "ABCD" and letterIndexes, e.g. "A,C" marks
        // positions 0 and 2 and "b" marks position 1 when all four options are filled; with C
        // blank, "D" marks position 2. An empty answer (left unanswered) marks nothing.
        String useranswer = explainBean.getUseranswer();
        if (useranswer.contains(",")) {
            String[] split = useranswer.split(",");
            for (String s : split) {
                int indexOf = letterIndexes.indexOf("ABCD".indexOf(s.toUpperCase()));
                if (indexOf != -1) {
                    answerList.get(indexOf).isDo = true;
                }
            }
        } else {
            int indexOf = useranswer.isEmpty() ? -1 : letterIndexes.indexOf("ABCD".indexOf(useranswer.toUpperCase()));
            if (indexOf != -1) {
                answerList.get(indexOf).isDo = true;
            }
        }
        // Correct letters are mapped in the same way as the user's letters, so one row can end up
        // both chosen and correct.
        String ans = explainBean.getAnswer();
        if (ans.contains(",")) {
            String[] split = ans.split(",");
            for (String s : split) {
                int indexOf = letterIndexes.indexOf("ABCD".indexOf(s.toUpperCase()));
                if (indexOf != -1) {
                    answerList.get(indexOf).isCorrect = true;
                }
            }
        } else {
            int indexOf = letterIndexes.indexOf("ABCD".indexOf(ans.toUpperCase()));
            if (indexOf != -1) {
                answerList.get(indexOf).isCorrect = true;
            }
        }

        // The anonymous adapter captures letterIndexes, so the row labels follow the same
        // position-to-letter mapping used to set the flags above.
        adapter = new FastAdapter<AnswerBean>(getContext(), answerList, R.layout.item_question_exercise) {
            // Row labels come from each row's letter. Rows never exceed four, so only A–D are used.
            String[] alphabets = {"A", "B", "C", "D", "E", "F"};
            // 未选择情况下文字颜色
            private static final int titleColor = 0xFF555555;
            // 未选择情况下标签颜色
            private static final int markColor = 0xFF222222;
            // 选择情况下文字颜色
            private static final int titleSelectedColor = 0xFFFFFFFF;
            // 选择情况下标签颜色
            private static final int markSelectedColor = 0xFF17A1FF;

            @Override
            protected void onBindHolderData(ViewHolder holder, int position, AnswerBean bean) {
                int backgroundId = 0, markBackgroundId = 0, titleTextColor = 0, markTextColor = 0;

                // Correct wins over chosen: a correct option is drawn in the selected style
                // whether or not the user picked it, and only a picked wrong option gets the red
                // style. For example, with answer "A" and user answer "B", row A is drawn
                // selected, row B red and the others normal.
                if (bean.isCorrect) {
                    backgroundId = R.drawable.bg_question_exercise_selected;
                    titleTextColor = titleSelectedColor;
                    markBackgroundId = R.drawable.bg_question_exercise_mark_selected;
                    markTextColor = markSelectedColor;
                } else if (bean.isDo) {
                    backgroundId = R.drawable.bg_question_exercise_selected_red;
                    titleTextColor = titleColor;
                    markBackgroundId = R.drawable.bg_question_exercise_mark_selected_red;
                    markTextColor = titleSelectedColor;
                } else {
                    backgroundId = R.drawable.bg_question_exercise_normal;
                    titleTextColor = titleColor;
                    markBackgroundId = R.drawable.bg_question_exercise_mark_normal;
                    markTextColor = markColor;
                }
                holder.background(R.id.llQuestionBox, backgroundId);
                holder.background(R.id.tvMark, markBackgroundId);
                holder.textColor(R.id.tvTitle, titleTextColor);
                holder.textColor(R.id.tvMark, markTextColor);

                // letterIndexes turns the row position back into its letter, so with option C
                // blank the third row is labeled D, not C.
                holder.text(R.id.tvMark, alphabets[letterIndexes.get(position)]);
                holder.text(R.id.tvTitle, bean.content);
            }
        };
        recyclerView.setAdapter(adapter);

        // Upper-casing the whole formatted string only changes the answer letters, since the
        // Chinese prefix has no case.
        tvAnswer.setText(String.format("正确答案：%s", explainBean.getAnswer()).toUpperCase());
        tvYourAnswer.setText(String.format("你的答案：%s", explainBean.getUseranswer()).toUpperCase());
        // Compares the two strings whole, ignoring case: "a,c" matches "A,C", but "C,A" does not
        // match "A,C" and so turns the user's line red.
        if (!explainBean.getAnswer().toUpperCase().equals(explainBean.getUseranswer().toUpperCase())) {
            tvYourAnswer.setTextColor(0xFFFF0000);
        }

        tvExplanation.setText(explainBean.getAnalysis());
        tvExamPoint.setText(explainBean.getEmphasis());
        tvSource.setText(explainBean.getCaid());
    }

    /**
     * Switches between two states: with a note, its text and the edit link are shown and the
     * add-note row is hidden; without one (null bean or hasNote false), the reverse. When there is
     * no note, older text stays in tvNoteContent, but that view is hidden.
     */
    private void updateNoteDisplay() {
        boolean hasNote = noteBean != null && noteBean.hasNote();
        if (hasNote) {
            tvNoteContent.setText(noteBean.getNote());
        }

        tvEditNote.setVisibility(hasNote ? View.VISIBLE : View.GONE);
        tvNoteContent.setVisibility(hasNote ? View.VISIBLE : View.GONE);
        llAddNote.setVisibility(hasNote? View.GONE: View.VISIBLE);
    }

    @OnClick(R.id.tvEditNote)
    void tvEditNote() {
        editNote();
    }

    /**
     * The edit link and the add-note row both open this dialog, pre-filled with the current note
     * and limited to 1000 characters. Confirm dismisses the dialog first and then sends the text
     * to the presenter under the bean's getDid() value; cancel sends nothing. The note views
     * change only when onAddNote reloads the note.
     */
    private void editNote() {
        CommentDialog.Builder builder = new CommentDialog.Builder(getContext())
            .setTitle("添加笔记")
            .setHint("请输入笔记内容")
            .setCharacterLimitCount(1000);

        builder.setContent(noteBean == null ? "" : noteBean.getNote())
            .setListener(new CommentDialog.OnButtonClickListener() {
                @Override
                public void onConfirm(Dialog dialog, String content) {
                    dialog.dismiss();
                    getPresenter().objectiveAddNote(explainBean.getDid(), content);
                }

                @Override
                public void onCancel(Dialog dialog) {
                    dialog.dismiss();
                }
            }).build().show();
    }

    @OnClick(R.id.llAddNote)
    void llAddNote() {
        editNote();
    }

    @Override
    protected int setLayoutResource() {
        return R.layout.fragment_excise_explain_detail;
    }

    @Override
    protected ExciseExplainDetailPresenter createPresenter() {
        return new ExciseExplainDetailPresenter();
    }

    /**
     * Reloads the note instead of showing the text just typed, so the screen shows what the next
     * getNote returns.
     */
    @Override
    public void onAddNote() {
        getNote();
    }

    /**
     * Fetches by getOid(), while saving uses getDid(); the result arrives in onGetNote.
     */
    private void getNote() {
        getPresenter().objectiveGetNote(explainBean.getOid());
    }

    /**
     * A null bean is accepted and displayed as no note.
     */
    @Override
    public void onGetNote(ExciseNoteBean bean) {
        this.noteBean = bean;
        updateNoteDisplay();
    }
}
