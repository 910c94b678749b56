package com.galririo.app.common.utils;

import android.widget.Toast;

import com.galririo.app.work.MyApplication;

/**
 * Short toasts through the application context, so they can be shown from presenters that hold no
 * Activity. Must be called on the main thread.
 */
public class ToastHelper {

    public static void normal(String text) {
        show(text);
    }

    public static void success(String text) {
        show(text);
    }

    public static void warn(String text) {
        show(text);
    }

    public static void error(String text) {
        show(text);
    }

    private static void show(String text) {
        Toast.makeText(MyApplication.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
