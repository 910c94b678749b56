/*
 * Full-width dialog anchored to the bottom, listing two fixed choices, take a photo or pick from
 * the album, plus a cancel button. Callers configure a Builder with an OnItemClickListener and
 * call build(). build() inflates the layout, fills a vertical RecyclerView through SexAdapter, and
 * hands the adapter both the listener and the dialog, so a row tap can report its choice and close
 * the dialog. The window animation, width and gravity are set in onCreate.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galririo.app.R;

/**
 * 弹框
 */
public class PhotoSelectDialog extends Dialog {


    /**
     * Private, so instances come only from Builder.build().
     */
    private PhotoSelectDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the bottom-dialog animation, spans the full width and sits at the bottom edge.
        getWindow().setWindowAnimations(R.style.BottomDialogAnimation);
        getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
    }

    /**
     * Receives the tapped option's display text, so callers compare it against the strings in
     * SexAdapter.options.
     */
    public interface OnItemClickListener {

        void onclick(String type);
    }

    public static class Builder {

        private Context mContext;
        private OnItemClickListener mOnItemClickListener;


        public Builder(Context context) {
            mContext = context;
        }

        public Builder setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
            return this;
        }

        /**
         * Each call creates a new dialog and adapter; the listener is read at build time, so it
         * has to be set first.
         */
        public PhotoSelectDialog build() {
            PhotoSelectDialog dialog = new PhotoSelectDialog(mContext, R.style.CustomDialog);
            View dialogView = View.inflate(mContext, R.layout.dialog_sex, null);
            RecyclerView recyclerView = dialogView.findViewById(R.id.rvGender);
            TextView cancel = dialogView.findViewById(R.id.tvCancel);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            SexAdapter adapter = new SexAdapter(mContext);
            adapter.setOnItemClickListener(mOnItemClickListener);
            // The adapter keeps the dialog so it can dismiss it after a row tap.
            adapter.setDialog(dialog);
            recyclerView.setAdapter(adapter);
            // Cancel only dismisses; the listener is not called.
            cancel.setOnClickListener((v) -> dialog.dismiss());
            dialog.setContentView(dialogView);
            return dialog;
        }


        public class SexAdapter extends RecyclerView.Adapter<SexAdapter.ViewHolder> {
            public Context mContext;

            /**
             * Row order and labels: index 0 is take a photo, index 1 is choose from the album, and
             * these strings are exactly what the listener receives.
             */
            private String[] options = new String[]{"拍照", "从相册中选择"};
            private OnItemClickListener onItemClickListener;
            private Dialog dialog;


            public SexAdapter() {
            }

            /**
             * build() uses this constructor; onCreateViewHolder needs mContext to inflate rows.
             */
            public SexAdapter(Context context) {
                mContext = context;
            }

            public void setDialog(Dialog dialog) {
                this.dialog = dialog;
            }

            public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
                this.onItemClickListener = onItemClickListener;
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View v = LayoutInflater.from(mContext).inflate(R.layout.item_sex, parent, false);
                return new ViewHolder(v);
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {
                holder.mTvText.setText(options[position]);
                // The divider under the last row is hidden while other rows show it; both cases
                // are set because holders are recycled.
                if (position == getItemCount() - 1) {
                    holder.mLine.setVisibility(View.GONE);
                } else {
                    holder.mLine.setVisibility(View.VISIBLE);
                }
                // A new listener is set on every bind and captures this position.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With no listener set, a tap neither reports a choice nor dismisses the
                        // dialog.
                        if (onItemClickListener != null) {
                            onItemClickListener.onclick(options[position]);
                            dialog.dismiss();
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return options.length;
            }

            /**
             * The fields are filled by ButterKnife.bind through the matching ViewHolder binding.
             */
            public class ViewHolder extends RecyclerView.ViewHolder {

                @BindView(R.id.text)
                TextView mTvText;
                @BindView(R.id.line)
                View mLine;

                public ViewHolder(View itemView) {
                    super(itemView);
                    ButterKnife.bind(this, itemView);
                }
            }
        }
    }

}
