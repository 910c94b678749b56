/*
 * Shows one exercise question as a list of options the user can select, sends the chosen letters
 * and the time taken to the presenter, and then switches to a view of the answer and its
 * explanation. The question comes serialized in the arguments and is read in onCreate.
 * lazyLoadData builds the option rows and starts the timer, and commit maps the selected rows back
 * to letters. The presenter reports back through onObjectiveExcise, onAddNote,
 * onCollectOperationSucceed and onGetCollectionState. The analysis kept from onObjectiveExcise is
 * what the note dialog edits and what the note area shows. The hosting context must implement
 * Callback, which is told to show its continue button once a result arrives.
 */
package com.galririo.app.work.ui.goods;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galririo.app.R;
import com.galririo.app.common.adapter.SelectionAdapter;
import com.galririo.app.common.adapter.ViewHolder;
import com.galririo.app.common.base.BaseMvpFragment;
import com.galririo.app.common.base.NoScrollLinearLayoutManager;
import com.galririo.app.common.model.beans.CollectStateBean;
import com.galririo.app.common.model.beans.ExciseQuestionAnalyseBean;
import com.galririo.app.common.model.beans.ExciseQuestionBean;
import com.galririo.app.common.utils.DrawableHelper;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.common.widgets.CommentDialog;
import com.galririo.app.work.ui.goods.presenter.QuestionExerciseFragmentPresenter;
import com.galririo.app.work.ui.goods.view.QuestionExerciseFragmentView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QuestionExerciseFragment
        extends BaseMvpFragment<QuestionExerciseFragmentView, QuestionExerciseFragmentPresenter>
        implements QuestionExerciseFragmentView {

    @BindView(R.id.tvSelectionMode)
    TextView tvSelectionMode;
    @BindView(R.id.ivAddToFavorite)
    ImageView ivAddToFavorite;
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

    /**
     * Read from the arguments in onCreate and non-null from then on. Every presenter call uses its
     * id.
     */
    private ExciseQuestionBean question;
    /**
     * Fixed from the question in onCreate. It decides both the adapter's selection type and how
     * commit reads the selection.
     */
    private boolean isSingleSelectionMode;
    private SelectionAdapter<String> adapter;
    // Each option row's place in a-d, as blank options get no row.
    private List<Integer> letterIndexes;

    /**
     * Set when lazyLoadData runs, and commit sends the whole seconds elapsed since then.
     */
    private long startExciseTime;
    /**
     * Becomes true only in onObjectiveExcise, and after that commit sends nothing more.
     */
    private boolean isCommitted;
    /**
     * Null until a result arrives. The note dialog and the note area read it, and a confirmed note
     * is written into it before the request is sent.
     */
    private ExciseQuestionAnalyseBean analyseBean;

    private Callback callback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement Callback, or this cast throws ClassCastException when the
        // fragment attaches.
        callback = (Callback) context;
    }

    public interface Callback{
        void showGoOnButton();
    }
    /**
     * The question travels as a Serializable under the "question" key, which onCreate reads back,
     * so the fragment can be recreated from its arguments alone.
     */
    public static QuestionExerciseFragment newInstance(ExciseQuestionBean question) {
        QuestionExerciseFragment fragment = new QuestionExerciseFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("question", question);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        question = (ExciseQuestionBean) getArguments().getSerializable("question");
        isSingleSelectionMode = question.isSingleCheckMode();
    }
    /**
     * The edit link and the add-note area both open the same dialog.
     */
    @OnClick(R.id.tvEditNote)
    void tvEditNote(){
        editNote();
    }

    /**
     * The dialog starts with the current note, or empty while no analysis has arrived, when
     * confirming saves nothing, as a note goes with an answer. Content is capped at 1000 characters.
     */
    private void editNote(){
        new CommentDialog.Builder(getContext())
                .setTitle("添加笔记")
                .setHint("请输入笔记内容")
                .setCharacterLimitCount(1000)
                .setContent(analyseBean == null ? "" : analyseBean.getNote())
                .setListener(new CommentDialog.OnButtonClickListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        dialog.dismiss();
                        if (analyseBean != null) {
                            analyseBean.setNote(content);
                            getPresenter().objectiveAddNote(analyseBean.getId(), content);
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                }).build().show();
    }

    @OnClick(R.id.llAddNote)
    void llAddNote(){
        editNote();
    }

    /**
     * Shows the note text and the edit link when the analysis has a note, and otherwise only the
     * add-note area. With no analysis yet, it falls into the add-note state.
     */
    private void updateNoteDisplay() {
        boolean hasNote = analyseBean != null && analyseBean.hasNote();
        if (hasNote) {
            tvNoteContent.setText(analyseBean.getNote());
        }
        tvEditNote.setVisibility(hasNote ? View.VISIBLE : View.GONE);
        tvNoteContent.setVisibility(hasNote ? View.VISIBLE : View.GONE);
        llAddNote.setVisibility(hasNote ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.ivAddToFavorite)
    void ivAddToFavorite() {
        // The icon is not retinted here. onCollectOperationSucceed asks for the state again, and
        // onGetCollectionState repaints the icon.
        getPresenter().collect(question.getId());
    }
    @Override
    protected void lazyLoadData() {
        // Timing starts here, when the data loads, not when the fragment is created.
        startExciseTime = System.currentTimeMillis();
        // This is only a label: type 1 and type 2 get their own text and any other type gets the
        // third. Selection behaviour follows isSingleSelectionMode, not this value.
        tvSelectionMode.setText(question.getType() == 1 ? "单选" : question.getType() == 2 ? "多选" : "不定选");
        tvQuestion.setText(question.getTopic());
        recyclerView.setLayoutManager(new NoScrollLinearLayoutManager(getContext()));
        // Blank options are left out, so adapter positions count only the options kept, and
        // letterIndexes gives each position's letter.
        ArrayList<String> data = new ArrayList<>();
        letterIndexes = new ArrayList<>();
        if (!TextUtils.isEmpty(question.getOption_a())) {
            data.add(question.getOption_a());
            letterIndexes.add(0);
        }
        if (!TextUtils.isEmpty(question.getOption_b())) {
            data.add(question.getOption_b());
            letterIndexes.add(1);
        }
        if (!TextUtils.isEmpty(question.getOption_c())) {
            data.add(question.getOption_c());
            letterIndexes.add(2);
        }
        if (!TextUtils.isEmpty(question.getOption_d())) {
            data.add(question.getOption_d());
            letterIndexes.add(3);
        }
        // The adapter is only created here, so isAnswered reports false until this method has run.
        adapter = new SelectionAdapter<String>(getContext(),
                R.layout.item_question_exercise, data,
                isSingleSelectionMode ? SelectionAdapter.TYPE_SINGLE_SELECTION_MODE : SelectionAdapter.TYPE_MULTI_SELECTION_MODE) {
            // The mark letter is picked by the row's letter, not by option content.
            String[] alphabets = new String[]{
                    "A", "B", "C", "D", "E", "F"
            };
            private static final int titleColor = 0XFF555555;
            private static final int titleSelectedColor = 0XFFFFFFFF;
            private static final int markColor = 0XFF222222;
            private static final int markSelectedColor = 0XFF17A1FF;

            @Override
            protected void onBindData(ViewHolder holder, int position, String entity, boolean isSelected, boolean isDisplayMode) {
                int boxBackgroundId = isSelected ? R.drawable.bg_question_exercise_selected : R.drawable.bg_question_exercise_normal;
                int markBackgroundId = isSelected ? R.drawable.bg_question_exercise_mark_selected : R.drawable.bg_question_exercise_mark_normal;

                holder.background(R.id.llQuestionBox, boxBackgroundId);
                holder.background(R.id.tvMark, markBackgroundId);
                holder.textColor(R.id.tvTitle, isSelected ? titleSelectedColor : titleColor);
                holder.textColor(R.id.tvMark, isSelected ? markSelectedColor : markColor);
                // letterIndexes maps the position back to its letter, so with option b blank the
                // second row shows C.
                holder.text(R.id.tvMark, alphabets[letterIndexes.get(position)]);
                holder.text(R.id.tvTitle, entity);
            }
        };
        recyclerView.setAdapter(adapter);
        getCollectState();
    }

    @Override
    protected void initView() {
        llExplanationLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }


    @Override
    protected int setLayoutResource() {
        return R.layout.fragment_question_exercise;
    }

    @Override
    protected QuestionExerciseFragmentPresenter createPresenter() {
        return new QuestionExerciseFragmentPresenter();
    }

    /**
     * False before lazyLoadData has built the adapter.
     */
    public boolean isAnswered() {
        if (adapter == null) return false;
        return adapter.hasSelected();
    }

    public boolean isCommitted() {
        return isCommitted;
    }

    public void commit() {
        // With no selection nothing is sent. This also keeps the multi-choice branch from trimming
        // an empty string.
        if (!isAnswered()) {
            ToastHelper.warn("请选择");
            return;
        }
        // Positions map to lower-case letters through letterIndexes. A single choice at position 2
        // sends "c" (or "d" when c is blank). Multiple positions 0 and 2 send "a,c", in the map's
        // key order.
        String[] letters = {"a", "b", "c", "d"};
        String selection = "";
        if (isSingleSelectionMode) {
            int position = adapter.getSelectionPosition();
            selection = letters[letterIndexes.get(position)];
        } else {
            Map<Integer, ?> selectionPositionMap = adapter.getSelectionPositionMap();
            for (int key : selectionPositionMap.keySet()) {
                selection += letters[letterIndexes.get(key)];
                selection += ",";
            }
            // Drops the trailing comma left by the loop.
            selection = selection.substring(0, selection.length() - 1);
        }

        if (!isCommitted) {
            // Elapsed time is sent in whole seconds through integer division, e.g. 65400 ms sends
            // 65.
            getPresenter().objectiveExcise(question.getId(), selection, (System.currentTimeMillis() - startExciseTime) / 1000);
        }
    }

    @Override
    public void onObjectiveExcise(ExciseQuestionAnalyseBean result) {
        // The analysis is kept so that later note edits can be sent with its id.
        analyseBean = result;
        updateNoteDisplay();

        isCommitted = true;
        llExplanationLayout.setVisibility(View.VISIBLE);
        // Display mode is set on the adapter once a result arrives. A later commit still builds
        // the selection but stops before sending, because isCommitted is now true.
        adapter.setDisplayMode(true);
        // Each line is upper-cased as a whole, so a stored answer such as "a,c" shows as "A,C".
        tvAnswer.setText(String.format("正确答案：%s", result.getAnswer()).toUpperCase());
        tvYourAnswer.setText(String.format("你的答案：%s", result.getUser_answer()).toUpperCase());
        // The two answers are compared ignoring case, and a mismatch turns the your-answer line
        // red.
        if (!result.getAnswer().toUpperCase().equals(result.getUser_answer().toUpperCase())) {
            tvYourAnswer.setTextColor(0XFFFF0000);
        }
        tvExplanation.setText(result.getAnalysis());
        tvExamPoint.setText(result.getEmphasis());
        tvSource.setText(result.getCaid());
        // Runs last, after all the explanation fields are filled in.
        callback.showGoOnButton();

    }

    @Override
    public void onAddNote() {
        // The note was already written into analyseBean when the dialog was confirmed, so this
        // only refreshes the views.
        updateNoteDisplay();
    }

    @Override
    public void onCollectOperationSucceed() {
        getCollectState();
    }

    @Override
    public void onGetCollectionState(CollectStateBean result) {
        // Only an is_collect of 1 counts as collected; any other value gets the default tint.
        boolean isCollect = result.getIs_collect() == 1;
        int tintColor = isCollect ? 0XFFFF9600 : 0XFF333333;
        // The tint is applied to the image view's current drawable, and the tinted result is set
        // back on the view.
        Drawable drawable = DrawableHelper.getTintedDrawable(ivAddToFavorite.getDrawable(), tintColor);
        ivAddToFavorite.setImageDrawable(drawable);
    }



    private void getCollectState() {
        getPresenter().is_collect(question.getId());
    }

    public ExciseQuestionBean getQuestion() {
        return question;
    }
}
