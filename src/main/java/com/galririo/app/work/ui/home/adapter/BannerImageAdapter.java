/*
 * Supplies the pages of a banner. Each page is a full-size ImageView created in code, not inflated
 * from a layout. Each HomeBean.BannerBean's pic is loaded into that view with Glide, using the
 * context given to the constructor.
 */
package com.galririo.app.work.ui.home.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galririo.app.common.model.beans.home.HomeBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerImageAdapter extends BannerAdapter<HomeBean.BannerBean, BannerImageAdapter.BannerViewHolder> {
    private Context mContext;

    public BannerImageAdapter(List<HomeBean.BannerBean> mDatas,Context context) {
        super(mDatas);
        mContext = context;
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {

        // The holder's item view is the ImageView itself, so binding needs no view lookups.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the image to fill the whole page and ignores its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, HomeBean.BannerBean data, int position, int size) {
        // Loading into a reused holder's ImageView replaces any earlier Glide request still
        // pending for that view.
        Glide.with(mContext).load(data.getPic()).into(holder.imageView);
    }


    /**
     * Declared as a non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView itemView) {
            super(itemView);
            this.imageView = itemView;
        }

    }

}
