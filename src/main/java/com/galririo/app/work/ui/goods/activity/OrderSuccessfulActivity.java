/*
 * Keeps a course id from its launch intent; tapping the go-to-course view opens the main screen
 * and then the course detail list for that id. A presenter is created, but initData loads nothing.
 * Without the extra, courseId stays null and is still passed on.
 */
package com.galririo.app.work.ui.goods.activity;

import android.content.Context;
import android.content.Intent;

import butterknife.OnClick;

import com.galririo.app.R;
import com.galririo.app.common.base.BaseMvpActivity;
import com.galririo.app.work.ui.goods.presenter.OrderSuccessfulPresenter;
import com.galririo.app.work.ui.goods.view.OrderSuccessfulView;
import com.galririo.app.work.ui.home.activity.CourseDetailsListActivity;
import com.galririo.app.work.ui.home.activity.MainActivity;

public class OrderSuccessfulActivity extends BaseMvpActivity<OrderSuccessfulView, OrderSuccessfulPresenter> implements OrderSuccessfulView {

    String courseId;

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_order_successful;
    }

    public static void start(Context context, String courseId) {
        Intent intent = new Intent(context, OrderSuccessfulActivity.class);
        intent.putExtra("courseId", courseId);
        context.startActivity(intent);
    }


    @Override
    protected void initView() {
        // Null if the starter omitted the extra; the value is forwarded unchanged to the course
        // list.
        courseId = getIntent().getStringExtra("courseId");
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tvGotoCoursePage)
    void tvGotoCoursePage() {
        // The course list is started second, after the main screen, and receives the id read in
        // initView.
        MainActivity.start(this);
        CourseDetailsListActivity.start(this,courseId,0);

    }


    @Override
    protected OrderSuccessfulPresenter createPresenter() {
        return new OrderSuccessfulPresenter();
    }
}
