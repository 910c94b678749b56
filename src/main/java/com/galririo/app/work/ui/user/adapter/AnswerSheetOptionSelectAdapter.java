/*
 * Renders thirty square option labels from item_multiple_selected. It uses the same split as the
 * round variant: positions 0 to 9 get the blue square background with white text, and the rest get
 * the plain square background with the option colour. Row taps reach a listener that does nothing.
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

public class AnswerSheetOptionSelectAdapter extends RecyclerView.Adapter<AnswerSheetOptionSelectAdapter.ViewHolder> {
    private Context mContext;


    public AnswerSheetOptionSelectAdapter(Context context) {
        mContext = context;
    }

    @Override
    public AnswerSheetOptionSelectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_multiple_selected,parent,false);
        return new AnswerSheetOptionSelectAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AnswerSheetOptionSelectAdapter.ViewHolder holder,final int position) {
        // Both branches set the background and text colour, so a recycled row never keeps the
        // other look. For example, position 9 is blue and position 10 is plain.
        if (position<10){
            holder.mTvSelected.setBackground(mContext.getResources().getDrawable(R.drawable.shape_option_bg_square_blue));
            holder.mTvSelected.setTextColor(mContext.getResources().getColor(R.color.white));
        }else {
            holder.mTvSelected.setBackground(mContext.getResources().getDrawable(R.drawable.shape_option_square_bg));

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
        // The count is fixed at thirty regardless of any data.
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
