/*
 * Shows one level of a course hierarchy as a refreshable list, and an int page type passed in the
 * Intent picks the level. initView reads the extras, splits the combined "pid,courseId" id used by
 * the two deeper levels, and builds an adapter whose row content and click action depend on that
 * type. initData and pull-to-refresh both go through getData, which asks the presenter for the
 * matching list. The presenter answers through the view callbacks, which fill the header and
 * refill the list the adapter reads in place. Tapping a row opens the next level (video, then next
 * course, then sub video), starts the player, or downloads a document.
 */
package com.galririo.app.work.ui.home.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galririo.app.R;
import com.galririo.app.common.adapter.FastAdapter;
import com.galririo.app.common.adapter.ViewHolder;
import com.galririo.app.common.base.BaseMvpActivity;
import com.galririo.app.common.model.beans.VideoCourseDetailsBean;
import com.galririo.app.common.utils.ToastHelper;
import com.galririo.app.common.widgets.CustomDialog;
import com.galririo.app.common.widgets.DataStateLayout;
import com.galririo.app.work.events.HomeTabIndexEvent;
import com.galririo.app.work.ui.home.presenter.CourseDetailsListPresenter;
import com.galririo.app.work.ui.home.view.CourseDetailsListView;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CourseDetailsListActivity extends BaseMvpActivity<CourseDetailsListView, CourseDetailsListPresenter>
        implements CourseDetailsListView, OnRefreshListener {

    @BindView(R.id.tvCourseTitle)
    TextView tvCourseTitle;
    @BindView(R.id.tvExpirationDate)
    TextView tvExpirationDate;
    @BindView(R.id.tvUpdatedSection)
    TextView tvUpdatedSection;
    @BindView(R.id.rv_details)
    RecyclerView mRvDetails;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateLayout)
    DataStateLayout stateLayout;

    // 视频课程
    public static final int TYPE_VIDEO = 0;
    // 二级视频课程
    public static final int TYPE_SUB_VIDEO = 1;
    // 资料课程
    public static final int TYPE_DOCS = 2;
    /**
     * Middle level, reached from a TYPE_VIDEO row; its own rows lead on to TYPE_SUB_VIDEO.
     */
    public static final int TYPE_NEXT_COURSE = 3;

    /**
     * After initView, this holds only the part after the comma when the page type uses a combined
     * id.
     */
    private String courseId;
    /**
     * Set only for TYPE_SUB_VIDEO and TYPE_NEXT_COURSE; it stays null for the other types.
     */
    private String pid;
    private int pageType;
    /**
     * Last successful response; its id becomes the first half of the combined id passed to the
     * next level, so row clicks at TYPE_VIDEO or TYPE_NEXT_COURSE need a load to have succeeded
     * first.
     */
    private VideoCourseDetailsBean videoCourseDetails;
    /**
     * The adapter reads this same list, so responses clear and refill it rather than replacing the
     * reference.
     */
    List<VideoCourseDetailsBean.ListBean> videoList;
    private FastAdapter adapter;

    /**
     * params is stored under "courseId"; for TYPE_SUB_VIDEO and TYPE_NEXT_COURSE it must hold a
     * comma, as in "12,34", because initView reads both halves of the split.
     */
    public static void start(Context context, String params, int pageType) {
        Intent intent = new Intent(context, CourseDetailsListActivity.class);
        intent.putExtra("courseId", params);
        intent.putExtra("pageType", pageType);
        context.startActivity(intent);
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_course_details_list;
    }

    @Override
    protected void initView() {
        refreshLayout.setOnRefreshListener(this);
        stateLayout.setOnTryAgainListener(this::initData);
        courseId = getIntent().getStringExtra("courseId");
        // A missing extra defaults to 0, which is TYPE_VIDEO.
        pageType = getIntent().getIntExtra("pageType", 0);
        if (pageType == TYPE_SUB_VIDEO || pageType == TYPE_NEXT_COURSE) {
            // courseId carries "pid,courseId" for these page types
            String[] arr = courseId.split(",");
            // For example "12,34" gives pid "12" and courseId "34".
            pid = arr[0];
            courseId = arr[1];
        }
        videoList = new ArrayList<>();
        mRvDetails.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FastAdapter<VideoCourseDetailsBean.ListBean>(this, videoList, R.layout.item_rv_details) {
            @Override
            protected void onBindHolderData(ViewHolder holder, int position, VideoCourseDetailsBean.ListBean item) {
                holder.text(R.id.details_title, item.getTitle());
                holder.text(R.id.tvProgress, item.getPlan());
                // Only TYPE_SUB_VIDEO reaches the else branch, so only its rows show the course
                // duration.
                if (pageType == TYPE_DOCS || pageType == TYPE_VIDEO || pageType == TYPE_NEXT_COURSE) {
                    holder.setVisibility(R.id.details_time, View.GONE);
                } else {
                    holder.text(R.id.details_time, pageType == TYPE_VIDEO ? "有效期至: " + item.end_time : "课程时长: " + item.getTime());
                }
                // Each indicator belongs to one type: the arrow to TYPE_VIDEO, progress to
                // TYPE_SUB_VIDEO, and the download label to TYPE_DOCS.
                holder.setVisibility(R.id.ivArrow, pageType == TYPE_VIDEO ? View.VISIBLE : View.GONE);
                holder.setVisibility(R.id.tvProgress, pageType == TYPE_SUB_VIDEO ? View.VISIBLE : View.GONE);
                holder.setVisibility(R.id.tvDownloadDoc, pageType == TYPE_DOCS ? View.VISIBLE : View.GONE);
            }

            @Override
            protected void onHolderCreated(ViewHolder holder) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // While the adapter is rebinding, the position can be NO_POSITION, and
                        // indexing the list with it would fail, so the click is ignored.
                        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        VideoCourseDetailsBean.ListBean videoDetailsBean = getDataList().get(holder.getAdapterPosition());
                        if (pageType == TYPE_VIDEO) {
                            // The new page receives "<current list id>,<row id>" and splits it
                            // back into pid and courseId.
                            CourseDetailsListActivity.start(CourseDetailsListActivity.this
                                    , videoCourseDetails.id + "," + videoDetailsBean.getId(),
                                    TYPE_NEXT_COURSE);
                        } else if (pageType == TYPE_NEXT_COURSE) {
                            CourseDetailsListActivity.start(CourseDetailsListActivity.this
                                    , videoCourseDetails.id + "," + videoDetailsBean.getId(),
                                    TYPE_SUB_VIDEO);
                        } else if (pageType == TYPE_SUB_VIDEO) {
                            // The player opens only once storage write permission is granted, and
                            // it gets this page's pid together with the tapped row's id.
                            AndPermission.with(CourseDetailsListActivity.this)
                                    .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                                    .onGranted(list -> {
                                        CourseDetailsPagePlayActivity.start(CourseDetailsListActivity.this.getContext(), pid, videoDetailsBean.getId());
                                    })
                                    .start();
                        } else {
                            // The timestamp name is kept only when the link has no slash.
                            String fileName = System.currentTimeMillis() + "";
                            String downloadUrl = videoDetailsBean.getLink();
                            if (TextUtils.isEmpty(downloadUrl)) {
                                ToastHelper.error("下载地址为空");
                                return;
                            }
                            // For example a link ending "/files/guide" with fix ".pdf" gives
                            // "guide.pdf".
                            int index = downloadUrl.lastIndexOf("/");
                            if (index >= 0)
                                fileName = downloadUrl.substring(index + 1);
                            fileName += videoDetailsBean.getFix();
                            // A lambda may only capture an effectively final local, and
                            // fileName is reassigned above.
                            String finalDownloadPath = fileName;
                            // This checks the same public Downloads directory and name that the
                            // request writes to, so a file already there is not fetched again.
                            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), finalDownloadPath);
                            if (file.exists()) {
                                ToastHelper.normal("此资料已经下载过");
                                return;
                            }
                            new CustomDialog.Builder(CourseDetailsListActivity.this.getContext())
                                    .setContent("确认下载资料?\n下载进度和结果将在通知栏上显示")
                                    .setPositiveButton(null, dialog -> {
                                        dialog.dismiss();
                                        DownloadManager downloadManager = (DownloadManager)
                                                getSystemService(Context.DOWNLOAD_SERVICE);
                                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(videoDetailsBean.getLink()));
                                        request.setDescription(videoDetailsBean.getTitle());
                                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, finalDownloadPath);
                                        // The system notification stays visible after the download
                                        // completes.
                                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                        downloadManager.enqueue(request);
                                    }).show();

                        }
                    }
                });
            }
        };
        mRvDetails.setAdapter(adapter);
    }


    @Override
    protected void initData() {
        // Only this path shows the loading layout; a pull-to-refresh keeps the current rows on
        // screen while getData runs.
        stateLayout.showLoadingLayout();
        getData();
    }

    /**
     * Each branch asks for page 1 with size 100, so at most 100 rows are shown and no further
     * pages are requested.
     */
    private void getData() {
        if (pageType == TYPE_VIDEO) {
            mPresenter.getSubCourseList(courseId, 1, 100);
        } else if (pageType == TYPE_NEXT_COURSE) {
            mPresenter.getNextCourseList(pid, courseId, 1, 100);
        } else if (pageType == TYPE_SUB_VIDEO) {
            mPresenter.getVideoCourseList(pid, courseId, 1, 100);
        } else {
            mPresenter.getCourseDocList(courseId, 1, 100);
        }
    }

    @Override
    protected CourseDetailsListPresenter createPresenter() {
        return new CourseDetailsListPresenter();
    }

    @Override
    public void onGetVideoCourseListSucceed(VideoCourseDetailsBean courseDetails) {
        // Kept for row clicks, which build the next level's combined id from its id.
        videoCourseDetails = courseDetails;
        finishRefreshLayout();
        stateLayout.showContentLayout();
        tvCourseTitle.setText(courseDetails.getTitle());
        tvExpirationDate.setText(String.format("有效期至：%s", courseDetails.getEnd_time()));
        tvUpdatedSection.setText(String.format("已更新 %s", courseDetails.getSection()));
        List<VideoCourseDetailsBean.ListBean> dataList = courseDetails.getList();
        // A null list leaves the previous rows in place, while the header is still updated.
        if (dataList != null) {
            videoList.clear();
            videoList.addAll(dataList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetVideoCourseListFailed() {
        // Instead of an error layout, this posts a HomeTabIndexEvent with 1 to EventBus
        // subscribers and closes the page.
        EventBus.getDefault().post(new HomeTabIndexEvent(1));
        finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getData();
    }

    private void finishRefreshLayout() {
        // Each network callback shown calls this to stop the refresh indicator; the failure
        // callback closes the page instead.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onNoNetwork() {
        finishRefreshLayout();
        // The error layout's try-again action runs initData, which shows loading and requests
        // again.
        stateLayout.showErrorLayout();
    }

    @Override
    public void onNetworkTimeout() {
        finishRefreshLayout();
        stateLayout.showErrorLayout();
    }
}
