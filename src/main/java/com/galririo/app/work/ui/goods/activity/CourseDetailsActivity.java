/*
 * Shows one course's details and sends its single action button either to checkout or to the
 * course's lessons. initView reads the course id from the launch intent and prepares the price
 * labels and the WebView. initData asks the presenter for the details, and
 * onGetCourseDetailsSucceed fills the screen and sets isPayDone, which the button click then
 * reads. An EventBus subscription closes the screen when a course payment success event arrives;
 * it is registered in initView and removed in onDestroy, which also detaches and destroys the
 * WebView.
 */
package com.galririo.app.work.ui.goods.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galririo.app.R;
import com.galririo.app.common.base.BaseMvpActivity;
import com.galririo.app.common.model.beans.CourseDetailsBean;
import com.galririo.app.work.common.WebViewMeasureTool;
import com.galririo.app.work.events.CoursePaySuccessEvent;
import com.galririo.app.work.ui.UserManager;
import com.galririo.app.work.ui.home.activity.CourseDetailsListActivity;
import com.galririo.app.work.ui.home.activity.MainActivity;
import com.galririo.app.work.ui.home.presenter.CourseDetailsPresenter;
import com.galririo.app.work.ui.home.view.CourseDetailsView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseDetailsActivity extends BaseMvpActivity<CourseDetailsView, CourseDetailsPresenter>
        implements CourseDetailsView {
    @BindView(R.id.tvPayOriginalPrice) TextView tvPayOriginalPrice;
    @BindView(R.id.course_details_pay) LinearLayout llGoPayment;
    @BindView(R.id.tvPaymentBtnText)
    TextView tvPaymentBtnText;
    @BindView(R.id.tvTitleBarTitle)
    TextView tvTitleBarTitle;
    @BindView(R.id.tvCourseTitle)
    TextView tvCourseTitle;
    @BindView(R.id.tvBoughtCount)
    TextView tvBoughtCount;
    @BindView(R.id.tvExpirationDate)
    TextView tvExpirationDate;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvOriginalPrice)
    TextView tvOriginalPrice;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tvPayPrice) TextView tvPayPrice;
    /**
     * Read from the "courseId" extra that start sets; it is passed to the presenter and to both
     * click destinations.
     */
    private String courseId;
    private WebViewMeasureTool webViewMeasureTool;
    /**
     * Stays false until details arrive with is_pay equal to 1, so a click before the response
     * always goes to order confirmation.
     */
    private boolean isPayDone;

    /**
     * Launches this screen for one course; the extra key here must match the one read in initView.
     */
    public static void start(Context context, String courseId) {
        Intent intent = new Intent(context, CourseDetailsActivity.class);
        intent.putExtra("courseId", courseId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        courseId = getIntent().getStringExtra("courseId");
        // strike through the original prices
        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvPayOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Mixed content mode and JavaScript are both turned on only from Lollipop (API 21), the
        // level where setMixedContentMode exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            webView.getSettings().setJavaScriptEnabled(true);
        }
        webViewMeasureTool = new WebViewMeasureTool(webView);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress reaches 100 when the page finishes loading, and only then is the
                // measure tool asked to reset the height.
                if (newProgress == 100) webViewMeasureTool.resetHeight();
            }
        });
    }

    @OnClick(R.id.course_details_pay)
    void courseDetailsPay() {
        // Stops here whenever the login check returns false.
        if (!UserManager.instance().isLoginWithJump(this)) return;
        // A paid course opens the main screen and then the course list screen for this course; an
        // unpaid one opens order confirmation.
        if (isPayDone) {
            MainActivity.start(this);
            CourseDetailsListActivity.start(this, courseId, 0);
        } else {
            ConfirmOrderActivity.start(this, courseId);
        }
    }

    @Override
    protected void initData() {
        mPresenter.getCourseDetails(courseId);
    }

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_course_details;
    }

    @Override
    protected CourseDetailsPresenter createPresenter() {
        return new CourseDetailsPresenter();
    }

    @Override
    public void onGetCourseDetailsSucceed(CourseDetailsBean bean) {
        // Only an is_pay of exactly 1 counts as paid: 0 shows "去支付" on the pay background, and 1
        // shows "去学习" on the learn background.
        isPayDone = bean.getIs_pay() == 1;
        tvPaymentBtnText.setText(isPayDone ? "去学习" : "去支付");
        llGoPayment.setBackgroundResource(isPayDone ? R.drawable.shape_go_learn : R.drawable.shape_go_pay);

        tvTitleBarTitle.setText(bean.getTitle());
        tvTitleBarTitle.setSelected(true);
        tvCourseTitle.setText(bean.getTitle());
        // A pay_num of 25 becomes "25人已购买"; the next line places the period between "购买后" and
        // "内有效" in the same way.
        tvBoughtCount.setText(String.format("%s人已购买", bean.getPay_num()));
        tvExpirationDate.setText(String.format("购买后%s内有效", bean.getPeriod()));
        // Both price fields share one "￥"-prefixed string, and so do both original-price fields,
        // so the header and the pay bar always match; a price of 99 shows as "￥99".
        String price = "￥" + bean.getPrice();
        String cost = "￥" + bean.getCost();
        tvPrice.setText(price);
        tvPayPrice.setText(price);
        tvOriginalPrice.setText(cost);
        tvPayOriginalPrice.setText(cost);
        // The content field is loaded as a URL, not as inline HTML.
        webView.loadUrl(bean.getContent());
    }

    @Override
    protected void onDestroy() {
        // Unregistering first means no pay success event is delivered once teardown begins.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (webView != null) {
            // The WebView is detached from its parent and then destroyed; both steps are skipped
            // if it is null.
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.destroy();
        }
    }

    /**
     * Runs on the main thread and closes the details screen on any course payment success, because
     * the event's contents are not checked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CoursePaySuccessEvent event) {
        finish();
    }
}
