/*
 * Fills the exam records list view from a list it keeps by reference. Each row is either a
 * recycled view or a fresh inflation, and is then filled with the record's title, time and grade.
 */
package com.galririo.app.work.ui.home.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galririo.app.R;
import com.galririo.app.common.model.beans.MyExamBean;

import java.util.List;

/**
 * Rows of the exam records list: paper title, date and score.
 */
public class MyExamListAdapter extends BaseAdapter {
    private final Context context;
    private final List<MyExamBean.ListBean> list;

    public MyExamListAdapter(Context context, List<MyExamBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The recycled view is used when one is offered; every text is set again below, so no
        // stale values stay.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_my_exam, parent, false);
        MyExamBean.ListBean item = list.get(position);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(item.getTitle());
        ((TextView) view.findViewById(R.id.tvDate)).setText(item.getAdd_time());
        ((TextView) view.findViewById(R.id.tvGrade)).setText(String.format("%s分", item.getGrade()));
        return view;
    }
}
