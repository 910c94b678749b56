/*
 * Shows a titled page in a WebView, loaded either from a URL or from an HTML fragment passed in
 * the same extra. The static launchers put the title, content, an optional article id and a share
 * flag into the Intent, and initView reads them back to configure the screen. Tapping the share
 * icon asks MyWebViewPresenter for the article's share data. That data returns through
 * onGetArticleShareParams, which opens a ShareDialog and hands the chosen platform to the share
 * SDK. Back presses walk the WebView history before leaving the activity.
 */
package com.galririo.app.common.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.galririo.app.R;
import com.galririo.app.common.base.BaseMvpActivity;
import com.galririo.app.common.model.beans.ArticleBean;
import com.galririo.app.common.utils.LogUtil;

public class MyWebViewActivity extends BaseMvpActivity<MyWebView, MyWebViewPresenter> implements MyWebView {


    /**
     * Intent extra keys; the title and the content use the platform's EXTRA_TITLE and EXTRA_TEXT
     * keys instead.
     */
    private static final String EXTRA_ARTICLE_ID = "article_id";
    private static final String EXTRA_ACTIVITY = "mActivity";
    private static final String EXTRA_TYPE = "mCurrentType";
    private static final String EXTRA_SHOWSHARE = "mShowShare";

    /**
     * Page types which, when held in mCurrentType, make onPageFinished run a script passing the
     * page body's HTML to window.java_obj.getSource.
     */
    public static final int TYPE_BANK_CERT = 17; // 银行卡认证
    public static final int TYPE_MOBILE_CERT = 34; // 运营商认证
    public static final int TYPE_BANK_PAYMENT = 51; // 快捷还款


    /**
     * Starts the screen without checking the URL; the share icon stays visible because showShare
     * defaults to true.
     */
    public static void startMyWebViewActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, MyWebViewActivity.class);
        intent.putExtra(Intent.EXTRA_TITLE, title);
        intent.putExtra(Intent.EXTRA_TEXT, url);
        context.startActivity(intent);
    }


    /**
     * Does nothing when the URL is null, empty or just "#" (surrounding spaces ignored), so
     * placeholder links open no screen.
     */
    public static void startMyWebViewActivity(Context context, String title, String url,boolean showShare) {
        if(TextUtils.isEmpty(url) || "#".equals(url.trim()))return;
        Intent intent = new Intent(context, MyWebViewActivity.class);
        intent.putExtra(Intent.EXTRA_TITLE, title);
        intent.putExtra(Intent.EXTRA_TEXT, url);
        intent.putExtra(EXTRA_SHOWSHARE, showShare);
        context.startActivity(intent);
    }


    /**
     * The article id is what later lets the share icon fetch share data; the share icon is forced
     * visible.
     */
    public static void viewArticle(Context context, String title, String url, String articleId) {
        Intent intent = new Intent(context, MyWebViewActivity.class);
        intent.putExtra(Intent.EXTRA_TITLE, title);
        intent.putExtra(Intent.EXTRA_TEXT, url);
        intent.putExtra(EXTRA_ARTICLE_ID, articleId);
        intent.putExtra(EXTRA_SHOWSHARE, true);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.pb_web)
    ProgressBar mProgressBar;
    @BindView(R.id.wv_web)
    WebView mWebView;
    @BindView(R.id.web_share)
    ImageView mIvWebShare;
    //传递过来的参数
    private String mArticleId;
    /**
     * -1 means no special page type.
     */
    private int mCurrentType = -1;
    String mTitle;
    String mUrl;
    private boolean showShare = true;


    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_my_web_view;
    }

    @Override
    protected void initView() {

        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        //拿到手机屏幕的信息
        DisplayMetrics metrics = new DisplayMetrics();
        //获取到当前屏幕的宽度和高度
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        int width = metrics.widthPixels;   // 屏幕宽度（像素）
        int height = metrics.heightPixels;  // 屏幕高度（像素）
        float density = metrics.density;       // 屏幕密度（1.0 / 1.5 / 2.0）
        int densityDpi = metrics.densityDpi;    // 屏幕密度DPI
        Intent intent = getIntent();
        mArticleId = intent.getStringExtra(EXTRA_ARTICLE_ID);
        mUrl = intent.getStringExtra(Intent.EXTRA_TEXT);
        mTitle = intent.getStringExtra(Intent.EXTRA_TITLE);
        // Stays -1 when the Intent carries no EXTRA_TYPE, which none of this class's launchers
        // add.
        mCurrentType = intent.getIntExtra(EXTRA_TYPE, -1);
        showShare = intent.getBooleanExtra(EXTRA_SHOWSHARE, true);
        mTvTitle.setText(mTitle);

        // The share icon is hidden only when a launcher passed false.
        if (!showShare) {
            mIvWebShare.setVisibility(View.GONE);
        } else {
            mIvWebShare.setVisibility(View.VISIBLE);
        }

        // 设置webview这两行代码是要有的,
        WebSettings webSettings = mWebView.getSettings();
        // onPageFinished relies on JavaScript to run its extraction script.
        webSettings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets a secure page load some insecure subresources such as
            // images; the setting exists only from API 21.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Any value below 100 shows and updates the bar; reaching 100 hides it.
                if (newProgress != 100) {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                } else {
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        });

        // Content starting with "http" (which also covers "https") loads as a URL; anything else,
        // such as "<p>Hi</p>", is treated as an HTML body fragment and wrapped by getHtmlData.
        if (mUrl.startsWith("http")) {
            mWebView.loadUrl(mUrl);
        } else {
            // The fragment is loaded with no base URL and no history URL.
            mWebView.loadDataWithBaseURL(null, getHtmlData(mUrl), "text/html;charset=UTF-8", null, null);
        }
    }

    /**
     * The style keeps images no wider than the page and keeps their aspect ratio.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<head>" +
                "<style>img{max-width: 100%; width:auto; height: auto;}" +
                "</style>" +
                "</head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body><html>";
    }


    @Override
    protected void initData() {

    }

    @OnClick(R.id.web_share)
    void webShare() {
        // Without an article id, as with both startMyWebViewActivity launchers, the tap does
        // nothing.
        if (!TextUtils.isEmpty(mArticleId)) {
            mPresenter.getArticleShareParams(mArticleId);
        }
    }

    @Override
    protected MyWebViewPresenter createPresenter() {
        return new MyWebViewPresenter();
    }


    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Logs each navigation and keeps the default handling, which lets the WebView load the
            // link itself.
            LogUtil.i(url);
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Pages with no type stop here; the three type constants trigger the body-extraction
            // script after every page load.
            if (mCurrentType == -1) return;
            if (mCurrentType == TYPE_BANK_CERT || mCurrentType == TYPE_MOBILE_CERT || mCurrentType == TYPE_BANK_PAYMENT) {
                view.loadUrl("javascript:window.java_obj.getSource(document.getElementsByTagName('body')[0].innerHTML);");
            }
        }
    }

    @Override
    public void onGetArticleShareParams(ArticleBean articleBean) {
        // Choices other than the three checked platforms only dismiss the dialog. The shared card
        // uses the bean's URL, title, image and synopsis, and the dialog shows the page title.
        new ShareDialog.Builder(this)
                .setCallback(new ShareDialog.Builder.ShareCallback() {
                    @Override
                    public void onShareClick(Dialog dialog, ShareDialog.Builder.SharePlatform platform) {
                        dialog.dismiss();
                        if (platform.shareMedia == SHARE_MEDIA.QQ
                                || platform.shareMedia == SHARE_MEDIA.WEIXIN
                                || platform.shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            UMWeb web = new UMWeb(articleBean.getUrl());
                            web.setTitle(articleBean.getTitle());//标题
                            UMImage umImage = new UMImage(MyWebViewActivity.this, articleBean.getImage_input());
                            web.setThumb(umImage); //缩略图
                            web.setDescription(articleBean.getSynopsis());//描述

                            new ShareAction(MyWebViewActivity.this)
                                    .withMedia(web)
                                    .setPlatform(platform.shareMedia)
                                    .share();
                        }
                    }
                })
                .setTitle(mTitle)
                .build()
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share SDK so it can complete share callbacks.
        UMShareAPI.get(this).onActivityResult( requestCode, resultCode, data);
    }


    @Override
    public void onBackPressed() {
        // Back first steps through pages visited inside the WebView and closes the activity only
        // when no history is left.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }


}
