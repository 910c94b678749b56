/*
 * Connects BBSDetailsActivity to its layout. The constructor looks up each bound view by id,
 * stores it in the activity's matching field, and attaches click listeners that call showComm,
 * llPraise or llCollect. It keeps the activity and the clicked views so that unbind can null every
 * field and detach every listener. unbind may run only once per instance; a second call throws.
 */
package com.galririo.app.work.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.galririo.app.R;

public class BBSDetailsActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is also how a repeated unbind is detected.
     */
    private BBSDetailsActivity target;
    /**
     * These four views are kept only so unbind can remove their listeners.
     */
    private View               bbsDetailsLlCommView;
    private View llCommentView;
    private View llPraiseView;
    private View llCollectView;

    public BBSDetailsActivity_ViewBinding(BBSDetailsActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public BBSDetailsActivity_ViewBinding(final BBSDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type; the quoted
        // text names the field in that error.
        target.mRvComments = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'mRvComments'",
                RecyclerView.class);
        // RefreshLayout is an interface, so the found view must implement it.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'",
                RefreshLayout.class);
        target.llAnswerLayout = Utils.findRequiredViewAsType(source, R.id.llAnswerLayout, "field " + "'llAnswerLayout'",
                LinearLayout.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'",
                TextView.class);
        target.tvQuestionDate = Utils.findRequiredViewAsType(source, R.id.tvQuestionDate, "field 'tvQuestionDate'",
                TextView.class);
        target.tvQuestionContent = Utils.findRequiredViewAsType(source, R.id.tvQuestionContent, "field " +
                "'tvQuestionContent'", TextView.class);
        target.ivExpertAvatar = Utils.findRequiredViewAsType(source, R.id.ivExpertAvatar, "field 'ivExpertAvatar'",
                ImageView.class);
        target.tvExpertNickname = Utils.findRequiredViewAsType(source, R.id.tvExpertNickname, "field " +
                "'tvExpertNickname'", TextView.class);
        target.tvExpertAnswerDate = Utils.findRequiredViewAsType(source, R.id.tvExpertAnswerDate, "field " +
                "'tvExpertAnswerDate'", TextView.class);
        target.tvExpertAnswer = Utils.findRequiredViewAsType(source, R.id.tvExpertAnswer, "field 'tvExpertAnswer'",
                TextView.class);
        target.tvPraiseCount = Utils.findRequiredViewAsType(source, R.id.tvPraiseCount, "field 'tvPraiseCount'",
                TextView.class);
        target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tvCommentCount, "field 'tvCommentCount'",
                TextView.class);
        target.ivPraise = Utils.findRequiredViewAsType(source, R.id.ivPraise, "field 'ivPraise'", ImageView.class);
        target.ivCollect = Utils.findRequiredViewAsType(source, R.id.ivCollect, "field 'ivCollect'", ImageView.class);
        View view;
        // Click-only views are looked up without a type cast, since only their listener is needed.
        view = Utils.findRequiredView(source, R.id.bbs_details_ll_comm, "method 'showComm'");
        bbsDetailsLlCommView = view;
        // DebouncingOnClickListener ignores a click that follows another too closely, so a fast
        // double tap does not open two dialogs or send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showComm();
            }
        });
        // A second view is wired to showComm, so tapping either one behaves the same.
        view = Utils.findRequiredView(source, R.id.llComment, "method 'showComm'");
        llCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showComm();
            }
        });
        view = Utils.findRequiredView(source, R.id.llPraise, "method 'llPraise'");
        llPraiseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.llPraise();
            }
        });
        view = Utils.findRequiredView(source, R.id.llCollect, "method 'llCollect'");
        llCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.llCollect();
            }
        });
    }

    @Override
    public void unbind() {
        BBSDetailsActivity target = this.target;
        // Because this.target is nulled on the first call, this check makes a second unbind fail
        // instead of touching a cleared activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvComments = null;
        target.refreshLayout = null;
        target.llAnswerLayout = null;
        target.ivAvatar = null;
        target.tvNickname = null;
        target.tvQuestionDate = null;
        target.tvQuestionContent = null;
        target.ivExpertAvatar = null;
        target.tvExpertNickname = null;
        target.tvExpertAnswerDate = null;
        target.tvExpertAnswer = null;
        target.tvPraiseCount = null;
        target.tvCommentCount = null;
        target.ivPraise = null;
        target.ivCollect = null;

        // The anonymous listeners capture the activity, so removing them lets these views stop
        // referencing it.
        bbsDetailsLlCommView.setOnClickListener(null);
        bbsDetailsLlCommView = null;
        llCommentView.setOnClickListener(null);
        llCommentView = null;
        llPraiseView.setOnClickListener(null);
        llPraiseView = null;
        llCollectView.setOnClickListener(null);
        llCollectView = null;
    }
}
