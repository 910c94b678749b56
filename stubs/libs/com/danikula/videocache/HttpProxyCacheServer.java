// Stand-in for AndroidVideoCache's HttpProxyCacheServer: caches nothing and hands back the original
// URL, so the player streams straight from the source.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
