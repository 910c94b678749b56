package com.galririo.app.work.common;

import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Sizes a WebView that sits inside a scrolling page to the full height of its loaded content, so
 * the page scrolls as a whole instead of the WebView scrolling inside it.
 */
public class WebViewMeasureTool {

    private final WebView webView;

    public WebViewMeasureTool(WebView webView) {
        this.webView = webView;
    }

    /**
     * Call once the page has loaded. The content height is in CSS pixels, so it is scaled by the
     * screen density; nothing changes while the content height is still unknown (0).
     */
    public void resetHeight() {
        webView.post(() -> {
            int height = (int) (webView.getContentHeight() * webView.getResources().getDisplayMetrics().density);
            if (height <= 0) {
                return;
            }
            ViewGroup.LayoutParams lp = webView.getLayoutParams();
            lp.height = height;
            webView.setLayoutParams(lp);
        });
    }
}
