package com.galririo.app.work.ui.home.adapter;

import android.content.Context;

import com.galririo.app.R;
import com.galririo.app.common.adapter.FastAdapter;
import com.galririo.app.common.adapter.ViewHolder;
import com.galririo.app.common.model.beans.ForumItemBean;

import java.util.ArrayList;

/**
 * Rows of the user's questions that have no reply yet: date and question. Its caller hands it no
 * data, so the list it shows stays empty.
 */
public class NotReplyAdapter extends FastAdapter<ForumItemBean> {

    public NotReplyAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_forum_not_reply);
    }

    @Override
    protected void onBindHolderData(ViewHolder holder, int position, ForumItemBean bean) {
        holder.text(R.id.tvDate, bean.getAdd_time());
        holder.text(R.id.tvQuestionContent, bean.getIssue());
    }
}
