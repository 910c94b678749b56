/*
 * Loads images into an ImageView with Glide; URL loads show the launcher icon as a placeholder,
 * and the methods differ in caching and transformation.
 */
package com.galririo.app.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.galririo.app.R;

import java.io.File;

public class ImageUtils {
    public static void showImage(Context context, String url, ImageView imageView) {
        Glide.with(context).asBitmap().load(url).placeholder(R.mipmap.ic_launcher).into(imageView);
    }
    public static void showFileImage(Context context, File file, ImageView imageView) {
        // Skipping both memory and disk caches makes a changed file at the same path load again
        // instead of showing a stale cached image.
        Glide.with(context).load(file).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
    }
    /**
     * Builds the same request as showImage, with no extra sizing or quality option.
     */
    public static void showHDImage(Context context, String url, ImageView imageView) {
        Glide.with(context).asBitmap().load(url).placeholder(R.mipmap.ic_launcher).into(imageView);
    }

    public static void showImageCache(Context context, String url, ImageView imageView){
        // DiskCacheStrategy.ALL keeps both the original data and the decoded result on disk.
        Glide.with(context).asBitmap().load(url).placeholder(R.mipmap.ic_launcher).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);

    }
    //radius 未使用，统一裁剪为圆形
    public static void showImageRadius(Context context, String url, ImageView imageView, int radius) {
        Glide.with(context).load(url).transform(new CircleCrop()).placeholder(R.mipmap.ic_launcher).into(imageView);
    }
}
