/*
 * Draws a fixed set of four option rows from one layout and styles the row whose index equals
 * mPosition differently from the rest. The host sets the highlighted index with setmPosition and
 * must refresh the adapter before the change shows. Taps are forwarded to an optional listener
 * with the holder, the row index and the adapter's id value. Only colors and backgrounds are set
 * here; no option text.
 */
package com.galririo.app.work.ui.goods.adapter;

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

/**
 * Shows option rows and highlights the one at mPosition.
 */
public class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.ViewHolder> {

    private onItemClickListener onItemClickListener;
    /**
     * Never reassigned in this class; its current value is passed on every click and returned by
     * getId.
     */
    private String id = "";
    /**
     * -1 matches no row, so all four rows start unhighlighted.
     */
    private int mPosition = -1;
    private Context mContext;
    public OptionAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public String getId() {
        return id;
    }

    /**
     * Only stores the index; rebinding, for example through notifyDataSetChanged, is left to the
     * caller.
     */
    public void setmPosition(int mPosition){
        this.mPosition=mPosition;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_option, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The selected row gets a blue background, white marker text and colorSelect content text.
        // Every other row is reset to the plain background and black text, which also clears an
        // old highlight on a recycled row.
        if(position==mPosition){
            holder.mTvSelected.setBackground(mContext.getResources().getDrawable(R.drawable.shape_option_bg_blue));
            holder.mTvSelected.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.mTvContent.setTextColor(mContext.getResources().getColor(R.color.colorSelect));
        }else {
            holder.mTvSelected.setBackground(mContext.getResources().getDrawable(R.drawable.shape_option_bg));
            holder.mTvSelected.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.mTvContent.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        // A new listener is set on every bind, and it captures this bind's position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored when no listener has been set.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(holder, position,id);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at four whatever mPosition or the listener hold.
        return 4;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_option_selected)
        TextView mTvSelected;
        @BindView(R.id.item_content)
        TextView mTvContent;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onItemClickListener {
        void onClick(ViewHolder holder, int postion, String id);
    }
}
