/*
 * Shows one forum post with its question, an optional expert answer, praise and collect state, and
 * a comment list, all keyed by the forumId extra passed to start. initView reads that id and wires
 * the list. initData, every pull-to-refresh, and every praise or collect success ask the presenter
 * for details. onGetFormDetails then fills the header and requests comments, which arrive in
 * onGetCommentList. Commenting, praising and collecting each go through
 * UserManager.doThingsWidthLogin before reaching the presenter, and a sent comment reloads only
 * the comments.
 */
package com.galririo.app.work.ui.home.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galririo.app.R;
import com.galririo.app.common.base.BaseMvpActivity;
import com.galririo.app.common.model.beans.CommentBean;
import com.galririo.app.common.model.beans.ForumDetailsBean;
import com.galririo.app.common.utils.DrawableHelper;
import com.galririo.app.common.widgets.CommentDialog;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.home.adapter.CommentAdapter;
import com.galririo.app.work.ui.home.presenter.BBSDetailsPresenter;
import com.galririo.app.work.ui.home.view.BBSDetailsView;

import java.util.ArrayList;
import java.util.List;

/**
 * BBS详情页
 */
public class BBSDetailsActivity extends BaseMvpActivity<BBSDetailsView, BBSDetailsPresenter> implements
        BBSDetailsView, OnRefreshListener {

    @BindView(R.id.rv_comments)
    RecyclerView                  mRvComments;
    @BindView(R.id.refreshLayout)
    RefreshLayout                 refreshLayout;
    @BindView(R.id.llAnswerLayout)
    LinearLayout                  llAnswerLayout;
    @BindView(R.id.ivAvatar)
    ImageView                     ivAvatar;
    @BindView(R.id.tvNickname)
    TextView                      tvNickname;
    @BindView(R.id.tvQuestionDate)
    TextView                      tvQuestionDate;
    @BindView(R.id.tvQuestionContent)
    TextView                      tvQuestionContent;
    @BindView(R.id.ivExpertAvatar)
    ImageView                     ivExpertAvatar;
    @BindView(R.id.tvExpertNickname)
    TextView                      tvExpertNickname;
    @BindView(R.id.tvExpertAnswerDate)
    TextView                      tvExpertAnswerDate;
    @BindView(R.id.tvExpertAnswer)
    TextView                      tvExpertAnswer;
    @BindView(R.id.tvPraiseCount)
    TextView                      tvPraiseCount;
    @BindView(R.id.tvCommentCount)
    TextView                      tvCommentCount;
    @BindView(R.id.ivPraise)
    ImageView                     ivPraise;
    @BindView(R.id.ivCollect)
    ImageView                     ivCollect;
    /**
     * Post id read from the launching Intent. Every presenter call uses it except the comment
     * request in onGetFormDetails.
     */
    String                        forumId;
    /**
     * The same list instance is handed to commentAdapter, so it is changed in place rather than
     * replaced.
     */
    private List<CommentBean>     commentList;
    private CommentAdapter        commentAdapter;

    public static void start(Context context, String forumId) {
        Intent intent = new Intent(context, BBSDetailsActivity.class);
        // Stored under the "forumId" key, which is the key initView reads back.
        intent.putExtra("forumId", forumId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        refreshLayout.setOnRefreshListener(this);
        // getFormDetails depends on this value, so it must be read before initData issues the
        // first request.
        forumId = getIntent().getStringExtra("forumId");
        mRvComments.setLayoutManager(new LinearLayoutManager(this));
        commentList = new ArrayList<>();
        commentAdapter = new CommentAdapter(this, commentList);
        mRvComments.setAdapter(commentAdapter);
    }

    @Override
    protected void initData() {
        getFormDetails();
    }

    /**
     * Both the comment bar and the comment area open the same dialog.
     */
    @OnClick({R.id.bbs_details_ll_comm, R.id.llComment})
    void showComm() {
        // The dialog is built inside the action passed to doThingsWidthLogin, with input capped at
        // 200 characters.
        UserManager.instance().doThingsWidthLogin(this, () -> new CommentDialog.Builder(BBSDetailsActivity.this).setCharacterLimitCount(
                200).setListener(new CommentDialog.OnButtonClickListener() {

            @Override
            public void onConfirm(Dialog dialog, String content) {// 确定按钮点击事件
                dialog.dismiss();
                mPresenter.comment(forumId, content);
            }

            @Override
            public void onCancel(Dialog dialog) {// 取消按钮点击事件
                dialog.dismiss();
            }
        }).build().show());
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_b_b_s_details;
    }

    @Override
    protected BBSDetailsPresenter createPresenter() {
        return new BBSDetailsPresenter();
    }

    @Override
    public void onGetFormDetails(ForumDetailsBean forumDetail) {
        // Comments are requested with the id from the response rather than forumId, using the
        // fixed arguments 1 and 100.
        mPresenter.getCommentList(forumDetail.getId(), 1, 100);
        tvPraiseCount.setText(forumDetail.getZan());
        tvCommentCount.setText(forumDetail.getPinlun());
        Glide.with(this).load(forumDetail.getAvatar()).into(ivAvatar);
        tvNickname.setText(forumDetail.getUname());
        tvQuestionDate.setText(forumDetail.getAdd_time());
        tvQuestionContent.setText(forumDetail.getIssue());
        // The answer block is shown only when answer text exists. Nothing here hides it again, so
        // once shown it stays visible on later reloads.
        if (!TextUtils.isEmpty(forumDetail.getAnswer())) {
            llAnswerLayout.setVisibility(View.VISIBLE);
            Glide.with(this).load(forumDetail.getApic()).into(ivExpertAvatar);
            tvExpertNickname.setText(forumDetail.getAname());
            tvExpertAnswerDate.setText(forumDetail.getAdd_time());
            tvExpertAnswer.setText(forumDetail.getAnswer());
        }
        // 处理点赞收藏样式
        int praiseColor = Color.parseColor(forumDetail.isPraised() ? "#ff9600" : "#333333");
        int collectColor = Color.parseColor(forumDetail.isCollected() ? "#ff9600" : "#333333");
        // Tints whatever drawable the ImageView currently holds, so each reload recolours the
        // result of the previous tint.
        Drawable praiseDrawable = DrawableHelper.getTintedDrawable(ivPraise.getDrawable(), praiseColor);
        ivPraise.setImageDrawable(praiseDrawable);
        Drawable collectDrawable = DrawableHelper.getTintedDrawable(ivCollect.getDrawable(), collectColor);
        ivCollect.setImageDrawable(collectDrawable);
    }

    @Override
    public void onGetCommentList(List<CommentBean> comments) {
        // A null response keeps the current comments, while an empty list clears them.
        if (comments == null) return;
        commentList.clear();
        commentList.addAll(comments);
        // Needed because the adapter reads the shared list directly and learns of clear or addAll
        // only through this call.
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSendCommentSucceed() {
        // Reloads comments only; the header's comment count stays as last fetched until details
        // are reloaded.
        mPresenter.getCommentList(forumId, 1, 100);
    }

    @Override
    public void onPraiseSucceed() {
        // Refetching details updates the praise count and tint, and through onGetFormDetails it
        // also reloads the comments.
        getFormDetails();
    }

    @Override
    public void onCollectOperationSucceed() {
        getFormDetails();
    }

    private void getFormDetails() {
        mPresenter.getFormDetails(forumId);
    }

    @OnClick(R.id.llPraise)
    void llPraise() {
        // The presenter call runs as the action passed to doThingsWidthLogin.
        UserManager.instance().doThingsWidthLogin(this, () -> mPresenter.praise(forumId));
    }

    @OnClick(R.id.llCollect)
    void llCollect() {
        UserManager.instance().doThingsWidthLogin(this, () -> mPresenter.collect(forumId));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh indicator closes at once rather than when the reload finishes.
        refreshLayout.finishRefresh();
        getFormDetails();
    }
}
