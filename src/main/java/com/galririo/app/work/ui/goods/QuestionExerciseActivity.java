/*
 * Shows one question per ViewPager page and tracks which questions the user commits. start hands
 * over the list and launches the screen, and initView builds one fragment per question. The commit
 * button saves the current question id and asks its fragment to commit. showGoOnButton then
 * appends that id to ids and swaps the buttons. The continue button moves to the next page; on the
 * last page it shows a dialog that leads to the result page for the collected ids. Back asks for
 * confirmation once any question has an answer.
 */
package com.galririo.app.work.ui.goods;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.galririo.app.R;
import com.galririo.app.common.adapter.GeneralFragmentPagerAdapter;
import com.galririo.app.common.base.BaseMvpActivity;
import com.galririo.app.common.model.beans.ExciseQuestionBean;
import com.galririo.app.common.widgets.CustomDialog;
import com.galririo.app.common.widgets.QuestionExerciseResultDialog;
import com.galririo.app.work.ui.goods.presenter.QuestionExercisePresenter;
import com.galririo.app.work.ui.goods.view.QuestionExerciseView;

import java.util.ArrayList;
import java.util.List;

public class QuestionExerciseActivity extends BaseMvpActivity<QuestionExerciseView, QuestionExercisePresenter> implements QuestionExerciseView, QuestionExerciseFragment.Callback {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvPageTitle)
    TextView tvPageTitle;
    @BindView(R.id.tvGoOn)
    TextView tvGoOn;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    /**
     * Set by start() before the activity launches; initView loops over it, taking it back from the
     * intent when the process was gone.
     */
    private static List<ExciseQuestionBean> questionList;
    private List<QuestionExerciseFragment> fragments;
    /**
     * Ids in commit order, passed to the result page; showGoOnButton adds without checking for
     * repeats.
     */
    ArrayList<String> ids = new ArrayList<>();
    private String currentQuestionId;

    /**
     * The list is held by reference in a static field, and put in the intent for a screen brought
     * back after the process was gone.
     */
    public static void start(Context context, String title, List<ExciseQuestionBean> questionBeans) {
        QuestionExerciseActivity.questionList = questionBeans;
        Intent starter = new Intent(context, QuestionExerciseActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("questions", new ArrayList<>(questionBeans));
        context.startActivity(starter);
    }

    @Override
    protected void initView() {
        tvPageTitle.setText(getIntent().getStringExtra("title"));
        fragments = new ArrayList<>();
        if (questionList == null) {
            questionList = (List<ExciseQuestionBean>) getIntent().getSerializableExtra("questions");
        }
        for (ExciseQuestionBean bean : questionList) {
            // After a re-creation the pager shows the page restored under its tag, so that one is
            // kept instead of a new one.
            QuestionExerciseFragment fragment = GeneralFragmentPagerAdapter.restoredPage(getSupportFragmentManager(), R.id.viewPager, fragments.size());
            if (fragment == null) {
                fragment = QuestionExerciseFragment.newInstance(bean);
            }
            fragments.add(fragment);
        }
        // Keeps up to five pages on each side of the current one attached, rather than the pager's
        // default of one.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setAdapter(new GeneralFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // A swipe shows the button that fits the page: 继续 once it is committed, 提交 before.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // fragments is in the same order as the pager adapter's pages, so position indexes
                // it directly.
                boolean committed = fragments.get(position).isCommitted();
                tvGoOn.setVisibility(committed ? View.VISIBLE : View.GONE);
                tvCommit.setVisibility(committed ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_question_exercise;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected QuestionExercisePresenter createPresenter() {
        return new QuestionExercisePresenter();
    }


    @OnClick(R.id.tvCommit)
    void tvCommit() {
        // Guards clicks that arrive before initView has built any pages.
        if (fragments == null || fragments.size() == 0) {
            return;
        }
        QuestionExerciseFragment fragment = fragments.get(viewPager.getCurrentItem());
        // showGoOnButton records currentQuestionId, so it has to be set before commit() runs.
        currentQuestionId = fragment.getQuestion().getId();
        fragment.commit();


    }

    public void nextQuestion() {
        // With 3 fragments on page 2, 2 < 2 is false, so the completion dialog opens instead of a
        // page move.
        boolean hasNextPage = viewPager.getCurrentItem() < fragments.size() - 1;
        if (hasNextPage) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        } else {
            QuestionExerciseResultDialog dialog = new QuestionExerciseResultDialog.Builder(this).setContent("你已经完成了本节所有题目").setListener(new QuestionExerciseResultDialog.OnButtonClickListener() {
                @Override
                public void onConfirm(Dialog dialog) {
                    dialog.dismiss();
                    jumpToResultPage();
                    finish();
                }

                @Override
                public void onCancel(Dialog dialog) {
                    dialog.dismiss();
                    finish();
                }
            }).setOkButtonContent("查看结果").build();
            // The dialog cannot be dismissed without a button, and both buttons finish the screen.
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    private void jumpToResultPage() {
        // With no committed question ids, no result page is opened and the caller just finishes.
        if (fragments == null || fragments.size() == 0 || ids.size() == 0) {
            return;
        }
        QuestionExerciseResultActivity.start(this, ids);
    }


    @Override
    public void showGoOnButton() {
        ids.add(currentQuestionId);
        tvGoOn.setVisibility(View.VISIBLE);
        tvCommit.setVisibility(View.GONE);
    }

    @Override
    public void onCollectOperationSucceed() {
    }

    @OnClick(R.id.tvGoOn)
    void tvGoOn() {
        // The buttons are reset before moving. The next page's onPageSelected then sets them from
        // that page's committed state.
        tvGoOn.setVisibility(View.GONE);
        tvCommit.setVisibility(View.VISIBLE);
        nextQuestion();
    }

    /**
     * Routes a View-argument call into the same confirmation logic as the system back key.
     */
    public void onBackPressed(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Tests isAnswered, not isCommitted, so an answered but uncommitted question also triggers
        // the prompt; confirming shows results only for committed ids.
        if (hasCommitted()) {
            new CustomDialog.Builder(this).setContent("是否退出刷题?").setPositiveButton(null, new CustomDialog.OnClickListener() {
                @Override
                public void onClick(Dialog dialog) {
                    dialog.dismiss();
                    jumpToResultPage();
                    finish();
                }
            }).show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 查看是否有已做题
     *
     * @return 有已做的题目
     */
    private boolean hasCommitted() {
        // With no pages there is nothing answered, so back closes the screen directly.
        if (fragments == null || fragments.size() <= 0) {
            return false;
        }
        for (QuestionExerciseFragment fragment : fragments) {
            if (fragment.isAnswered()) {
                return true;
            }
        }
        return false;
    }
}
