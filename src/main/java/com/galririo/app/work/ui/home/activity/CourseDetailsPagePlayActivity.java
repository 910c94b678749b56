/*
 * Plays one course video above a paged comment list. initView wires the player, the video/audio
 * switch and the paging helper. initData requests the first comment page and the video details;
 * the details callback loads the stream through the app cache proxy and starts seekHandler, which
 * seeks once to the saved watch fraction. Switching mode reloads the player and lets handler seek
 * back to the held position. Back reports the watched fraction to the presenter, and onDestroy
 * stops both pollers before releasing the player.
 */
package com.galririo.app.work.ui.home.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZMediaExo;
import cn.jzvd.JzvdStd;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galririo.app.R;
import com.galririo.app.common.base.BaseMvpActivity;
import com.galririo.app.common.model.beans.CommentBean;
import com.galririo.app.common.model.beans.VideoCourseWatchBean;
import com.galririo.app.common.utils.PageHelper;
import com.galririo.app.common.widgets.CommentDialog;
import com.galririo.app.common.widgets.DataStateLayout;
import com.galririo.app.work.MyApplication;
import com.galririo.app.work.ui.home.adapter.VideoCommentAdapter;
import com.galririo.app.work.ui.home.presenter.CourseDetailsPagePlayPresenter;
import com.galririo.app.work.ui.home.view.CourseDetailsPagePlayView;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailsPagePlayActivity extends BaseMvpActivity<CourseDetailsPagePlayView
        , CourseDetailsPagePlayPresenter> implements CourseDetailsPagePlayView {

    @BindView(R.id.player)
    JzvdStd jzvdStd;
    @BindView(R.id.rvComment)
    RecyclerView rvComment;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateLayout)
    DataStateLayout stateLayout;

    private String videoId;
    private VideoCourseWatchBean videoInfo;
    private List<CommentBean> commentList;
    VideoCommentAdapter commentAdapter;
    private String pid;
    private PageHelper<CommentBean> pageHelper;

    /**
     * True plays the proxied video link; false plays the audio link directly.
     */
    private boolean isVideoMode = true;
    /**
     * Set by the completion listener so that a player back at position 0 still reports full
     * progress.
     */
    private boolean isPlayCompleted;

    /**
     * pid is not used for loading; it is only passed on to closeVideo when leaving.
     */
    public static void start(Context context, String pid, String videoId) {
        Intent intent = new Intent(context, CourseDetailsPagePlayActivity.class);
        intent.putExtra("pid", pid);
        intent.putExtra("videoId", videoId);
        context.startActivity(intent);
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_course_details_page_play;
    }

    @Override
    protected void initView() {
        stateLayout.setOnTryAgainListener(this::initData);
        jzvdStd.setOnVideoPlayCompletedListener(new JzvdStd.OnVideoPlayCompletedListener() {
            @Override
            public void onVideoCompleted() {
                isPlayCompleted = true;
            }
        });
        jzvdStd.tvSwitchMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMode((TextView) v);
            }
        });
        videoId = getIntent().getStringExtra("videoId");
        pid = getIntent().getStringExtra("pid");
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        commentList = new ArrayList<>();
        // PageHelper fills commentList and calls getCommentList whenever it needs a page, reading
        // the page number from getCurrentPage.
        pageHelper = PageHelper.newInstance(refreshLayout, CommentBean.class)
                .setDataList(commentList)
                .setOnLoadDataCallback(this::getCommentList);
        commentAdapter = new VideoCommentAdapter(commentList);
        rvComment.setAdapter(commentAdapter);
    }

    private void switchMode(TextView view) {
        // Switching does nothing until the video details have loaded.
        if (videoInfo == null) return;
        isVideoMode = !isVideoMode;
        view.setText(isVideoMode ? "切换音频" : "切换视频");
        // The position is read before setUp so that handler can seek back to it in the new source.
        mPlayerCurrentPosition = jzvdStd.getCurrentPositionWhenPlaying();
        // Only the video link goes through the cache proxy, and the player keeps its current
        // screen mode.
        jzvdStd.setUp(isVideoMode ? MyApplication.getCacheSever().getProxyUrl(videoInfo.getVideo_link())
                : videoInfo.getAudio_link(), videoInfo.getTitle(), jzvdStd.screen, JZMediaExo.class);
        jzvdStd.startVideo();
        // handler retries every second until the player is ready to seek.
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    protected void initData() {
        stateLayout.showLoadingLayout();
        getCommentList();
        mPresenter.getVideoCourseWatchDetails(videoId);
    }

    private void getCommentList() {
        // Comments are requested ten per page.
        mPresenter.getCommentList(videoId, pageHelper.getCurrentPage(), 10);
    }

    public void onBackPressed(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (videoInfo != null) {
            // For example 30000 ms of a 120000 ms duration gives progress 0.25.
            long currentPos = jzvdStd.getCurrentPositionWhenPlaying();
            float progress = 0;
            if (currentPos > 0) {
                progress = currentPos * 1.0F / jzvdStd.getDuration();
            } else if (currentPos == 0 && isPlayCompleted) {
                progress = 1;
            }
            // This is sent on every back press once details have loaded, including presses the
            // player takes itself.
            mPresenter.closeVideo(videoId, pid, videoInfo.getCid(), progress);
        }
        // backPress returns true when the player takes the press, for example to leave full
        // screen, and the page then stays open.
        if (JzvdStd.backPress()) {
            return;
        }
        // Stops the resume-seek poller so it no longer acts on the player being left; a press
        // the player takes (leaving full screen) keeps the page and its seek.
        seekHandler.removeCallbacksAndMessages(null);
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The player resumes and pauses together with the activity lifecycle.
        JzvdStd.goOnPlayOnResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        JzvdStd.goOnPlayOnPause();
    }

    //评论功能
    @OnClick(R.id.tvComment)
    void tvComment() {
        // Commenting stays unavailable until the video details have loaded.
        if (videoInfo == null) return;
        new CommentDialog.Builder(this).setListener(new CommentDialog.OnButtonClickListener() {
            @Override
            public void onConfirm(Dialog dialog, String result) {
                dialog.dismiss();
                mPresenter.comment(videoId, result);
            }

            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }
        }).build().show();
    }

    @Override
    protected CourseDetailsPagePlayPresenter createPresenter() {
        return new CourseDetailsPagePlayPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both pollers stop with the page, so neither acts on the released player.
        handler.removeCallbacksAndMessages(null);
        seekHandler.removeCallbacksAndMessages(null);
        JzvdStd.releaseAllVideos();
    }

    private long mPlayerCurrentPosition;
    // After switching between video and audio, seek back to the saved position once the player is ready
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Pending messages are cleared first, so at most one poll is queued.
            handler.removeCallbacksAndMessages(null);
            // In audio mode, a player still in STATE_NORMAL is set to STATE_PLAYING before seeking
            // back to the saved position.
            if (!isVideoMode && jzvdStd.state == JzvdStd.STATE_NORMAL) {
                jzvdStd.state = JzvdStd.STATE_PLAYING;
                if (jzvdStd.mediaInterface == null) {
                    // The player has no media interface yet, so the seek is retried a second
                    // later.
                    handler.sendEmptyMessageDelayed(0, 1000);
                } else {
                    jzvdStd.mediaInterface.seekTo(mPlayerCurrentPosition);
                }
            } else if (jzvdStd.state == JzvdStd.STATE_NORMAL
                    || jzvdStd.state == JzvdStd.STATE_PREPARED
                    || jzvdStd.state == JzvdStd.STATE_PLAYING) {
                if (jzvdStd.mediaInterface == null) {
                    handler.sendEmptyMessageDelayed(0, 1000);
                } else {
                    jzvdStd.mediaInterface.seekTo(mPlayerCurrentPosition);
                }
            } else {
                // Any other state retries after a second.
                handler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    /**
     * Set after the single resume seek, or set up front when plan is 1, so a fully watched video
     * is not moved to its end.
     */
    private boolean isSeeked = false;
    // Seeks once to the last watched progress of the video
    Handler seekHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            removeCallbacksAndMessages(null);
            // Polls every second until the player reaches STATE_PLAYING, then seeks once to
            // duration times plan, e.g. 600000 ms at plan 0.5 gives 300000.
            if (jzvdStd.state == JzvdStd.STATE_PLAYING && !isSeeked) {
                jzvdStd.mediaInterface.seekTo((long) (jzvdStd.getDuration() * videoInfo.getPlan()));
                isSeeked = true;
            } else {
                seekHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };
    // 获取课程视频详情
    @Override
    public void onGetVideoCourseWatchDetails(VideoCourseWatchBean videoCourse) {
        stateLayout.showContentLayout();
        if (videoCourse != null) {
            videoInfo = videoCourse;
            // A plan of 1 means fully watched, so the resume seek is skipped.
            if (videoCourse.getPlan() == 1) {
                isSeeked = true;
            }
            commentAdapter.setVideoCourse(videoCourse);
            jzvdStd.setUp(MyApplication.getCacheSever().getProxyUrl(videoCourse.getVideo_link())
                    , videoCourse.getTitle(),
                    JzvdStd.SCREEN_NORMAL
                    , JZMediaExo.class);
            // seekHandler is started only after the player is set up, since it reads the player's
            // state and duration.
            jzvdStd.startVideoAfterPreloading();
            seekHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    // 获取课程评论
    @Override
    public void onGetCommentList(List<CommentBean> commentBeanData) {
        // handleResult merges the page into commentList and runs the callback so the adapter
        // refreshes.
        pageHelper.handleResult(commentBeanData, () -> commentAdapter.notifyDataSetChanged());
    }

    // 评论成功
    @Override
    public void onSendCommentSucceed(String comment) {
        // A sent comment is added locally at the head of the list without reloading the page.
        commentList.add(0, CommentBean.buildFromSelf(comment));
        commentAdapter.notifyItemInserted(1);
    }

    @Override
    public void onNoNetwork() {
        stateLayout.showErrorLayout();
    }

    @Override
    public void onNetworkTimeout() {
        stateLayout.showErrorLayout();
    }

    @Override
    public boolean noDisposed() {
        return true;
    }

}
