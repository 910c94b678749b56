package com.galririo.app.common.base;

import android.util.Log;

import com.galririo.app.common.utils.LogUtil;
import com.google.gson.Gson;

import java.net.SocketTimeoutException;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Holds the attached view and the running requests. Requests run on the io scheduler and deliver
 * on the main thread; detach disposes them, so their callbacks never run after detach (unless the
 * view's noDisposed() asks to let them finish).
 */
public class BasePresenter<V extends BaseView> {
    private static final String TAG = "BasePresenter";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private V view;
    private final CompositeDisposable tasks = new CompositeDisposable();

    public void attach(V view) {
        this.view = view;
    }

    public void detach() {
        // A view answering noDisposed() true lets its pending requests complete, e.g. a progress
        // report sent while the page closes; their callbacks then see getView() == null.
        if (view == null || !view.noDisposed()) {
            tasks.clear();
        }
        view = null;
    }

    public V getView() {
        return view;
    }

    /**
     * A failed request hides loading and reaches onNetworkTimeout (socket timeout) or
     * onNoNetwork (anything else). An exception thrown by the consumer, e.g. a JSONException from
     * a malformed reply, is logged and goes no further.
     */
    public void addTask(Observable<String> observable, Consumer<String> consumer) {
        tasks.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    try {
                        consumer.accept(result);
                    } catch (Exception e) {
                        LogUtil.e(TAG, "handling the reply failed: " + Log.getStackTraceString(e));
                    }
                }, this::onRequestFailed));
    }

    private void onRequestFailed(Throwable error) {
        LogUtil.e(TAG, "request failed: " + error);
        V v = view;
        if (v == null) {
            return;
        }
        v.hideLoading();
        if (error instanceof SocketTimeoutException) {
            v.onNetworkTimeout();
        } else {
            v.onNoNetwork();
        }
    }

    public RequestBody createRequestBody(Map<String, Object> params) {
        return RequestBody.create(JSON, new Gson().toJson(params));
    }
}
