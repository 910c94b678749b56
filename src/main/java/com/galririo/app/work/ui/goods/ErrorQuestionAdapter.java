/*
 * Shows each top-level group as a row with a title, a count and a nested list of its child
 * entries, which a tap on the row header expands or collapses. Expansion is remembered per item in
 * a set. Each bind restores the nested list's visibility, the arrow rotation and the divider from
 * that set, so a recycled holder does not carry over another item's state. The item list belongs
 * to the activity and is refilled in place there.
 */
package com.galririo.app.work.ui.goods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galririo.app.R;
import com.galririo.app.common.model.beans.MyLibItemBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ErrorQuestionAdapter extends RecyclerView.Adapter<ErrorQuestionAdapter.Holder> {
    private final List<MyLibItemBean> itemList;
    private Context context;
    // The groups shown expanded, so the state follows the item and not a recycled holder.
    private final Set<MyLibItemBean> expanded = new HashSet<>();

    public ErrorQuestionAdapter(Context context, List<MyLibItemBean> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    @NonNull
    @Override
    public ErrorQuestionAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Holder holder = new Holder(LayoutInflater.from(context).inflate(R.layout.item_error_question, parent, false));
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read at click time rather than captured at creation because the
                // holder is reused; NO_POSITION during a layout change ignores the tap.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                // isHidden is true when the list is open, meaning this tap closes it: visible
                // becomes GONE, the item leaves the set and the arrow turns back to 0.
                boolean isHidden = holder.recyclerView.getVisibility() == View.VISIBLE;

                holder.recyclerView.setVisibility(isHidden ? View.GONE : View.VISIBLE);
                if (isHidden) expanded.remove(itemList.get(position)); else expanded.add(itemList.get(position));

                // Turns to 180 degrees when opening and back to 0 when closing, over 180 ms.
                holder.arrow.animate().rotation(isHidden ?0:180).setDuration(180).start();
                // Called after the visibility change so the divider reflects the new state.
                holder.checkShowLine();

            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ErrorQuestionAdapter.Holder holder, int position) {
        MyLibItemBean bean = itemList.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvCount.setText(bean.getNum());
        // A new child adapter is made on every bind, and a null next becomes an empty list. The
        // expanded state and the arrow are set from the item, as a recycled holder may show another.
        holder.recyclerView.setAdapter(new ErrorQuestionItemAdapter(context, bean.getNext() == null ? new ArrayList<>() : bean.getNext()));
        holder.recyclerView.setVisibility(expanded.contains(bean) ? View.VISIBLE : View.GONE);
        // Stops any rotation left running from an earlier tap, so it cannot override the rotation
        // set next.
        holder.arrow.animate().cancel();
        holder.arrow.setRotation(expanded.contains(bean) ? 180 : 0);
        holder.checkShowLine();
    }


    @Override
    public int getItemCount() {
        return itemList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvCount)
        TextView tvCount;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.ll_item)
        LinearLayout ll_item;
        @BindView(R.id.arrow)
        View arrow;
        @BindView(R.id.line)
        View line;

        Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The layout manager is set once per holder, while the child adapter is replaced on
            // every bind.
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        }

        public void checkShowLine() {
            // The divider shows only for an open group with at least one child; an open empty
            // group hides it. INVISIBLE keeps its space in the layout.
            boolean isShow = recyclerView.getVisibility() == View.VISIBLE && recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() > 0;
            line.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        }
    }

}
