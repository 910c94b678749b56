package com.galririo.app.work.ui.home.adapter;

import android.content.Context;

import com.galririo.app.R;
import com.galririo.app.common.adapter.FastAdapter;
import com.galririo.app.common.adapter.ViewHolder;
import com.galririo.app.work.events.OpenInvestigateEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;

/**
 * The home tab's survey entry: one row that opens the survey, as the "me" menu's survey row does.
 */
public class ResearchAdapter extends FastAdapter<String> {

    public ResearchAdapter(Context context) {
        super(context, Collections.singletonList("问卷调研"), R.layout.item_home_research);
    }

    @Override
    protected void onHolderCreated(ViewHolder holder) {
        holder.itemView.setOnClickListener(v -> EventBus.getDefault().post(new OpenInvestigateEvent()));
    }

    @Override
    protected void onBindHolderData(ViewHolder holder, int position, String title) {
        holder.text(R.id.tvTitle, title);
    }
}
