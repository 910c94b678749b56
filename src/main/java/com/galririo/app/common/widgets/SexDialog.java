/*
 * Shows a bottom-anchored dialog that lists two gender options and a cancel button. The Builder
 * inflates the layout, attaches a vertical RecyclerView driven by SexAdapter, and passes the
 * caller's listener and the new dialog into the adapter so a row tap can report the chosen label
 * and close the dialog. Window animation, full width and bottom gravity are applied in onCreate,
 * which runs on first show, after build has set the content view.
 */
package com.galririo.app.common.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galririo.app.R;

public class SexDialog extends Dialog {

    public SexDialog(Context context) {
        super(context);
    }

    public SexDialog(Context context, int theme) {
        super(context, theme);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setWindowAnimations(R.style.BottomDialogAnimation);
        // Width MATCH_PARENT with gravity BOTTOM makes the dialog span the screen width along the
        // bottom edge.
        getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().gravity = Gravity.BOTTOM;

    }

    /**
     * Receives the label string of the tapped row, not its index.
     */
    public interface OnItemClickListener{
        void onclick(String gender);

    }

    public static class Builder {

        private Context mContext;
        private OnItemClickListener mOnItemClickListener;

        public Builder(Context context) {
            this.mContext = context;
        }
        public Builder setOnItemClickListener(OnItemClickListener listener) {
            mOnItemClickListener =listener;
            return this;
        }


        /**
         * Each call makes a new dialog and adapter; the adapter needs both the listener and the
         * dialog before a row tap can do anything.
         */
        public SexDialog build() {
            SexDialog dialog = new SexDialog(mContext, R.style.CustomDialog);
            View view = View.inflate(mContext, R.layout.dialog_sex, null);
            RecyclerView rvGender = view.findViewById(R.id.rvGender);
            TextView tvCancel = view.findViewById(R.id.tvCancel);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            rvGender.setLayoutManager(linearLayoutManager);
            SexAdapter sexAdapter = new SexAdapter(mContext);
            // The adapter reads this listener at click time, so a null here makes row taps do
            // nothing.
            sexAdapter.setOnItemClickListener(mOnItemClickListener);
            sexAdapter.setDialog(dialog);
            rvGender.setAdapter(sexAdapter);

            // Cancel only dismisses and never calls the listener.
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.setContentView(view);

            return dialog;
        }

        /**
         * Inner, non-static class, so it can only be created through a Builder instance.
         */
        public class SexAdapter extends RecyclerView.Adapter<SexAdapter.ViewHolder> {

            public Context mContext;

            /**
             * Display labels and also the values handed to the listener; their order sets the row
             * order.
             */
            private String[] sex = new String[]{"男", "女"};
            private OnItemClickListener onItemClickListener;
            private Dialog dialog;

            public SexAdapter() {
            }

            public SexAdapter(Context context) {
                mContext = context;
            }

            public void setDialog(Dialog dialog){
                this.dialog =dialog;
            }

            public void setOnItemClickListener(OnItemClickListener onItemClickListener){
                this.onItemClickListener =onItemClickListener;
            }

            @NonNull
            @Override
            public SexAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_sex, parent, false);
                return new SexAdapter.ViewHolder(view);
            }

            @Override
            public void onBindViewHolder(@NonNull SexAdapter.ViewHolder holder, int position) {
                holder.mTvText.setText(sex[position]);
                // Hides the divider under the last row: with two labels, position 1 hides it and
                // position 0 shows it. The else branch matters because recycled holders keep their
                // old visibility.
                if (position == getItemCount() - 1) {
                    holder.mLine.setVisibility(View.GONE);
                } else {
                    holder.mLine.setVisibility(View.VISIBLE);
                }
                // A new click listener is set on every bind, capturing the position bound here.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog closes only when a listener is set, and only after the
                        // listener has run.
                        if (onItemClickListener != null){
                            onItemClickListener.onclick(sex[position]);
                            dialog.dismiss();
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return sex.length;
            }

            public class ViewHolder extends RecyclerView.ViewHolder {

                @BindView(R.id.text)
                TextView mTvText;
                @BindView(R.id.line)
                View mLine;

                public ViewHolder(@NonNull View itemView) {
                    super(itemView);
                    // Fills mTvText and mLine through the matching ViewBinding class.
                    ButterKnife.bind(this, itemView);
                }
            }
        }

    }
}
