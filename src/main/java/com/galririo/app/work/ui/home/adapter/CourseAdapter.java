/*
 * Shows HomeBean.MenusBean entries as rows with an icon, a name, a state text and optional hot and
 * new badges. The click listener is set once per holder when the holder is created, and it reads
 * the holder's current position when tapped. An entry with is_one equal to 1 opens
 * CourseListActivity with its name and argument. Any other entry opens CourseDetailsActivity with
 * its argument.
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
import com.galririo.app.common.model.beans.home.HomeBean;
import com.galririo.app.work.ui.goods.activity.CourseDetailsActivity;
import com.galririo.app.work.ui.home.activity.CourseListActivity;

import java.util.List;

public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.ViewHolder> {
    Context mContext;
    private List<HomeBean.MenusBean> courseList;

    /**
     * Leaves mContext and courseList null.
     */
    public CourseAdapter() {
    }

    public CourseAdapter(Context mContext, List<HomeBean.MenusBean> courseList) {
        this.mContext = mContext;
        this.courseList = courseList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_course, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The listener is attached at creation, not at bind time, so a recycled holder keeps one
        // listener and finds its entry by its current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NO_POSITION means the holder is not tied to an item at the moment, for example
                // during a pending removal, so the tap is ignored.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                HomeBean.MenusBean menusBean = courseList.get(holder.getAdapterPosition());
                // Example: is_one 1 gives the list screen; 0, 2 or any other value gives the
                // details screen.
                boolean isList = menusBean.is_one == 1;
                if (isList) {
                    CourseListActivity.start(mContext, menusBean.getName(), menusBean.getArgument());
                } else {
                    CourseDetailsActivity.start(mContext, menusBean.getArgument());
                }

            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HomeBean.MenusBean menusBean = courseList.get(position);
        Glide.with(mContext).load(menusBean.getIcon()).into(holder.ivIcon);
        holder.tvTitle.setText(menusBean.getName());
        holder.tvDesc.setText(menusBean.getState());
        // INVISIBLE keeps the badge's space in the layout, so rows with and without badges line up
        // the same way.
        holder.tvHot.setVisibility(menusBean.is_hot == 1 ? View.VISIBLE : View.INVISIBLE);
        holder.tvNew.setVisibility(menusBean.is_new == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return courseList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDesc)
        TextView tvDesc;
        @BindView(R.id.tvHot)
        TextView tvHot;
        @BindView(R.id.tvNew)
        TextView tvNew;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
