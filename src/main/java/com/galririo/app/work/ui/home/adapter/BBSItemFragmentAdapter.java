/*
 * Binds forum posts to a recycler list through the shared base adapter. Each bound row loads the
 * poster's avatar and fills its nickname, date, question, counts and category. A click handler is
 * attached once per holder and opens the details screen for the post the holder shows at tap time.
 */
package com.galririo.app.work.ui.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galririo.app.R;
import com.galririo.app.common.adapter.FastAdapter;
import com.galririo.app.common.adapter.ViewHolder;
import com.galririo.app.common.model.beans.ForumItemBean;
import com.galririo.app.work.ui.home.activity.BBSDetailsActivity;

import java.util.List;

/**
 * Forum posts of one category; a tap opens the post's details.
 */
public class BBSItemFragmentAdapter extends FastAdapter<ForumItemBean> {

    public BBSItemFragmentAdapter(Context context, List<ForumItemBean> list) {
        super(context, list, R.layout.item_bbs);
    }

    @Override
    protected void onHolderCreated(ViewHolder holder) {
        holder.itemView.setOnClickListener(v -> {
            // The adapter position is NO_POSITION while the row is being removed or not yet laid
            // out; the tap is dropped then, so the lookup below never gets -1.
            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // The position is read at tap time, so a recycled holder opens the post it currently
            // shows, not the one it was created for.
            BBSDetailsActivity.start(v.getContext(), getDataList().get(holder.getAdapterPosition()).getId());
        });
    }

    @Override
    protected void onBindHolderData(ViewHolder holder, int position, ForumItemBean bean) {
        ImageView ivAvatar = holder.findViewById(R.id.ivAvatar);
        // The placeholder shows until the avatar loads, and stays if the load fails.
        Glide.with(ivAvatar).load(bean.getAvatar()).placeholder(R.drawable.ic_avatar_placeholder).into(ivAvatar);
        holder.text(R.id.tvNickname, bean.getUname());
        holder.text(R.id.tvDate, bean.getAdd_time());
        holder.text(R.id.tvTitle, bean.getIssue());
        holder.text(R.id.tvPraiseCount, bean.getZan());
        holder.text(R.id.tvCommentCount, bean.getPinlun());
        holder.text(R.id.tvCategory, bean.getCname());
    }
}
