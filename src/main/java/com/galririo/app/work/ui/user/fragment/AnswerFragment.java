/*
 * Presents one question from its ExamPaperBean.Question argument and keeps the user's choice as a
 * list of option positions. The list is built lazily from the saved answer, so isAnswered, commit
 * and getAnswerString work even before initView runs. initView passes that list to
 * AnswerOptionAdapter, and the click handler edits it in place and calls notifyDataSetChanged.
 */
package com.galririo.app.work.ui.user.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galririo.app.R;
import com.galririo.app.common.base.BaseMvpFragment;
import com.galririo.app.common.model.beans.ExamPaperBean;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.ui.user.adapter.AnswerOptionAdapter;
import com.galririo.app.work.ui.user.presenter.AnswerFragmentPresenter;
import com.galririo.app.work.ui.user.view.AnswerFragmentView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One exam question page: the question and its options A-D. A single choice question (type 1)
 * keeps one chosen option, the other types any number. The answer starts as the question's saved
 * answer and is read by the exam screen as letters, e.g. "a" or "a,c".
 */
public class AnswerFragment extends BaseMvpFragment<AnswerFragmentView, AnswerFragmentPresenter> implements AnswerFragmentView {
    /**
     * Positions 0 to 3 map to a to d; the array parses the saved answer and builds both the option
     * labels and the answer string.
     */
    private static final String[] LETTERS = {"a", "b", "c", "d"};

    @BindView(R.id.tvQuestionType)
    TextView tvQuestionType;
    @BindView(R.id.tvTopic)
    TextView tvTopic;
    @BindView(R.id.rvOptions)
    RecyclerView rvOptions;
    /**
     * Chosen option positions (0 = A); built on first use, so the exam screen can ask before the
     * page has a view.
     */
    private List<Integer> selected;
    private AnswerOptionAdapter adapter;

    /**
     * Keeping the question in the arguments means the fragment system restores it with the
     * fragment.
     */
    public static AnswerFragment newInstance(ExamPaperBean.Question question) {
        AnswerFragment fragment = new AnswerFragment();
        Bundle args = new Bundle();
        args.putSerializable("question", question);
        fragment.setArguments(args);
        return fragment;
    }

    private ExamPaperBean.Question getQuestion() {
        return (ExamPaperBean.Question) getArguments().getSerializable("question");
    }

    private List<Integer> getSelected() {
        if (selected == null) {
            selected = new ArrayList<>();
            // Matching is by contained letter, not by position: "a,c", "AC" and "ca" all select
            // positions 0 and 2; other characters are ignored, and null selects nothing.
            String saved = getQuestion().getUser_answer();
            if (saved != null) {
                for (int i = 0; i < LETTERS.length; i++) {
                    if (saved.toLowerCase().contains(LETTERS[i])) {
                        selected.add(i);
                    }
                }
            }
        }
        return selected;
    }

    @Override
    protected int setLayoutResource() {
        return R.layout.fragment_answer;
    }

    @Override
    protected AnswerFragmentPresenter createPresenter() {
        return new AnswerFragmentPresenter();
    }

    @Override
    protected void initView() {
        ExamPaperBean.Question question = getQuestion();
        tvQuestionType.setText(question.getType() == 1 ? "单选题" : (question.getType() == 2 ? "多选题" : "不定项选择题"));
        tvTopic.setText(question.getTopic());
        String[] options = {question.getOption_a(), question.getOption_b(), question.getOption_c(), question.getOption_d()};
        adapter = new AnswerOptionAdapter(getContext()) {
            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                // The letter and the option text are set after super's binding; LETTERS and
                // options each have four entries, so position must stay within 0 to 3.
                super.onBindViewHolder(holder, position);
                ((TextView) holder.itemView.findViewById(R.id.item_option_selected)).setText(LETTERS[position].toUpperCase());
                ((TextView) holder.itemView.findViewById(R.id.item_content)).setText(options[position]);
            }
        };
        adapter.setmSelectedPosition(getSelected());
        adapter.setOnItemClickListener((holder, position, id) -> {
            List<Integer> chosen = getSelected();
            // Single choice replaces the selection, so [2] followed by a tap on 0 gives [0]; other
            // types toggle, so [0] with a tap on 2 gives [0,2], and another tap on 2 gives [0].
            if (question.getType() == 1) {
                chosen.clear();
                chosen.add(position);
            } else if (chosen.contains(position)) {
                // Integer.valueOf makes remove drop the value rather than the element at index
                // position.
                chosen.remove(Integer.valueOf(position));
            } else {
                chosen.add(position);
            }
            // The whole list is redrawn because a single-choice tap changes two rows at once.
            adapter.notifyDataSetChanged();
        });
        rvOptions.setLayoutManager(new LinearLayoutManager(getContext()));
        rvOptions.setNestedScrollingEnabled(false);
        rvOptions.setAdapter(adapter);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void lazyLoadData() {
    }

    /**
     * True once at least one option is chosen.
     */
    public boolean isAnswered() {
        return !getSelected().isEmpty();
    }

    /**
     * Checks this page before the exam moves on: false, with a hint, while nothing is chosen.
     */
    public boolean commit() {
        if (!isAnswered()) {
            ToastHelper.warn("请选择答案");
            return false;
        }
        return true;
    }

    /**
     * The chosen letters in order, comma separated ("a,c"); "" when nothing is chosen.
     */
    public String getAnswerString() {
        // Sorts a copy, so the tap order kept in the selection is unchanged; a selection of [2,0]
        // gives "a,c".
        List<Integer> chosen = new ArrayList<>(getSelected());
        Collections.sort(chosen);
        StringBuilder answer = new StringBuilder();
        for (int position : chosen) {
            if (answer.length() > 0) {
                answer.append(",");
            }
            answer.append(LETTERS[position]);
        }
        return answer.toString();
    }
}
