/*
 * Fetches an image URL into a local file with Glide on a new thread. prepare runs first on the
 * caller's thread, then onResult or onError is posted to the main thread through a shared
 * main-looper Handler.
 */
package com.galririo.app.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;

import java.io.File;

public class BitmapDownLoader {
    public interface Callback {
        void prepare();          //准备下载，做显示的动作
        void onResult(File file);
        void onError();
    }
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void download(Context context, String url, Callback callback) {
        //准备下载，做显示的动作
        callback.prepare();
        //下载这张图片拿到File
        new Thread(() -> {
            FutureTarget<File> futureTarget = Glide.with(context).load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE);
            try {
                // get blocks until the download ends, which is why this runs off the main thread.
                File file = futureTarget.get();
                HANDLER.post(() -> callback.onResult(file));
            } catch (Exception e) {
                e.printStackTrace();
                HANDLER.post(callback::onError);
            }
        }).start();
    }
}
