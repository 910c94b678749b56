/*
 * Shows the course list for the course id passed in the launching intent. initView wires the
 * refresh and retry listeners and gives the adapter an empty list. initData shows the loading
 * state and asks the presenter for data. The success callback stores the whole response, refills
 * that same list and notifies the adapter, while network failures switch the state layout to its
 * error view. Pull-to-refresh and retry both end in the same presenter request.
 */
package com.galririo.app.work.ui.home.activity;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galririo.app.R;
import com.galririo.app.common.base.BaseMvpActivity;
import com.galririo.app.common.model.beans.CourseListDataBean;
import com.galririo.app.common.utils.ServiceHelper;
import com.galririo.app.common.widgets.DataStateLayout;
import com.galririo.app.common.widgets.titlebar.TitleBar;
import com.galririo.app.work.ui.home.adapter.CourseListItemAdapter;
import com.galririo.app.work.ui.home.dialog.CourseListMoreDialog;
import com.galririo.app.work.ui.home.presenter.CourseListPresenter;
import com.galririo.app.work.ui.home.view.CourseListView;

import java.util.ArrayList;
import java.util.List;

public class CourseListActivity extends BaseMvpActivity<CourseListView, CourseListPresenter>
    implements CourseListView, OnRefreshListener {
  @BindView(R.id.titleBar)
  TitleBar titleBar;
  @BindView(R.id.rv_course_details_item)
  RecyclerView mRvCourseDetailsItem;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.stateLayout)
  DataStateLayout stateLayout;
  private String courseId;

  List<CourseListDataBean.ListBean> courseList;
  private CourseListItemAdapter adapter;
  private CourseListDataBean courseListData;

  /**
   * Launches this screen; initView reads back the title and courseId extras written here.
   */
  public static void start(Context context, String title, String courseId) {
    Intent intent = new Intent(context, CourseListActivity.class);
    intent.putExtra("title", title);
    intent.putExtra("courseId", courseId);
    context.startActivity(intent);
  }

  @Override
  protected void initView() {
    refreshLayout.setOnRefreshListener(this);
    // Retry runs initData again, so the loading layout shows before the new request starts.
    stateLayout.setOnTryAgainListener(this::initData);

    titleBar.setTitleText(getIntent().getStringExtra("title"));
    courseId = getIntent().getStringExtra("courseId");
    courseList = new ArrayList<>();
    mRvCourseDetailsItem.setLayoutManager(new LinearLayoutManager(this));
    // The adapter gets this list, and the success callback refills it in place rather than
    // replacing the reference, then notifies the adapter.
    adapter = new CourseListItemAdapter(this, courseList);
    mRvCourseDetailsItem.setAdapter(adapter);

  }

  @OnClick(R.id.course_more)
  void showMore() {
    // courseListData is set only by a successful load, so tapping more before then does nothing.
    if(courseListData==null){
      return;
    }
    new CourseListMoreDialog.Builder(this)
        .setImageURL(courseListData.getLongpic())
        .build()
        .show();
  }


  @Override
  protected void initData() {
    // Only the first load and retries show the loading layout; pull-to-refresh calls getData
    // directly and keeps the current content on screen.
    stateLayout.showLoadingLayout();
    getData();
  }

  private void getData() {
    mPresenter.getCourseList(courseId);
  }

  @Override
  protected int setContentLayoutRes() {
    return R.layout.activity_course_list;
  }

  @Override
  protected CourseListPresenter createPresenter() {
    return new CourseListPresenter();
  }

  @Override
  public void onGetCourseListSucceed(CourseListDataBean courseListData) {
    // Stops the refresh and load-more animations before the content is shown.
    finishRefreshLayout();
    stateLayout.showContentLayout();

    this.courseListData = courseListData;

    List<CourseListDataBean.ListBean> list = courseListData.getList();

    // The full response reaches the adapter before the item list changes, so anything the adapter
    // reads from it is current when notifyDataSetChanged rebinds the rows.
    adapter.setDataBean(courseListData);

    // The items are replaced with the new list; a null or empty list clears them.
    courseList.clear();
    if (list != null) {
      courseList.addAll(list);
    }
    adapter.notifyDataSetChanged();
  }

  @OnClick(R.id.llApplyDiscount)
  void llApplyDiscount() {
    ServiceHelper.go(getContext());
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    getData();
  }

  @Override
  public void onNoNetwork() {
    // Both failure callbacks switch to the error layout, whose retry button leads back to
    // initData.
    stateLayout.showErrorLayout();
    finishRefreshLayout();
  }

  @Override
  public void onNetworkTimeout() {
    stateLayout.showErrorLayout();
    finishRefreshLayout();
  }

  private void finishRefreshLayout() {
    refreshLayout.finishRefresh().finishLoadMore();
  }

}
