/*
 * Shows a ranking list of MatchResultBean.Item rows in a RecyclerView, with each row's place,
 * avatar, nickname and grade. The row's adapter position sets its place marker. The first three
 * rows get a medal image from pics. Later rows show their one-based place as text.
 */
package com.galririo.app.work.ui.home.match.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galririo.app.R;
import com.galririo.app.common.adapter.ViewHolder;
import com.galririo.app.work.ui.home.match.bean.MatchResultBean;

import java.util.List;

public class MatchRankAdapter extends RecyclerView.Adapter<ViewHolder> {

    /**
     * Both the row count and the row content are read from this list.
     */
    private List<MatchResultBean.Item> items;

    public MatchRankAdapter(List<MatchResultBean.Item> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // View type 0 inflates the header layout, and any other type inflates the ranked row
        // layout.
        if (viewType == 0) {
            return new HeaderHolder(inflater.inflate(R.layout.item_match_rank_header, parent, false));
        }
        return new ItemHolder(inflater.inflate(R.layout.item_match_rank, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Header rows take no item data, so binding ends here for them.
        if (holder instanceof HeaderHolder) return;
        // ivRank and tvRank are never both visible. Positions 0 to 2 show the image, and position
        // 3 and up show the text. The two conditions are the same test written two ways.
        holder.setVisibility(R.id.ivRank, position < 3 ? View.VISIBLE : View.GONE);
        holder.setVisibility(R.id.tvRank, position <= 2 ? View.GONE : View.VISIBLE);
        if (position < 3) {
            holder.image(R.id.ivRank, pics[position]);
        } else {
            // The place is one-based, so position 3 shows "4".
            holder.text(R.id.tvRank, "" + (position + 1));
        }
        MatchResultBean.Item item = items.get(position);
        holder.image(R.id.ivAvatar, item.avatar);
        holder.text(R.id.tvNickname, item.nickname);
        holder.text(R.id.tvScore, item.grade);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    static class ItemHolder extends ViewHolder {
        public ItemHolder(View view) {
            super(view);
        }
    }

    static class HeaderHolder extends ViewHolder {
        public HeaderHolder(View view) {
            super(view);
        }
    }

    /**
     * Medal images for places one to three, indexed directly by adapter positions 0 to 2.
     */
    private int[] pics = new int[]{R.mipmap.ic_match_rank1,R.mipmap.ic_match_rank2,R.mipmap.ic_match_rank3};

}
