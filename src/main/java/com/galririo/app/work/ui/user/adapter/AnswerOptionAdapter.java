/*
 * Shows a fixed list of four answer options and paints each row as highlighted or plain. The type
 * field picks the rule: any nonzero value (the default 1) highlights every position in the list
 * set through setmSelectedPosition, while 0 highlights only the index set through setmPosition.
 * None of the setters redraws anything, so callers must ask the list to rebind afterward. Row taps
 * go to the registered listener along with the holder, the position and the id string.
 */
package com.galririo.app.work.ui.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galririo.app.R;

import java.util.ArrayList;
import java.util.List;

public class AnswerOptionAdapter extends RecyclerView.Adapter<AnswerOptionAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Starts empty and is passed unchanged to every click callback.
     */
    private String id = "";
    private AnswerOptionAdapter.onItemClickListener onItemClickListener;
    /**
     * -1 matches no adapter position, so in single mode nothing is highlighted until setmPosition
     * is called.
     */
    private int mPosition = -1;
    /**
     * setmSelectedPosition stores the caller's list reference rather than a copy, so the caller's
     * later edits show up on the next bind.
     */
    private List<Integer> mSelectedPosition=new ArrayList<>();
    /**
     * Nonzero means multi-position highlighting and 0 means single-position; nothing here changes
     * it after construction.
     */
    private int type=1;

    public String getId() {
        return id;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }


    public interface onItemClickListener{
        void onClick(ViewHolder holder,int position,String id);
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setmSelectedPosition(List<Integer> mSelectedPosition) {
        this.mSelectedPosition=mSelectedPosition;
    }

    public AnswerOptionAdapter(Context context) {
        mContext = context;
    }

    @Override
    public AnswerOptionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_answer_option, parent, false);
        return new AnswerOptionAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AnswerOptionAdapter.ViewHolder holder, final int position) {
        if (type!=0){
            // With an empty list the loop below never runs, so the plain look is set here.
            // Otherwise a recycled holder could keep an old highlight.
            if (mSelectedPosition.size()==0){
                holder.mLLitem.setBackground(mContext.getResources().getDrawable(R.drawable.shape_answer_bg));
                holder.mTvSelected.setBackground(mContext.getResources().getDrawable(R.drawable.shape_option_bg));
                holder.mTvSelected.setTextColor(mContext.getResources().getColor(R.color.black));
                holder.mTvContent.setTextColor(mContext.getResources().getColor(R.color.black));
            }
            // Stops at the first match and highlights the row; reaching the last entry without a
            // match applies the plain look instead. Example with list [1,3]: for position 3, i=0
            // misses and is not last, then i=1 matches, so the row is highlighted. For position 2,
            // i=1 misses and is last, so the row is plain.
            for (int i = 0; i <mSelectedPosition.size() ; i++) {
                if (position==mSelectedPosition.get(i)){
                    holder.mLLitem.setBackground(mContext.getResources().getDrawable(R.drawable.shape_option_bg_square_blue));
                    holder.mTvSelected.setBackground(mContext.getResources().getDrawable(R.drawable.shape_option_bg_white));
                    holder.mTvSelected.setTextColor(mContext.getResources().getColor(R.color.colorSelect));
                    holder.mTvContent.setTextColor(mContext.getResources().getColor(R.color.white));
                    break;
                }else if (i==mSelectedPosition.size()-1){
                    holder.mLLitem.setBackground(mContext.getResources().getDrawable(R.drawable.shape_answer_bg));
                    holder.mTvSelected.setBackground(mContext.getResources().getDrawable(R.drawable.shape_option_bg));
                    holder.mTvSelected.setTextColor(mContext.getResources().getColor(R.color.black));
                    holder.mTvContent.setTextColor(mContext.getResources().getColor(R.color.black));
                    break;
                }
            }
        }else {
            // Both branches set every styled property, so a recycled holder never keeps the look
            // of another row.
            if (position==mPosition){
                holder.mLLitem.setBackground(mContext.getResources().getDrawable(R.drawable.shape_option_bg_square_blue));
                holder.mTvSelected.setBackground(mContext.getResources().getDrawable(R.drawable.shape_option_bg_white));
                holder.mTvSelected.setTextColor(mContext.getResources().getColor(R.color.colorSelect));
                holder.mTvContent.setTextColor(mContext.getResources().getColor(R.color.white));
            }else {
                holder.mLLitem.setBackground(mContext.getResources().getDrawable(R.drawable.shape_answer_bg));
                holder.mTvSelected.setBackground(mContext.getResources().getDrawable(R.drawable.shape_option_bg));
                holder.mTvSelected.setTextColor(mContext.getResources().getColor(R.color.black));
                holder.mTvContent.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        }
        // The listener field is read at tap time, so a listener registered after binding still
        // gets taps. The position is captured at bind time, so it is the index the row had when it
        // was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener!=null){
                    onItemClickListener.onClick(holder,position,id);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Always four rows, whatever the selection settings hold; selected positions outside 0 to
        // 3 highlight nothing.
        return 4;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_option_selected)
        TextView mTvSelected;
        @BindView(R.id.item_content)
        TextView mTvContent;
        @BindView(R.id.ll_item_option)
        FrameLayout mLLitem;

        public ViewHolder(View view) {
            super(view);
            // Fills the three annotated fields from the row view; they are usable only after this
            // call.
            ButterKnife.bind(this, view);
        }
    }
}
