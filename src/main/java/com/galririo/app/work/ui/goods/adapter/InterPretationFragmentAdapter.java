/*
 * Shows a list of ArticleBean items as rows with a cover picture, title, read count and date, and
 * reports row taps to a listener. The list passed to the constructor is kept by reference. A
 * caller's later changes to it show only after the adapter is notified. Each row view is inflated
 * once in onCreateViewHolder together with its click handler, then refilled in onBindViewHolder
 * for whatever position it is reused at.
 */
package com.galririo.app.work.ui.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galririo.app.R;
import com.galririo.app.common.model.beans.ArticleBean;

import java.util.List;

public class InterPretationFragmentAdapter extends RecyclerView.Adapter<InterPretationFragmentAdapter.ViewHolder> {
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    /**
     * Shared with the caller, not copied; the item count, binding and clicks all read it directly.
     */
    private final List<ArticleBean> articleList;

    public InterPretationFragmentAdapter(Context context, List<ArticleBean> list) {
        this.mContext = context;
        this.articleList = list;
    }

    /**
     * Returns the adapter so setup calls can be chained; a listener must be set before the first
     * row tap, since the click handler calls it directly.
     */
    public InterPretationFragmentAdapter setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_inter_list_content, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // The handler is attached once per holder and reads the holder's current adapter position
        // at tap time, so it follows the row after moves and reuse.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NO_POSITION occurs while the row is being removed or a data change awaits
                // layout; returning here avoids indexing the list with -1.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                ArticleBean bean = articleList.get(holder.getAdapterPosition());
                onItemClickListener.onItemClicked(holder.getAdapterPosition(), bean);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        ArticleBean bean = articleList.get(position);
        // Glide loads the cover asynchronously, and a new request into the same image view
        // replaces the earlier one for a reused row.
        Glide.with(mContext).load(bean.getImage_input()).into(holder.ivCover);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvReadCount.setText(bean.getVisit());
        holder.tvDate.setText(bean.getAdd_time());
    }

    @Override
    public int getItemCount() {
        return articleList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivCover)
        ImageView ivCover;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvReadCount)
        TextView tvReadCount;
        @BindView(R.id.tvDate)
        TextView tvDate;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated holder binding.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClicked(int position, ArticleBean articleBean);
    }
}
