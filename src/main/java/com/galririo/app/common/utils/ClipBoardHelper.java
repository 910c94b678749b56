/*
 * Copies text to the system clipboard as a plain-text clip labelled normal, using the application
 * context so callers need no Context; null text is stored as an empty string.
 */
package com.galririo.app.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.galririo.app.work.MyApplication;

public class ClipBoardHelper {

    public static void copy(String text) {
        ClipboardManager clipboardManager = (ClipboardManager) MyApplication.getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        //创建一个新的文本clip对象
        ClipData clipData = ClipData.newPlainText("normal",text == null ? "" : text);
        //把clip对象放在剪切板中
        clipboardManager.setPrimaryClip(clipData);
    }
}
