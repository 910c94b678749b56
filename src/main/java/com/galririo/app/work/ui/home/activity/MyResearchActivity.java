/*
 * Shows a finished questionnaire read-only. start() packs the answered items into the intent, and
 * initView reads them back and builds one row per item with the numbered topic. Type 1 items show
 * their options with the given answer marked; other items show the answer as text. No request is
 * made: initData is empty and the presenter is only created. Rows are reused by the RecyclerView,
 * so each bind sets the visibility of both the option list and the answer text.
 */
package com.galririo.app.work.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galririo.app.R;
import com.galririo.app.common.adapter.FastAdapter;
import com.galririo.app.common.adapter.SelectionAdapter;
import com.galririo.app.common.adapter.ViewHolder;
import com.galririo.app.common.base.BaseMvpActivity;
import com.galririo.app.common.model.beans.InvestigateBean;
import com.galririo.app.work.ui.home.presenter.MyResearchPresenter;
import com.galririo.app.work.ui.home.view.MyResearchView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//问卷调查
public class MyResearchActivity extends BaseMvpActivity<MyResearchView, MyResearchPresenter> implements MyResearchView{

    @BindView(R.id.rv_my_research)
    RecyclerView mRvResearch;

    /**
     * Read by initView from the intent extra "list" that start() puts, so a screen re-created in a
     * new process still has it.
     */
    private List<InvestigateBean.InvestigateItem> list;

    /**
     * Puts the list in the intent, so the new screen reads it when it builds its rows.
     */
    public static void start(Context context, List<InvestigateBean.InvestigateItem> items) {
        Intent intent = new Intent(context, MyResearchActivity.class);
        // The cast only succeeds if the list object passed in is Serializable at runtime; the
        // items inside must be Serializable too for the extra to be written.
        intent.putExtra("list", (Serializable) items);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Uses the same "list" key as start(); the cast is unchecked, so the element type rests on
        // start() being the only writer.
        list = (List<InvestigateBean.InvestigateItem>) getIntent().getSerializableExtra("list");
        mRvResearch.setLayoutManager(new LinearLayoutManager(this));
        mRvResearch.setAdapter(new FastAdapter<InvestigateBean.InvestigateItem>(this, list, R.layout.item_my_research) {
            @Override
            protected void onBindHolderData(ViewHolder holder, int position, InvestigateBean.InvestigateItem item) {
                // The header block shows only above the first row. It is set on every bind because
                // a reused holder may have been row 0 before.
                holder.setVisibility(R.id.llTitle, position == 0 ? View.VISIBLE : View.GONE);
                // Numbers rows from one, so position 0 with topic "X" shows "1、X".
                holder.text(R.id.tvTopic, (position + 1) + "、" + item.getTopic());
                // Only type 1 gets the option list; every other type value falls to the
                // answer-text branch.
                if (item.getType() == 1) {
                    // Options are kept in A to D order, and empty or null ones are skipped because
                    // TextUtils.isEmpty is true for both. An item with only A and B set therefore
                    // gets two rows.
                    List<String> options = new ArrayList<>();
                    if(!TextUtils.isEmpty(item.getOption_a())){
                        options.add(item.getOption_a());
                    }
                    if(!TextUtils.isEmpty(item.getOption_b())){
                        options.add(item.getOption_b());
                    }
                    if(!TextUtils.isEmpty(item.getOption_c())){
                        options.add(item.getOption_c());
                    }
                    if(!TextUtils.isEmpty(item.getOption_d())){
                        options.add(item.getOption_d());
                    }
                    // A new option adapter is made on each bind, so its selection comes only from
                    // the current item and not from a reused row.
                    SelectionAdapter<String> adapter = new SelectionAdapter<String>(MyResearchActivity.this.getContext(),
                            R.layout.item_question_exercise,
                            options, 100) {
                        // The letter comes from the row position within the kept options, which
                        // number at most four, so only A to D are shown.
                        String alphabets[] = new String[]{"A", "B", "C", "D", "E", "F"};
                        private static final int titleSelectedColor = 0xFFFFFFFF;
                        private static final int titleColor = 0xFF555555;
                        private static final int markSelectedColor = 0xFF17A1FF;
                        private static final int markColor = 0xFF222222;

                        @Override
                        protected void onBindData(ViewHolder holder, int position, String option, boolean isSelected, boolean isAfterClick) {
                            int boxBackgroundId;
                            int markBackgroundId;
                            int titleTextColor;
                            int markTextColor;
                            // A selected option gets the selected box and mark drawables, a white
                            // title and a blue mark. Other options get the normal drawables with
                            // dark grey text.
                            if (isSelected) {
                                boxBackgroundId = R.drawable.bg_question_exercise_selected;
                                markBackgroundId = R.drawable.bg_question_exercise_mark_selected;
                                titleTextColor = titleSelectedColor;
                                markTextColor = markSelectedColor;
                            } else {
                                boxBackgroundId = R.drawable.bg_question_exercise_normal;
                                markBackgroundId = R.drawable.bg_question_exercise_mark_normal;
                                titleTextColor = titleColor;
                                markTextColor = markColor;
                            }

                            holder.background(R.id.llQuestionBox, boxBackgroundId);
                            holder.background(R.id.tvMark, markBackgroundId);
                            holder.textColor(R.id.tvTitle, titleTextColor);
                            holder.textColor(R.id.tvMark, markTextColor);
                            holder.text(R.id.tvMark, alphabets[position]);
                            holder.text(R.id.tvTitle, option);
                        }
                    };

                    adapter.setDisplayMode(true);
                    // Upper-casing maps the answer letter to a position. For example, "c" becomes
                    // "C" and gives 2, the third row; a letter outside A to E gives -1 from
                    // indexOf.
                    adapter.setSingleSelection("ABCDE".indexOf(item.getAnswer().toUpperCase()));

                    holder.adapter(R.id.recyclerView, adapter, new LinearLayoutManager(MyResearchActivity.this.getContext()));
                    // The choice branch shows the list and hides the text, and the else branch
                    // below does the reverse. Both views must be set each time because holders are
                    // reused.
                    holder.setVisibility(R.id.recyclerView, View.VISIBLE);
                    holder.setVisibility(R.id.tvContent, View.GONE);
                }else{
                    // Items that are not type 1 show the stored answer as plain text.
                    holder.text(R.id.tvContent, item.getAnswer());
                    holder.setVisibility(R.id.recyclerView, View.GONE);
                    holder.setVisibility(R.id.tvContent, View.VISIBLE);
                }
            }
        });
    }

    /**
     * Everything shown comes from the intent, so there is nothing to load.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_my_research;
    }

    @Override
    protected MyResearchPresenter createPresenter() {
        return new MyResearchPresenter();
    }


}
