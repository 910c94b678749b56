package com.galririo.app.work;

import android.app.Application;
import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

/**
 * Keeps the application context for utilities that have no context of their own, and the video
 * cache the player reads through.
 */
public class MyApplication extends Application {
    private static Context context;
    private static HttpProxyCacheServer cacheServer;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        cacheServer = null;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Created on first use.
     */
    public static synchronized HttpProxyCacheServer getCacheSever() {
        if (cacheServer == null) {
            cacheServer = new HttpProxyCacheServer(context);
        }
        return cacheServer;
    }
}
