package com.galririo.app.work.ui.home.adapter;

import android.content.Context;

import com.galririo.app.R;
import com.galririo.app.common.adapter.FastAdapter;
import com.galririo.app.common.adapter.ViewHolder;
import com.galririo.app.common.model.beans.IntegralRankBean;

import java.util.List;

/**
 * Ranking rows below the top three: rank, avatar, nickname and points.
 */
public class MyRankAdapter extends FastAdapter<IntegralRankBean.ListBean> {

    public MyRankAdapter(Context context, List<IntegralRankBean.ListBean> list) {
        super(context, list, R.layout.item_my_rank);
    }

    @Override
    protected void onBindHolderData(ViewHolder holder, int position, IntegralRankBean.ListBean item) {
        // The first three places are shown above the list, so row 0 is the fourth place.
        holder.text(R.id.tvRank, String.valueOf(position + 4));
        holder.image(R.id.ivAvatar, item.getAvatar());
        holder.text(R.id.tvNickname, item.getNickname());
        holder.text(R.id.tvIntegral, String.format("%s分", item.getIntegral()));
    }
}
