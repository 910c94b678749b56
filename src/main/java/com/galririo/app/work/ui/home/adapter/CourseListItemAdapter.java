/*
 * Shows one header row followed by one row per ListBean. Position 0 is always the header, and item
 * rows map to courseList at position minus one. The header shows dataBean's poster once
 * setDataBean has been called. Item rows show the title, the explanation, the price and the
 * struck-through cost. Tapping an item first requires a login check, then opens
 * CourseDetailsActivity with the item's id.
 */
package com.galririo.app.work.ui.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galririo.app.R;
import com.galririo.app.common.adapter.ViewHolder;
import com.galririo.app.common.model.beans.CourseListDataBean;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.goods.activity.CourseDetailsActivity;

import java.util.List;

public class CourseListItemAdapter extends RecyclerView.Adapter<ViewHolder> {
    private Context mContext;
    private List<CourseListDataBean.ListBean> courseList;
    /**
     * Null until setDataBean is called; until then the header binds nothing.
     */
    private CourseListDataBean dataBean;

    public CourseListItemAdapter(Context mContext, List<CourseListDataBean.ListBean> courseList) {
        this.mContext = mContext;
        this.courseList = courseList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        // Only getItemViewType's value 0, which is given for position 0, produces a header.
        if (viewType == 0) {

            return new HeaderHolder(layoutInflater.inflate(R.layout.item_course_list_header, parent, false));
        } else {
            ItemHolder itemHolder = new ItemHolder(layoutInflater.inflate(R.layout.item_course_list, parent, false));
            TextView tvOriginalPrice = itemHolder.findViewById(R.id.tvOriginalPrice);
            // Set once at creation; OR-ing with the current flags keeps the other paint flags.
            // Item holders are reused only for item rows, so the strike-through stays in place.
            tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If the login check returns false, the tap goes no further.
                    if (!UserManager.instance().isLoginWithJump(mContext)) {
                        return;
                    }

                    // position 0 is the header, so list items are shifted by one
                    if (itemHolder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Subtracts one for the header. Example: adapter position 3 reads courseList
                    // index 2.
                    CourseListDataBean.ListBean listBean = courseList.get(itemHolder.getAdapterPosition() - 1);
                    CourseDetailsActivity.start(mContext, listBean.getId());
                }
            });
            return itemHolder;
        }

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder instanceof HeaderHolder) {
            // setDataBean does not notify the adapter, so the caller must refresh the header row
            // for a new poster to show.
            if (dataBean != null) {
                holder.image(R.id.ivPoster, dataBean.getPic());
            }
        } else {
        // Same offset as the click handler: position 1 binds courseList index 0.
        CourseListDataBean.ListBean listBean = courseList.get(position - 1);
        holder.text(R.id.tvTitle, listBean.getTitle());
        holder.text(R.id.item_introduce, listBean.getExplain());
        // %s takes the value's string form; a price of 99 shows as "￥99".
        holder.text(R.id.tvPrice, String.format("￥%s",listBean.getPrice()));
        holder.text(R.id.tvOriginalPrice, String.format("原价: ￥%s",listBean.getCost()));
        }
    }

    public void setDataBean(CourseListDataBean dataBean) {
        this.dataBean = dataBean;
    }

    @Override
    public int getItemCount() {
        // The extra one is the header, so an empty courseList still gives a count of 1.
        return courseList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is a header; every other position is an item row.
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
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
}
