/*
 * Screen for the activity_question_explanation layout, built on the base MVP activity with its own
 * presenter. The view and data setup hooks are left empty, so the screen shows only what the
 * layout itself declares.
 */
package com.galririo.app.work.ui.goods;

import android.content.Context;
import android.content.Intent;

import com.galririo.app.R;
import com.galririo.app.common.base.BaseMvpActivity;
import com.galririo.app.work.ui.goods.presenter.QuestionExplanationPresenter;
import com.galririo.app.work.ui.goods.view.QuestionExplanationView;

public class QuestionExplanationActivity extends BaseMvpActivity<QuestionExplanationView, QuestionExplanationPresenter> implements QuestionExplanationView {

    /**
     * Launches the screen without extras, since the activity reads no intent data.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, QuestionExplanationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_question_explanation;
    }

    @Override
    protected QuestionExplanationPresenter createPresenter() {
        return new QuestionExplanationPresenter();
    }

    /**
     * Left empty: no views are bound or configured beyond what the layout provides.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
