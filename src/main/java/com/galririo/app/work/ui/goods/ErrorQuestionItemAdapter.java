/*
 * Lists the child entries of one group, each with its title and count, and turns a tap into a
 * LibExciseEvent carrying the entry's title and id. The event goes out on the default EventBus,
 * where ErrorQuestionActivity's subscriber picks it up and requests that entry's questions.
 */
package com.galririo.app.work.ui.goods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galririo.app.R;
import com.galririo.app.common.model.beans.MyLibItemBean;
import com.galririo.app.work.events.LibExciseEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ErrorQuestionItemAdapter extends RecyclerView.Adapter<ErrorQuestionItemAdapter.Holder> {

    /**
     * The outer adapter passes an empty list in place of a null one, so getItemCount gets a list
     * from that caller.
     */
    private final List<MyLibItemBean.NextBean> nextBeanList;
    private Context context;

    public ErrorQuestionItemAdapter(Context context, List<MyLibItemBean.NextBean> nextBeanList) {
        this.context = context;
        this.nextBeanList = nextBeanList;
    }

    @NonNull
    @Override
    public ErrorQuestionItemAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        Holder holder = new Holder(LayoutInflater.from(context).inflate(R.layout.item_error_question_item, parent, false));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Position is read at click time because holders are recycled across positions.
                MyLibItemBean.NextBean nextBean = nextBeanList.get(holder.getAdapterPosition());
                EventBus.getDefault().post(new LibExciseEvent(nextBean.getTitle(), nextBean.getId()));

            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ErrorQuestionItemAdapter.Holder holder, int position) {
        MyLibItemBean.NextBean nextBean = nextBeanList.get(position);
        holder.tvTitle.setText(nextBean.getTitle());
        holder.tvCount.setText(nextBean.getNum());
        // Hides the bottom divider on the last row only; with 3 entries, only position 2 has none.
        holder.bottomLine.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);

    }

    @Override
    public int getItemCount() {
        return nextBeanList.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.top_line)
        View topLine;
        @BindView(R.id.bottom_line)
        View bottomLine;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvCount)
        TextView tvCount;
        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
