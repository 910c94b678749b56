/*
 * Binds law categories to a recycler list, showing each category's icon and title. A click handler
 * set once per holder reads the category at tap time and opens that category's screen with its id
 * and title.
 */
package com.galririo.app.work.ui.home.adapter;

import android.content.Context;

import com.galririo.app.R;
import com.galririo.app.common.adapter.FastAdapter;
import com.galririo.app.common.adapter.ViewHolder;
import com.galririo.app.common.model.beans.home.HomeBean;
import com.galririo.app.work.ui.goods.activity.LawClassifyActivity;

import java.util.List;

/**
 * The home tab's law categories: icon and title; a tap opens the laws of that category.
 */
public class LawAdapter extends FastAdapter<HomeBean.LawsBean.ListBean> {
    /**
     * Kept so the tap handler has a context to start the category screen with.
     */
    private final Context context;

    public LawAdapter(Context context, List<HomeBean.LawsBean.ListBean> list) {
        super(context, list, R.layout.item_home_law);
        this.context = context;
    }

    @Override
    protected void onHolderCreated(ViewHolder holder) {
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            // A negative position means the row is being removed or is not laid out yet, so the
            // tap is ignored.
            if (position >= 0) {
                HomeBean.LawsBean.ListBean bean = getDataList().get(position);
                // Both id and title are passed, so the category screen gets its title without
                // looking it up again.
                LawClassifyActivity.start(context, bean.getId(), bean.getTitle());
            }
        });
    }

    @Override
    protected void onBindHolderData(ViewHolder holder, int position, HomeBean.LawsBean.ListBean bean) {
        holder.image(R.id.ivIcon, bean.getIcon());
        holder.text(R.id.tvTitle, bean.getTitle());
    }
}
