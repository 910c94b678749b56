/*
 * Sends each OkHttp logging-interceptor message to LogUtil.e under a fixed network-log tag.
 */
package com.galririo.app.common.utils;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger{
    @Override
    public void log(String message){
        LogUtil.e("网络请求日志", message);
    }
}
