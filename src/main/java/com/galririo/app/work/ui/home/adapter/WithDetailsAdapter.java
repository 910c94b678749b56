/*
 * Binds withdrawal records through the shared base adapter, writing each record's amount, time and
 * status into its row. It has no tap handling.
 */
package com.galririo.app.work.ui.home.adapter;

import android.content.Context;

import com.galririo.app.R;
import com.galririo.app.common.adapter.FastAdapter;
import com.galririo.app.common.adapter.ViewHolder;
import com.galririo.app.common.model.beans.WithdrawListItem;

import java.util.List;

/**
 * Rows of the withdrawal history: amount, request time and status.
 */
public class WithDetailsAdapter extends FastAdapter<WithdrawListItem> {

    public WithDetailsAdapter(Context context, List<WithdrawListItem> items) {
        super(context, items, R.layout.item_with_details);
    }

    @Override
    protected void onBindHolderData(ViewHolder holder, int position, WithdrawListItem item) {
        // The amount gets a prefix: a money value of 50 shows as "提现 ￥50".
        holder.text(R.id.tvMoney, String.format("提现 ￥%s", item.getMoney()));
        holder.text(R.id.tvDate, item.getAdd_time());
        // The status text is shown exactly as the record gives it.
        holder.text(R.id.tvStatus, item.getStatus());
    }
}
