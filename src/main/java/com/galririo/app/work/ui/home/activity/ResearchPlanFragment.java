/*
 * Shows one survey item and collects its answer. initView reads the item from the fragment
 * arguments, sets the topic and picks one input by item type. Type 1 is a single-choice list of
 * the non-empty options, type 2 a row that opens a year-month-day picker, and type 3 a text field.
 * ResearchPlanActivity calls commit() to check that the input is filled, and only after it passes
 * calls getAnswer() to turn the input into an "id:...answer:..." piece.
 */
package com.galririo.app.work.ui.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.galririo.app.R;
import com.galririo.app.common.adapter.SelectionAdapter;
import com.galririo.app.common.adapter.ViewHolder;
import com.galririo.app.common.base.BaseMvpFragment;
import com.galririo.app.common.base.NoScrollLinearLayoutManager;
import com.galririo.app.common.model.beans.InvestigateBean;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.work.ui.home.presenter.ResearchPlanFragmentPresenter;
import com.galririo.app.work.ui.home.view.ResearchPlanFragmentView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * description：调研方案
 */
public class ResearchPlanFragment extends BaseMvpFragment<ResearchPlanFragmentView, ResearchPlanFragmentPresenter> implements ResearchPlanFragmentView {

    /**
     * Set in initView from the "item" argument; the other methods read its type and id, so none of
     * them works before initView has run.
     */
    private InvestigateBean.InvestigateItem item;
    @BindView(R.id.tvTopic)
    TextView tvTopic;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llInputContainer)
    LinearLayout llInputContainer;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.llDateContainer)
    LinearLayout llDateContainer;
    @BindView(R.id.tvDate)
    TextView tvDate;

    /**
     * Created only for type 1 items, and commit() and getAnswer() read it only in their type 1
     * branch, so a null here is never read.
     */
    private SelectionAdapter<String> adapter;
    /**
     * Null until a date is picked; commit() treats null or empty as no date chosen.
     */
    private String dateString;

    /**
     * The item travels in the arguments, so a fragment the system rebuilds from its arguments
     * still has it.
     */
    public static ResearchPlanFragment newInstance(InvestigateBean.InvestigateItem item) {

        ResearchPlanFragment fragment = new ResearchPlanFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("item", item);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int setLayoutResource() {
        return R.layout.fragment_research_plan;
    }

    @Override
    protected void initView() {
        item = (InvestigateBean.InvestigateItem) getArguments().getSerializable("item");

        tvTopic.setText(item.getTopic());
        if (item.getType() == 1) {

            recyclerView.setLayoutManager(new NoScrollLinearLayoutManager(getContext()));

            List<String> list = new ArrayList<>();

            // Empty options are skipped, so the list holds up to four rows and row positions count
            // only the options present.
            if (!TextUtils.isEmpty(item.getOption_a())) {
                list.add(item.getOption_a());
            }
            if (!TextUtils.isEmpty(item.getOption_b())) {
                list.add(item.getOption_b());
            }
            if (!TextUtils.isEmpty(item.getOption_c())) {
                list.add(item.getOption_c());
            }
            if (!TextUtils.isEmpty(item.getOption_d())) {
                list.add(item.getOption_d());
            }

            adapter = new SelectionAdapter<String>(getContext(), R.layout.item_question_exercise, list, 100) {
                private static final int titleColor = 0xff555555;
                private static final int markColor = 0xff222222;

                private static final int titleSelectedColor = 0xffffffff;
                private static final int markSelectedColor = 0xff17a1ff;
                String[] alphabets = {"A", "B", "C", "D", "E", "F"};

                @Override
                protected void onBindData(ViewHolder holder, int position, String data, boolean isSelectedPosition, boolean isAfterClick) {

                    // Each bind picks the selected or the normal backgrounds and colours from
                    // isSelectedPosition, so the look of a row always follows the adapter's
                    // current selection.
                    int backgroundId = isSelectedPosition ? R.drawable.bg_question_exercise_selected : R.drawable.bg_question_exercise_normal;
                    int markBackgroundId = isSelectedPosition ? R.drawable.bg_question_exercise_mark_selected : R.drawable.bg_question_exercise_mark_normal;
                    int titleTextColor = isSelectedPosition ? titleSelectedColor : titleColor;
                    int markTextColor = isSelectedPosition ? markSelectedColor : markColor;

                    holder.background(R.id.llQuestionBox, backgroundId);
                    holder.background(R.id.tvMark, markBackgroundId);
                    holder.textColor(R.id.tvTitle, titleTextColor);
                    holder.textColor(R.id.tvMark, markTextColor);
                    // The mark letter follows the row position: row 0 shows A and row 3 shows D.
                    holder.text(R.id.tvMark, alphabets[position]);
                    holder.text(R.id.tvTitle, data);
                }
            };

            recyclerView.setAdapter(adapter);

        } else if (item.getType() == 2) {
            llDateContainer.setVisibility(View.VISIBLE);
        } else if (item.getType() == 3) {
            llInputContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void lazyLoadData() {

    }


    @Override
    protected ResearchPlanFragmentPresenter createPresenter() {
        return new ResearchPlanFragmentPresenter();
    }

    @OnClick(R.id.llDateContainer)
    void llDateContainer() {
        // The listener stores the formatted date in dateString as well as showing it, because
        // commit() and getAnswer() read the field, not the TextView.
        TimePickerBuilder builder = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                dateString = format.format(date);
                tvDate.setText(dateString);
            }
        });
        // The flags turn on the year, month and day columns and turn off hour, minute and second,
        // so only a date is picked.
        builder.setType(new boolean[]{true, true, true, false, false, false}).setTitleText("选择日期").build().show();
    }


    /**
     * Returns true only when the input for the item's type is filled, and shows a warning toast
     * otherwise. ResearchPlanActivity calls it before moving to the next page and again for every
     * page before submitting.
     */
    public boolean commit() {
        if (item.getType() == 1) {
            int selection = adapter.getSelectionPosition();

            // Any negative position counts as nothing chosen.
            if (selection <= -1) {
                ToastHelper.warn("请选择一个选项");
                return false;
            } else {
                return true;
            }
        } else if (item.getType() == 2) {
            if (TextUtils.isEmpty(dateString)) {
                ToastHelper.warn("请选择日期");
                return false;
            } else {
                return true;
            }
        } else if (item.getType() == 3) {
            // The text is trimmed, so input made only of spaces fails like empty input.
            String content = etContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastHelper.warn("请填写内容");
                return false;
            } else {
                return true;
            }
        }

        // Types other than 1, 2 and 3 end here, so such an item can never be committed and
        // submission stops at its page.
        return false;
    }

    /**
     * Call only after commit() returned true, because for type 1 a negative position makes charAt
     * throw. For example, item 12 of type 1 with row 1 chosen gives "id:12.answer:b", and type 3
     * with " hello " gives "id:12.answer:hello". Any other type gives "id:12.answer:".
     */
    public String getAnswer() {

        String result = "";

        if (item.getType() == 1) {
            result = String.valueOf("abcd".charAt(adapter.getSelectionPosition()));
        } else if (item.getType() == 2) {
            result = dateString;
        } else if (item.getType() == 3) {
            result = etContent.getText().toString().trim();
        }

        return String.format("id:%s.answer:%s", item.getId(), result);
    }
}
