/*
 * Shows a header row at position 0, then one row per integral record. getItemViewType returns 0
 * for the header and 1 for the rest, and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder fills the header from integralBean and fills each record row from records,
 * shifting the index by one. The records list belongs to the caller and is read live, so the
 * caller must call notifyDataSetChanged after changing it.
 */
package com.galririo.app.work.ui.home.integral;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galririo.app.R;
import com.galririo.app.common.adapter.ViewHolder;
import com.galririo.app.common.base.BaseActivity;
import com.galririo.app.work.ui.home.activity.MyRankActivity;

import java.util.List;

public class IntegralAdapter extends RecyclerView.Adapter<ViewHolder> {

    /**
     * The two holder subclasses add nothing; they exist only so onBindViewHolder can tell the row
     * kinds apart with instanceof.
     */
    static class ItemHolder extends ViewHolder {
        public ItemHolder(View itemView) {
            super(itemView);
        }
    }

    static class HeaderHolder extends ViewHolder {
        public HeaderHolder(View itemView) {
            super(itemView);
        }
    }

    private List<MyIntegralBean.Record> records;
    private MyIntegralBean integralBean;

    /**
     * Only the header reads this bean, and only on its next bind, so notify the adapter after
     * setting it.
     */
    public void setIntegralBean(MyIntegralBean integralBean) {
        this.integralBean = integralBean;
    }

    public IntegralAdapter(List<MyIntegralBean.Record> records) {
        this.records = records;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_integral_record_header, parent, false);
            HeaderHolder holder = new HeaderHolder(view);
            // The click listener is attached once, when the header holder is created, and starts
            // MyRankActivity from the parent's context.
            holder.findViewById(R.id.tvRank).setOnClickListener((v) -> BaseActivity.startOtherActivity(context, MyRankActivity.class));
            return holder;
        } else {
            View view = inflater.inflate(R.layout.item_integral_record, parent, false);
            return new ItemHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder instanceof HeaderHolder) {

            // Until a bean has been set, the header keeps the texts from its layout.
            if (integralBean == null) {
                return;
            }

            holder.text(R.id.tvTotalIntegral, integralBean.integral);
            holder.text(R.id.tvUsableIntegral, integralBean.use_integral);
        } else {
            // Position 1 maps to records[0]. With 3 records, getItemCount is 4 and positions 1..3
            // read indexes 0..2.
            MyIntegralBean.Record record = records.get(position - 1);
            holder.text(R.id.tvTitle, record.title);
            holder.text(R.id.tvDate, record.add_time);
            holder.text(R.id.tvMoney, record.getMoneyText());
        }
    }

    @Override
    public int getItemCount() {
        // The +1 is the header, so an empty list still shows one row.
        return records.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        return 1;
    }
}
