/*
 * Renders CommentBean rows in a RecyclerView. Each row is inflated from item_comms. Its avatar is
 * loaded with Glide, and the nickname, content and add time are set as text. The adapter reads the
 * caller's list directly on every bind and every count.
 */
package com.galririo.app.work.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galririo.app.R;
import com.galririo.app.common.model.beans.CommentBean;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {
    Context mContext;
    /**
     * Stored by reference, so a change the caller makes must be followed by a notify call on this
     * adapter for the rows to update.
     */
    private List<CommentBean> commentList;

    public CommentAdapter(Context context, List<CommentBean> commentList) {
        this.mContext = context;
        this.commentList = commentList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed to supply layout params, while attachToRoot is false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_comms, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CommentBean comment = commentList.get(position);
        // Glide replaces any pending load on this recycled ImageView, so an avatar from an earlier
        // row does not appear late in this one.
        Glide.with(mContext).load(comment.getAvatar()).into(holder.ivAvatar);
        holder.tvNickname.setText(comment.getNickname());
        holder.tvComment.setText(comment.getContent());
        // The add time is shown exactly as stored, with no date formatting.
        holder.tvDate.setText(comment.getAdd_time());
    }

    @Override
    public int getItemCount() {
        return commentList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;
        @BindView(R.id.tvNickname)
        TextView tvNickname;
        @BindView(R.id.tvComment)
        TextView tvComment;
        @BindView(R.id.tvDate)
        TextView tvDate;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the four annotated fields through CommentAdapter$ViewHolder_ViewBinding and
            // throws if any id is missing from the row.
            ButterKnife.bind(this, itemView);

        }
    }
}
