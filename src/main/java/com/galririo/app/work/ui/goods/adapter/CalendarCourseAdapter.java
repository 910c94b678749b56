/*
 * Fills a list view with one row per schedule entry. A row layout is inflated only when no
 * recycled view is offered, and the entry's time and content are then written into it. The count
 * and items are read straight from the shared list on every call, so the caller's changes show
 * once it notifies.
 */
package com.galririo.app.work.ui.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galririo.app.R;
import com.galririo.app.common.model.beans.ScheduleItemBean;

import java.util.List;

/**
 * Schedule entries of the checked day: time and content. The list is the caller's, held by
 * reference, so the caller changes it in place and notifies.
 */
public class CalendarCourseAdapter extends BaseAdapter {
    private final Context context;
    private final List<ScheduleItemBean> list;

    public CalendarCourseAdapter(Context context, List<ScheduleItemBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ScheduleItemBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an entry's id shifts when entries before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; both texts are overwritten below, so none of its old
        // content stays.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_calendar_course, parent, false);
        }
        ScheduleItemBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tvTime)).setText(bean.getTime());
        ((TextView) convertView.findViewById(R.id.tvContent)).setText(bean.getContent());
        return convertView;
    }
}
