package com.galririo.app.work.ui.home.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.galririo.app.R;
import com.galririo.app.common.adapter.FastAdapter;
import com.galririo.app.common.adapter.ViewHolder;
import com.galririo.app.common.model.beans.OrderListItemBean;
import com.galririo.app.work.ui.home.activity.MyOrderDetailsActivity;

import java.util.List;

/**
 * Rows of the order list: course name, payment time and price. Tapping a row opens its details.
 */
public class MyOrderAdapter extends FastAdapter<OrderListItemBean> {

    public MyOrderAdapter(Context context, List<OrderListItemBean> orders) {
        super(context, orders, R.layout.item_my_order);
    }

    @Override
    protected void onHolderCreated(ViewHolder holder) {
        // The row is read at click time, so a recycled holder opens the order it shows now.
        holder.itemView.setOnClickListener(v -> {
            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
            OrderListItemBean order = getDataList().get(holder.getAdapterPosition());
            MyOrderDetailsActivity.start(v.getContext(), order.getId());
        });
    }

    @Override
    protected void onBindHolderData(ViewHolder holder, int position, OrderListItemBean order) {
        holder.text(R.id.tvTitle, order.getCname());
        holder.text(R.id.tvPaymentTime, String.format("支付时间: %s", order.getPay_time()));
        holder.text(R.id.tvPrice, String.format("￥%s", order.getPrice()));
    }
}
