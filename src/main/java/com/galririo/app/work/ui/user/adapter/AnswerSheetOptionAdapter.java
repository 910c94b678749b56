/*
 * Renders a fixed set of thirty round option labels from item_multiple_choice. Positions 0 to 9
 * get the blue background with white text, and the rest get the plain background with the option
 * colour. Each row also gets a click listener that does nothing.
 */
package com.galririo.app.work.ui.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galririo.app.R;

public class AnswerSheetOptionAdapter extends RecyclerView.Adapter<AnswerSheetOptionAdapter.ViewHolder> {
    private Context mContext;


    public AnswerSheetOptionAdapter(Context context) {
        mContext = context;
    }

    @Override
    public AnswerSheetOptionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_multiple_choice,parent,false);
        return new AnswerSheetOptionAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AnswerSheetOptionAdapter.ViewHolder holder, final int position) {
        // Both branches set both the background and the text colour, so a recycled holder never
        // keeps the other look. For example, position 9 is blue and position 10 is plain.
        if (position<10){
            holder.mTvSelected.setBackground(mContext.getResources().getDrawable(R.drawable.shape_option_bg_blue));
            holder.mTvSelected.setTextColor(mContext.getResources().getColor(R.color.white));
        }else {
            holder.mTvSelected.setBackground(mContext.getResources().getDrawable(R.drawable.shape_option_bg));
            holder.mTvSelected.setTextColor(mContext.getResources().getColor(R.color.colorOption));
        }
        // An empty handler still makes the row clickable, but a tap has no effect.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }


    @Override
    public int getItemCount() {
        // The count is constant at thirty and does not depend on any data.
        return 30;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_option_selected)
        TextView mTvSelected;
        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
