/*
 * Calls the stub server's endpoints directly over HTTP, without any screen, to pin down the rules
 * the course screens depend on. refused checks that a reply carries the exact message and a code
 * other than 200. data checks for code 200 and returns the data object, or null when data is not
 * an object. Seeded users, courses, coupons and lessons are referred to by their ids.
 */
package com.galririo.app.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The server's rules the course jobs rest on: purchases, lessons and progress, timetable entries. */
public class RulesTest extends CourseTestBase {

    private static void refused(String msg, JsonObject reply) {
        // The whole reply is the assertion message, so a failure shows what the server actually
        // answered.
        assertEquals(reply.toString(), msg, reply.get("msg").getAsString());
        assertTrue(reply.get("code").getAsInt() != 200);
    }

    private JsonObject data(String name, Object... kv) throws IOException {
        JsonObject reply = call(name, kv);
        assertEquals(reply.toString(), 200, reply.get("code").getAsInt());
        // Gives null rather than throwing for array or primitive data, so callers that need only
        // the 200 can ignore the result.
        return reply.get("data").isJsonObject() ? reply.getAsJsonObject("data") : null;
    }

    @Test
    public void onlyAnOrderWithNothingToPayIsPaidByTheServer() throws Exception {
        // Each call breaks one rule: no uid, a course the user already has, an unknown pay type,
        // coupon 23 for this order, and a price that does not match the server's own.
        refused("请先登录", call("coursePayment", "cid", "2", "pay_type", "alipay", "price", "299.00"));
        refused("您已购买该课程", call("coursePayment", "uid", "1001", "cid", "1", "pay_type", "alipay", "price", "199.00"));
        refused("请选择支付方式", call("coursePayment", "uid", "1001", "cid", "2", "pay_type", "cash", "price", "299.00"));
        refused("优惠券不可用", call("coursePayment", "uid", "1001", "cid", "2", "qid", "23", "pay_type", "alipay", "price", "240.00"));
        refused("订单金额有误，请刷新后重试", call("coursePayment", "uid", "1001", "cid", "2", "pay_type", "alipay", "price", "1.00"));
        // Each of coupons 24, 25 and 22 must be refused for nid 4.
        for (String usedEndedOrAboveMinimum : new String[]{"24", "25", "22"}) {
            refused("优惠券不可用", call("getPayDetails", "nid", "4", "code", usedEndedOrAboveMinimum));
        }
        refused("课程不存在", call("getCourseDetails", "uid", "1001", "id", "999"));

        // With coupon 21 the price is 279.00, not zero. The server therefore makes an unpaid order
        // (state 0) with an Alipay order string, the course stays unbought, and coupon 21 stays at
        // status 0.
        JsonObject pay = data("coursePayment", "uid", "1003", "cid", "2", "qid", "21", "pay_type", "alipay", "price", "279.00");
        assertEquals(0, pay.get("state").getAsInt());
        assertTrue(pay.get("orderInfo").getAsString().contains("total_amount=279.00"));
        assertEquals(0, data("getCourseDetails", "uid", "1003", "id", "2").get("is_pay").getAsInt());
        assertEquals(0, server.store.find("coupons", "id", "21").get("status").getAsInt());
        // a purchase of it 1300 days ago, valid 1 year, has run out
        assertEquals(0, data("getCourseDetails", "uid", "1001", "id", "2").get("is_pay").getAsInt());
    }

    @Test
    public void lessonsNeedThePurchaseAndWatchingEveryLessonCompletesTheCourse() throws Exception {
        refused("请先登录", call("getVideoCourseDetails", "id", "1111"));
        refused("请先购买该课程", call("getVideoCourseDetails", "uid", "1001", "id", "4111"));
        // plan is a fraction of the lesson, so 1.5 is out of range and refused.
        refused("进度有误", call("closeVideo", "uid", "1001", "sid", "1111", "plan", 1.5));
        refused("请输入评论内容", call("comment", "type", 1, "gid", "1111", "uid", "1001", "content", " "));
        // Before any watching, type 2 lists only one course for user 1001.
        assertEquals(List.of("民法真题串讲"), titles(call("getMyCourseList", "uid", "1001", "type", 2).getAsJsonArray("data")));
        // Plan 1 on all four lessons of course 1 moves the course into type 2 with 4/4 and leaves
        // type 1 empty.
        for (String lesson : new String[]{"1111", "1112", "1121", "1211"}) data("closeVideo", "uid", "1001", "sid", lesson, "plan", 1);
        // A lower plan sent afterwards is stored as given (0.3 is read back), yet the course stays
        // in the completed list.
        data("closeVideo", "uid", "1001", "sid", "1111", "plan", 0.3);
        JsonArray done = call("getMyCourseList", "uid", "1001", "type", 2).getAsJsonArray("data");
        assertEquals(List.of("民法系统精讲班", "民法真题串讲"), titles(done));
        assertEquals("4/4节", done.get(0).getAsJsonObject().get("complete_num").getAsString());
        assertEquals(0, call("getMyCourseList", "uid", "1001", "type", 1).getAsJsonArray("data").size());
        assertEquals(0.3f, data("getVideoCourseDetails", "uid", "1001", "id", "1111").get("plan").getAsFloat(), 1e-6);
    }

    private static List<String> titles(JsonArray rows) {
        List<String> out = new ArrayList<>();
        rows.forEach(r -> out.add(r.getAsJsonObject().get("title").getAsString()));
        return out;
    }

    @Test
    public void timetableEntriesAreCheckedAndBelongToTheirUser() throws Exception {
        // Formatted yyyy-MM-dd in the JVM's default time zone, the format the schedule calls take.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        refused("请先登录", call("getScheduleList", "date", today));
        // Refused in turn: a day the month does not have, a time not in HH:mm:ss form, empty
        // content, and month 13. Entry 1 must not be deletable by user 1002.
        refused("请选择日期", call("addSchedule", "uid", "1001", "date", "2026-02-30", "time", "09:00:00", "content", "复习"));
        refused("请选择时间", call("addSchedule", "uid", "1001", "date", today, "time", "9点", "content", "复习"));
        refused("请输入内容", call("addSchedule", "uid", "1001", "date", today, "time", "09:00:00", "content", ""));
        refused("月份有误", call("getCalendarSchedule", "uid", "1001", "month", "2026-13"));
        refused("该日程不存在", call("deleteSchedule", "uid", "1002", "id", "1"));

        JsonObject study = data("getStudyPageData", "uid", "1002");
        // The schedule count for user 1002 is 1, and the seven week entries carry exactly one have
        // mark between them.
        assertEquals("1", study.getAsJsonObject("schedule").get("count").getAsString());
        int dots = 0;
        for (int i = 0; i < 7; i++) dots += study.getAsJsonArray("week").get(i).getAsJsonObject().get("have").getAsInt();
        assertEquals(1, dots);
    }
}
