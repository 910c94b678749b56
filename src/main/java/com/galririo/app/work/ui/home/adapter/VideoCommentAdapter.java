/*
 * Shows a video's title followed by its comments in one recycler list, using two view types.
 * Position 0 is always the header, and every later position maps back to a comment by subtracting
 * one. The comment list is kept by reference and read on each call. The video is set later through
 * setVideoCourse, which rebinds only the header.
 */
package com.galririo.app.work.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galririo.app.R;
import com.galririo.app.common.adapter.ViewHolder;
import com.galririo.app.common.model.beans.CommentBean;
import com.galririo.app.common.model.beans.VideoCourseWatchBean;

import java.util.List;

/**
 * Comments under a course video. Row 0 is a header with the video title, so comment i sits at
 * adapter position i + 1.
 */
public class VideoCommentAdapter extends RecyclerView.Adapter<ViewHolder> {
    /**
     * View types used by getItemViewType and onCreateViewHolder to tell the header layout from the
     * comment layout.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_COMMENT = 1;

    private final List<CommentBean> commentList;
    /**
     * Null until setVideoCourse is called; the header then shows an empty title.
     */
    private VideoCourseWatchBean videoCourse;

    public VideoCommentAdapter(List<CommentBean> commentList) {
        this.commentList = commentList;
    }

    /**
     * Refreshes the header with the video's title.
     */
    public void setVideoCourse(VideoCourseWatchBean videoCourse) {
        this.videoCourse = videoCourse;
        // Only row 0 is refreshed, so the comment rows are not rebound.
        notifyItemChanged(0);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_COMMENT;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type chooses the layout, so header holders are only ever reused for position 0.
        int layout = viewType == TYPE_HEADER ? R.layout.item_video_comment_header : R.layout.item_comms;
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (position == 0) {
            // While no video is set, the title is cleared to an empty string instead of keeping
            // stale text in a reused header.
            holder.text(R.id.tvTitle, videoCourse == null ? "" : videoCourse.getTitle());
            return;
        }
        // Comment rows are shifted by the header: adapter position 3 shows comment index 2.
        CommentBean comment = commentList.get(position - 1);
        holder.image(R.id.ivAvatar, comment.getAvatar());
        holder.text(R.id.tvNickname, comment.getNickname());
        holder.text(R.id.tvComment, comment.getContent());
        holder.text(R.id.tvDate, comment.getAdd_time());
    }

    @Override
    public int getItemCount() {
        // The extra one is the header, so an empty comment list still gives one row.
        return commentList.size() + 1;
    }
}
