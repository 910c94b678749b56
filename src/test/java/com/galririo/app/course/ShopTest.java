/*
 * Drives the buying flow through real activities against the stub server. It covers a category's
 * course list reached from MainActivity, CourseDetailsActivity for a guest and for logged-in
 * users, ConfirmOrderActivity with coupon dialogs and payment types, and WXPayEntryActivity
 * reporting a WeChat result. It also covers the success screen and MyOrderActivity with paging and
 * details. Orders and coupons are checked both on screen and in server.store, which some tests
 * change directly to add coupons or mark an order paid. Screens built with Robolectric directly
 * are not added to opened; next goes through open, so those screens are closed after each test.
 */
package com.galririo.app.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galririo.app.R;
import com.galririo.app.common.config.network.RetrofitHelper;
import com.galririo.app.common.utils.ServiceHelper;
import com.galririo.app.common.widgets.CouponDialog;
import com.galririo.app.common.widgets.MyWebViewActivity;
import com.galririo.app.work.ui.goods.activity.ConfirmOrderActivity;
import com.galririo.app.work.ui.goods.activity.CourseDetailsActivity;
import com.galririo.app.work.ui.goods.activity.OrderSuccessfulActivity;
import com.galririo.app.work.ui.home.activity.CourseDetailsListActivity;
import com.galririo.app.work.ui.home.activity.CourseListActivity;
import com.galririo.app.work.ui.home.activity.MainActivity;
import com.galririo.app.work.ui.home.activity.MyOrderActivity;
import com.galririo.app.work.ui.home.activity.MyOrderDetailsActivity;
import com.galririo.app.work.ui.home.dialog.CourseListMoreDialog;
import com.galririo.app.work.ui.user.activivy.LoginActivity;
import com.galririo.app.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Jobs E3-E5 and E9: a category's courses, course details, confirming and paying an order, my orders. */
public class ShopTest extends CourseTestBase {

    private CourseDetailsActivity details(String courseId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailsActivity.class).putExtra("courseId", courseId);
        CourseDetailsActivity a = Robolectric.buildActivity(CourseDetailsActivity.class, intent).setup().get();
        // A non-empty title is taken as the sign that the details reply has been bound to the
        // screen.
        waitFor(() -> text(a, R.id.tvCourseTitle).length() > 0);
        return a;
    }

    /** Course details, then its pay button, then the order screen with its prices loaded. */
    private ConfirmOrderActivity confirmOrder(String courseId) {
        CourseDetailsActivity details = details(courseId);
        click(details, R.id.course_details_pay);
        ConfirmOrderActivity a = next(details, ConfirmOrderActivity.class);
        // The pay price is read only once it starts with the currency sign, so the order prices
        // have arrived.
        waitFor(() -> text(a, R.id.tvPayPrice).startsWith("￥"));
        return a;
    }

    @Test
    public void categoryListShowsCoursesAndMorePictureAndAsksServiceForDiscount() throws Exception {
        login("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // rb_1's tab holds the recommended-course list, whose first row starts CourseListActivity.
        click(main, R.id.rb_1);
        RecyclerView recommend = main.findViewById(R.id.rvRecommendCourse);
        waitFor(() -> recommend.getChildCount() > 0);
        click(recommend.getChildAt(0));
        CourseListActivity list = next(main, CourseListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_course_details_item);
        // Four course rows are expected; the first row's texts come in layout order: title,
        // subtitle, price, original price.
        waitFor(() -> rows.getChildCount() == 4);
        List<String> shown = texts(rows);
        assertEquals(List.of("民法系统精讲班", "总则到物权，系统精讲", "￥199.00", "原价: ￥399.00"), shown.subList(0, 4));
        assertTrue(shown.contains("民法入门公开课"));
        assertTrue(texts(list).contains("客观题"));

        click(list, R.id.course_more);
        assertTrue(ShadowDialog.getLatestDialog() instanceof CourseListMoreDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        click(rows.getChildAt(2));
        assertEquals("2", started(list, CourseDetailsActivity.class).getStringExtra("courseId"));

        // serviceLink is static, so it has to point at this server's page before the tap that
        // starts MyWebViewActivity.
        ServiceHelper.serviceLink = server.url("course/page/1.html");
        click(list, R.id.llApplyDiscount);
        started(list, MyWebViewActivity.class);
    }

    @Test
    public void detailsOfferPaymentOrStudyAndAskToLogIn() throws Exception {
        CourseDetailsActivity guest = details("2");
        assertEquals("去支付", text(guest, R.id.tvPaymentBtnText));
        assertEquals(List.of("刑法系统精讲班", "941人已购买", "购买后1年内有效", "￥299.00", "￥499.00"),
                List.of(text(guest, R.id.tvCourseTitle), text(guest, R.id.tvBoughtCount), text(guest, R.id.tvExpirationDate),
                        text(guest, R.id.tvPrice), text(guest, R.id.tvOriginalPrice)));
        // Without a login, the pay button leads to LoginActivity instead of an order.
        click(guest, R.id.course_details_pay);
        started(guest, LoginActivity.class);

        login("13800000001", "123456");
        CourseDetailsActivity unpaid = details("2");
        assertEquals("去支付", text(unpaid, R.id.tvPaymentBtnText));
        CourseDetailsActivity bought = details("1");
        assertEquals("去学习", text(bought, R.id.tvPaymentBtnText));
        click(bought, R.id.course_details_pay);
        // A bought course's button starts two activities in this order: the course list with
        // pageType 0, then MainActivity.
        Intent study = started(bought, CourseDetailsListActivity.class);
        started(bought, MainActivity.class);
        assertEquals("1", study.getStringExtra("courseId"));
        assertEquals(0, study.getIntExtra("pageType", -1));
    }

    @Test
    public void couponLowersThePriceAndWeChatOrAlipayLeaveTheOrderUnpaid() throws Exception {
        login("13800000003", "abc123");
        ConfirmOrderActivity order = confirmOrder("2");
        // For this user, course 2's 499.00 less a 220.00 discount gives 279.00. The discount
        // includes the preselected 20.00 coupon (21).
        assertEquals(List.of("刑法系统精讲班", "购买后1年内有效", "￥499.00", "-￥220.00", "￥20.00", "￥279.00"),
                List.of(text(order, R.id.tvCourseTitle), text(order, R.id.tvExpirationDate), text(order, R.id.tvOriginalPrice),
                        text(order, R.id.tvDiscountPrice), text(order, R.id.tvCouponMoney), text(order, R.id.tvPayPrice)));

        click(order, R.id.llUserCoupon);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CouponDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView coupons = dialog.findViewById(R.id.recyclerView);
        assertEquals(List.of("满减优惠：￥20.00", "满减优惠：￥50.00", "满减优惠：￥59.00"), texts(coupons));
        // Row 1 is the 50.00 coupon (22). The discount becomes 200.00 + 50.00 = 250.00 and the
        // price 499.00 - 250.00 = 249.00.
        click(coupons.getChildAt(1));
        click(dialog.findViewById(R.id.tvConfirm));
        waitFor(() -> text(order, R.id.tvPayPrice).equals("￥249.00"));
        assertEquals("-￥250.00", text(order, R.id.tvDiscountPrice));

        int before = server.store.all("course_orders").size();
        click(order, R.id.order_pay);
        // The count taken before the tap lets the wait spot the new order; its wechat pay type is
        // the one selected without any tap.
        waitFor(() -> server.store.all("course_orders").size() == before + 1);
        waitFor(() -> true);
        JsonObject wechat = last("course_orders");
        // Course 2, coupon 22, 249.00, state 0: creating the WeChat order does not mark it paid.
        assertEquals(List.of("2", "22", "249.00", "wechat", "0"), List.of(wechat.get("course").getAsString(),
                wechat.get("qid").getAsString(), wechat.get("price").getAsString(), wechat.get("pay_type").getAsString(),
                wechat.get("state").getAsString()));

        RecyclerView payTypes = order.findViewById(R.id.rv_pay_type);
        // Row 1 of the pay types is Alipay. Paying with it must toast a failure, add an unpaid
        // Alipay order and start no screen.
        click(payTypes.getChildAt(1));
        assertEquals("已选择：支付宝", text(order, R.id.pay_title));
        click(order, R.id.order_pay);
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("alipay", last("course_orders").get("pay_type").getAsString());
        assertEquals(0, last("course_orders").get("state").getAsInt());
        assertNull(shadowOf(order).getNextStartedActivity());
        // Course 2 still offers payment, so neither attempt bought it.
        assertEquals("去支付", text(details("2"), R.id.tvPaymentBtnText));
    }

    @Test
    public void twoCouponDialogsKeepTheirOwnChoiceAndRowsStayRightAfterScrolling() throws Exception {
        login("13800000003", "abc123");
        // Expected dialog row prices by adapter position: the three seeded coupons, then seven
        // copies of coupon 23 with ids 31 to 37 and prices 1.00 to 7.00.
        List<String> prices = new java.util.ArrayList<>(List.of("20.00", "50.00", "59.00"));
        for (int i = 1; i <= 7; i++) {
            JsonObject coupon = server.store.find("coupons", "id", "23").deepCopy();
            coupon.addProperty("id", String.valueOf(30 + i));
            coupon.addProperty("coupon_price", i + ".00");
            server.store.add("coupons", coupon);
            prices.add(i + ".00");
        }
        ConfirmOrderActivity order = confirmOrder("2");
        click(order, R.id.llUserCoupon);
        // Two taps open two CouponDialogs at the same time; each must keep its own selection.
        click(order, R.id.llUserCoupon);
        waitFor(() -> ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof CouponDialog).count() == 2);
        List<Dialog> dialogs = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof CouponDialog).toList();

        RecyclerView rows = dialogs.get(1).findViewById(R.id.recyclerView);
        // In the second dialog row 0 (20.00) is chosen, then the list is scrolled to its end and
        // the last row (7.00) is chosen. The loop then checks that every recycled row shows the
        // price of its own position.
        click(rows.getChildAt(0));
        rows.scrollBy(0, 10000);
        click(rows.getChildAt(rows.getChildCount() - 1));
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            assertEquals("满减优惠：￥" + prices.get(rows.getChildAdapterPosition(row)), text(row, R.id.tvTitle));
        }
        click(dialogs.get(1).findViewById(R.id.tvConfirm));
        // 299.00 - 7.00 = 292.00 shows the later choice replaced the first one instead of adding
        // to it.
        waitFor(() -> text(order, R.id.tvPayPrice).equals("￥292.00"));

        // In the first dialog row 1 (50.00) gives 299.00 - 50.00 = 249.00, regardless of the other
        // dialog's choice.
        click(((RecyclerView) dialogs.get(0).findViewById(R.id.recyclerView)).getChildAt(1));
        click(dialogs.get(0).findViewById(R.id.tvConfirm));
        waitFor(() -> text(order, R.id.tvPayPrice).equals("￥249.00"));
    }

    @Test
    public void withoutUsableCouponsThePriceStaysAndChoosingOneToasts() throws Exception {
        login("13800000001", "123456");
        ConfirmOrderActivity order = confirmOrder("2");
        // User 1001 has no usable coupon, so the price stays at 499.00 - 200.00 = 299.00 and the
        // coupon line shows its prompt.
        assertEquals(List.of("￥299.00", "-￥200.00", "选择优惠券 >"), List.of(text(order, R.id.tvPayPrice),
                text(order, R.id.tvDiscountPrice), text(order, R.id.tvCouponMoney)));
        click(order, R.id.llUserCoupon);
        waitFor(() -> "未找到可用的优惠券".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void weChatReportsAPaymentTheServerHasRecorded() throws Exception {
        login("13800000001", "123456");
        ConfirmOrderActivity order = confirmOrder("5");
        int before = server.store.all("course_orders").size();
        click(order, R.id.order_pay);
        waitFor(() -> server.store.all("course_orders").size() == before + 1);
        PayResp cancelled = new PayResp();
        cancelled.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        // A cancelled WeChat response must toast a failure and leave the order screen open.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(cancelled);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(!order.isFinishing());
        // what WeChat's payment notice would do on the server: mark the order paid (test-only)
        last("course_orders").addProperty("state", 1);
        last("course_orders").addProperty("pay_time", "2026-01-01 10:00:00");

        // With the order's stored state now 1, an OK response is expected to finish the order
        // screen and start OrderSuccessfulActivity for course 5.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = PayResp.ErrCode.ERR_OK;
        entry.onResp(resp);
        waitFor(order::isFinishing);
        assertEquals("5", started(order, OrderSuccessfulActivity.class).getStringExtra("courseId"));
    }

    @Test
    public void anOrderWithNothingToPaySucceedsAndOpensTheCourse() throws Exception {
        login("13800000003", "abc123");
        ConfirmOrderActivity order = confirmOrder("5");
        // For this user course 5 comes to 0.00. Paying then needs no payment app: the server
        // stores the order as paid (state 1) and coupon 23 as used (status 1).
        assertEquals("￥0.00", text(order, R.id.tvPayPrice));
        click(order, R.id.order_pay);
        waitFor(order::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, last("course_orders").get("state").getAsInt());
        assertEquals(1, server.store.find("coupons", "id", "23").get("status").getAsInt());

        OrderSuccessfulActivity success = next(order, OrderSuccessfulActivity.class);
        click(success, R.id.tvGotoCoursePage);
        assertEquals("5", started(success, CourseDetailsListActivity.class).getStringExtra("courseId"));
        started(success, MainActivity.class);
        // Fresh details for course 5 now offer study instead of payment.
        assertEquals("去学习", text(details("5"), R.id.tvPaymentBtnText));
    }

    @Test
    public void myOrdersOpenFromTheMeMenuPageByEightAndShowAnOrdersDetails() throws Exception {
        login("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rb_4);
        View row = withText(main.getWindow().getDecorView(), "我的订单");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        click(row);
        MyOrderActivity orders = next(main, MyOrderActivity.class);
        RecyclerView rows = orders.findViewById(R.id.rv_my_order);
        // Eight rows form the first page, and the first row is an unpaid order.
        waitFor(() -> rows.getChildCount() == 8);
        assertEquals(List.of("刑法系统精讲班", "支付时间: 未支付", "￥299.00", "民法系统精讲班"), texts(rows).subList(0, 4));
        rows.scrollToPosition(7);
        waitFor(() -> !rows.canScrollVertically(1));
        // a load-more without network fails; the next one asks for the same page again
        RetrofitHelper.setBaseUrl("http://127.0.0.1:1/api/");
        pullUp(orders.findViewById(R.id.refreshLayout));
        // The loading footer text disappearing marks the end of the failed load.
        waitFor(() -> !texts(orders).contains("正在加载..."));
        RetrofitHelper.setBaseUrl(server.baseUrl());
        pullUp(orders.findViewById(R.id.refreshLayout));
        // Nine rows after the retry show the second page, holding one more order, arrived once
        // rather than being skipped.
        waitFor(() -> rows.getAdapter().getItemCount() == 9);

        rows.scrollToPosition(0);
        waitFor(() -> true);
        click(rows.getChildAt(1));
        MyOrderDetailsActivity details = next(orders, MyOrderDetailsActivity.class);
        waitFor(() -> text(details, R.id.tvTitle).length() > 0);
        // The order in row 1: 399.00 original less 230.00 discount gives 169.00 paid.
        assertEquals(List.of("民法系统精讲班", "原价: ￥399.00", "-￥230.00", "￥169.00"), List.of(text(details, R.id.tvTitle),
                text(details, R.id.tvOriginalPrice), text(details, R.id.tvDiscountPrice), text(details, R.id.tvPaymentPrice)));
        // The expiry and payment time are checked by pattern only, with the payment at 10:00:00.
        assertTrue(text(details, R.id.tvExpirationDate).matches("有效期: 至\\d{4}-\\d\\d-\\d\\d"));
        assertTrue(text(details, R.id.tvPaymentTime).matches("支付时间: \\d{4}-\\d\\d-\\d\\d 10:00:00"));
    }
}
