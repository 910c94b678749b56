/*
 * Binds interpretation articles to a recycler list through the shared base adapter, setting each
 * row's picture and title. One click handler per holder looks up the item at tap time and passes
 * it with its position to an optional listener set from outside.
 */
package com.galririo.app.work.ui.home.adapter;

import android.content.Context;

import com.galririo.app.R;
import com.galririo.app.common.adapter.FastAdapter;
import com.galririo.app.common.adapter.ViewHolder;
import com.galririo.app.common.model.beans.home.HomeBean;

import java.util.List;

/**
 * The home tab's interpretation strip: picture and title of each article; a tap is reported with the item.
 */
public class InterpretationAdapter extends FastAdapter<HomeBean.UnscrambleBean> {
    /**
     * Optional; while it is null, taps on rows do nothing.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position, HomeBean.UnscrambleBean bean);
    }

    public InterpretationAdapter(Context context, List<HomeBean.UnscrambleBean> list) {
        super(context, list, R.layout.item_interpretation);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onHolderCreated(ViewHolder holder) {
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            // The position check drops taps on rows that are being removed, since NO_POSITION is
            // -1. The null check covers a listener that was never set.
            if (listener != null && position >= 0) {
                listener.onItemClick(position, getDataList().get(position));
            }
        });
    }

    @Override
    protected void onBindHolderData(ViewHolder holder, int position, HomeBean.UnscrambleBean bean) {
        // The picture comes from the article's input image URL and is loaded through the holder's
        // image helper.
        holder.image(R.id.ivImage, bean.getImage_input());
        holder.text(R.id.tvTitle, bean.getTitle());
    }
}
