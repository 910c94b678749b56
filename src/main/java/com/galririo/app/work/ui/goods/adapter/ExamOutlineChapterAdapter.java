/*
 * Fills a list view with one row per outline chapter. Each row is inflated only when no recycled
 * view is given and is then filled from the chapter at that position. The count and items come
 * straight from the shared list, so the caller's in-place changes appear after a notify.
 */
package com.galririo.app.work.ui.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galririo.app.R;
import com.galririo.app.common.model.beans.ExciseOutlineBean;

import java.util.List;

/**
 * Chapter rows of the exam outline: title and progress "done/amount". The list is the caller's,
 * held by reference, so the caller changes it in place and notifies.
 */
public class ExamOutlineChapterAdapter extends BaseAdapter {
    private final Context context;
    private final List<ExciseOutlineBean.ListBean> list;

    public ExamOutlineChapterAdapter(Context context, List<ExciseOutlineBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ExciseOutlineBean.ListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reusing convertView is safe because both text views are rewritten below for every
        // position.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_exam_outline_chapter, parent, false);
        }
        ExciseOutlineBean.ListBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tvTitle)).setText(bean.getTitle());
        ((TextView) convertView.findViewById(R.id.tvCount)).setText(String.format("%s/%s", bean.getQuantity(), bean.getAmount()));
        return convertView;
    }
}
