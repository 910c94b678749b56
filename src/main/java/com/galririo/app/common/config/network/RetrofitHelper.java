package com.galririo.app.common.config.network;

import com.galririo.app.common.utils.HttpLogger;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the ApiService once and hands out the same instance. The base URL comes from the system
 * property "api.base.url" and can be changed with setBaseUrl, which makes the next service() call
 * build a new instance.
 */
public class RetrofitHelper {
    private static String baseUrl = System.getProperty("api.base.url", "http://127.0.0.1:8090/api/");
    private static ApiService service;

    public static synchronized ApiService service() {
        if (service == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLogger());
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(logging)
                    .build();
            // Scalars first, so Observable<String> gets the raw reply text.
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }

    /**
     * url must end with "/", e.g. "http://127.0.0.1:8090/api/".
     */
    public static synchronized void setBaseUrl(String url) {
        baseUrl = url;
        service = null;
    }
}
