/*
 * Binds notification rows through the shared base adapter. It supplies only the row layout and
 * copies each notification's title, time and body into the row, and sets no tap handling.
 */
package com.galririo.app.work.ui.home.adapter;

import android.content.Context;

import com.galririo.app.R;
import com.galririo.app.common.adapter.FastAdapter;
import com.galririo.app.common.adapter.ViewHolder;
import com.galririo.app.common.model.beans.InfoBean;

import java.util.List;

/**
 * Rows of the message list: title, time and text of each notification.
 */
public class MessageAdapter extends FastAdapter<InfoBean> {

    public MessageAdapter(Context context, List<InfoBean> infoBeans) {
        super(context, infoBeans, R.layout.item_message);
    }

    @Override
    protected void onBindHolderData(ViewHolder holder, int position, InfoBean bean) {
        holder.text(R.id.tvTitle, bean.getTitle());
        holder.text(R.id.tvDate, bean.getAdd_time());
        holder.text(R.id.tvContent, bean.getContent());
    }
}
