/*
 * Builds one fragment per question passed in the intent and shows them in a ViewPager with a
 * shared bottom bar. The bar shows the list kind, the page number and a single button whose action
 * and label depend on whether the shown fragment is committed. Page changes and the fragment's
 * showGoOnButton callback both refresh the bar, so it follows commits as well as swipes.
 */
package com.galririo.app.work.ui.goods;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.galririo.app.R;
import com.galririo.app.common.adapter.GeneralFragmentPagerAdapter;
import com.galririo.app.common.base.BaseActivity;
import com.galririo.app.common.model.beans.ExciseQuestionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the user's favourite or noted questions, one QuestionExerciseFragment each. A
 * question can be answered to see its analysis and note, and (un)favourited from its page. No
 * result page follows.
 */
public class ExciseCollectionViewActivity extends BaseActivity implements QuestionExerciseFragment.Callback {
    private ViewPager viewPager;
    private TextView tvPageIndex;
    private TextView tvCommit;
    private List<QuestionExerciseFragment> fragments;
    private boolean isCollectionPage;

    /**
     * isCollectionPage is true for the favourite list and false for the note list.
     */
    public static void start(Context context, String title, List<ExciseQuestionBean> list, boolean isCollectionPage) {
        Intent intent = new Intent(context, ExciseCollectionViewActivity.class);
        intent.putExtra("title", title);
        // The list is copied into an ArrayList because the extra must be Serializable; each
        // ExciseQuestionBean has to be Serializable as well.
        intent.putExtra("list", new ArrayList<>(list));
        intent.putExtra("isCollectionPage", isCollectionPage);
        context.startActivity(intent);
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_excise_collection_view;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView() {
        viewPager = findViewById(R.id.viewPager);
        tvPageIndex = findViewById(R.id.tvPageIndex);
        tvCommit = findViewById(R.id.tvCommit);
        ((TextView) findViewById(R.id.tvPageTitle)).setText(getIntent().getStringExtra("title"));
        isCollectionPage = getIntent().getBooleanExtra("isCollectionPage", false);

        fragments = new ArrayList<>();
        // The list must not be empty, since updateBottom reads the fragment at the current item
        // right after setup.
        List<ExciseQuestionBean> list = (List<ExciseQuestionBean>) getIntent().getSerializableExtra("list");
        for (ExciseQuestionBean bean : list) {
            fragments.add(QuestionExerciseFragment.newInstance(bean));
        }
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(new GeneralFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateBottom();
            }
        });
        tvCommit.setOnClickListener(v -> onCommitClicked());
        updateBottom();
    }

    @Override
    protected void initData() {
    }

    /**
     * Commits the shown question; once it is committed the same button moves on, and on the last
     * page it closes the screen.
     */
    private void onCommitClicked() {
        int current = viewPager.getCurrentItem();
        QuestionExerciseFragment fragment = fragments.get(current);
        // One button, three actions: commit an uncommitted question, else move to the next page,
        // else close; e.g. on page 3 of 3, once committed, it finishes.
        if (!fragment.isCommitted()) {
            fragment.commit();
        } else if (current < fragments.size() - 1) {
            viewPager.setCurrentItem(current + 1);
        } else {
            finish();
        }
    }

    private void updateBottom() {
        int current = viewPager.getCurrentItem();
        // The page number is 1-based: item 1 of 5 fragments shows 2/5 after the favourite or note
        // label.
        tvPageIndex.setText(String.format("%s %s/%s", isCollectionPage ? "收藏" : "笔记", current + 1, fragments.size()));
        boolean committed = fragments.get(current).isCommitted();
        // The label mirrors onCommitClicked's choice: the commit text before committing, the
        // next-question text after, and the finish text on the last page.
        tvCommit.setText(!committed ? "提交" : current < fragments.size() - 1 ? "下一题" : "完成");
    }

    /**
     * Fragment callback that only refreshes the bottom bar for the page now shown.
     */
    @Override
    public void showGoOnButton() {
        updateBottom();
    }
}
