/*
 * A RecyclerView adapter where every row inflates the same layout into a ViewHolder over a list
 * the caller supplies. Subclasses fill rows through two empty hooks: onHolderCreated runs once per
 * new holder and onBindHolderData runs on every bind. The adapter keeps the list object it was
 * given, so changes made to it or through getDataList show only after a notify call.
 */
package com.galririo.app.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 不支持 header 和footer
 */
public class FastAdapter<DATA> extends RecyclerView.Adapter<ViewHolder> {
    private Context context;
    private List<DATA> dataList;
    private int layoutResource;

    public FastAdapter(Context context, List<DATA> dataList, int layoutResource){
        this.context = context;
        this.dataList = dataList;
        this.layoutResource = layoutResource;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching the row to RecyclerView, while parent
        // still supplies the layout params.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(layoutResource, parent, false));
        onHolderCreated(holder);
        return holder;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        onBindHolderData(holder, position, dataList.get(position));
    }

    protected void onHolderCreated(ViewHolder holder) {

    }

    protected void onBindHolderData(ViewHolder holder, int position, DATA data){

    }

    public List<DATA> getDataList() {
        return dataList;
    }
}
