/*
 * Shows a bottom-anchored share dialog with an optional title, a three-column grid of share
 * targets and a cancel button. The Builder creates the dialog and keeps it in its dialog field,
 * and ShareAdapter's click handlers read that field to hand the dialog and the chosen
 * SharePlatform to the caller's ShareCallback. Window animation, full width and bottom gravity are
 * applied in onCreate when the dialog is first shown.
 */
package com.galririo.app.common.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.galririo.app.R;
import com.galririo.app.common.base.NoScrollGridLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 分享对话框
 */
public class ShareDialog extends Dialog {

    public ShareDialog(Context context) {
        super(context);
    }

    public ShareDialog(Context context, int theme) {
        super(context, theme);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setWindowAnimations(R.style.BottomDialogAnimation);
        getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
    }

    public static class Builder {

        private Context mContext;
        private String mTitle;
        private ShareCallback callback;
        /**
         * Overwritten by each build; adapter clicks read this field when tapped, so they act on
         * whichever dialog this Builder built last.
         */
        ShareDialog dialog;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setCallback(ShareCallback callback) {
            this.callback = callback;
            return this;
        }

        public ShareDialog build() {
            dialog = new ShareDialog(mContext, R.style.CustomDialog);
            View view = View.inflate(mContext, R.layout.dialog_share, null);
            RecyclerView rvShareItem = view.findViewById(R.id.rv_share_item);
            TextView tvCancel = view.findViewById(R.id.share_cancel);
            TextView tvTitle = view.findViewById(R.id.share_title);
            // A null title keeps the layout's own text.
            if (mTitle != null) tvTitle.setText(mTitle);

            // Three columns, so the three platforms fill exactly one row.
            rvShareItem.setLayoutManager(new NoScrollGridLayoutManager(mContext, 3));
            rvShareItem.setAdapter(new ShareAdapter(mContext));

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.setContentView(view);

            return dialog;
        }

        /**
         * The dialog stays open after onShareClick, so the callback must dismiss it itself when
         * done.
         */
        public interface ShareCallback {
            void onShareClick(Dialog dialog, SharePlatform sharePlatform);
        }

        /**
         * Inner class of Builder, which lets its click handlers reach the Builder's callback and
         * dialog fields.
         */
        public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ViewHolder> {
            public Context mContext;
            List<SharePlatform> sharePlatforms;

            /**
             * Fixed list of three targets; list order is grid order, and each one carries the
             * SHARE_MEDIA value the callback can use.
             */
            public ShareAdapter(Context context) {
                mContext = context;
                sharePlatforms = new ArrayList<>();
                Collections.addAll(sharePlatforms,
                        new SharePlatform(R.mipmap.qq, "QQ", SHARE_MEDIA.QQ),
                        new SharePlatform(R.mipmap.wechat, "微信", SHARE_MEDIA.WEIXIN),
                        new SharePlatform(R.mipmap.circle_friends, "朋友圈", SHARE_MEDIA.WEIXIN_CIRCLE));
            }

            @NonNull
            @Override
            public ShareAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_share, parent, false);
                ShareAdapter.ViewHolder holder = new ShareAdapter.ViewHolder(view);
                // Set once per holder rather than per bind; getAdapterPosition looks up the
                // current row at tap time, so a recycled holder reports the platform it now shows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a callback a tap just closes the dialog.
                        if (callback != null) {
                            callback.onShareClick(dialog, sharePlatforms.get(holder.getAdapterPosition()));
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull ShareAdapter.ViewHolder holder, final int position) {
                SharePlatform data = sharePlatforms.get(position);
                holder.ivIcon.setImageResource(data.icon);
                holder.tvTitle.setText(data.title);
            }

            @Override
            public int getItemCount() {
                return sharePlatforms.size();
            }

            public class ViewHolder extends RecyclerView.ViewHolder {

                @BindView(R.id.ivIcon)
                ImageView ivIcon;
                @BindView(R.id.tvTitle)
                TextView tvTitle;

                public ViewHolder(@NonNull View itemView) {
                    super(itemView);
                    ButterKnife.bind(this, itemView);
                }
            }
        }

        /**
         * Pairs a drawable resource id and a label for the grid cell with the share target
         * constant passed back through the callback.
         */
        public static class SharePlatform {
            int icon;
            String title;
            public SHARE_MEDIA shareMedia;

            public SharePlatform(int icon, String title, SHARE_MEDIA shareMedia) {
                this.icon = icon;
                this.title = title;
                this.shareMedia = shareMedia;
            }
        }
    }
}
