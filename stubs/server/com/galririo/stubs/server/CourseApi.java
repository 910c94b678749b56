/*
 * Answers the course, purchase, study, comment, timetable and order calls from the stub store,
 * each wired up through server.route in the constructor. Whether a user has bought a course is
 * worked out on each call: validUntil scans the user's paid orders of that course and adds the
 * course's days to each pay date, so the course counts as bought only while one such end date is
 * today or later. The constructor first turns seed day offsets into dates counted from today, so
 * seeded schedules, comments and orders move with the day the server starts.
 */
package com.galririo.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;
import java.util.function.Predicate;

/**
 * Courses, orders, study page, lessons, comments and the timetable (jobs E1-E9).
 * A course is bought by a paid order that is still valid (paid time + the course's days). A priced order stays
 * unpaid here: payment services are outside, so only an order with nothing to pay is paid at once.
 * Seed dates are given as day offsets from today ("day") and turned into dates on start.
 */
final class CourseApi {

    private final StubServer server;
    private final Store store;

    CourseApi(StubServer server) {
        this.server = server;
        this.store = server.store;
        for (JsonObject s : list("schedules", o -> o.has("day"))) s.addProperty("date", day(s.remove("day").getAsInt()));
        // The coupons users hold and the comments on items are lists shared with other areas (my coupons, forum
        // comments): this area's seed adds its own to them, the comments dated by day.
        for (JsonObject c : list("comments", o -> o.has("day"))) c.addProperty("add_time", day(c.remove("day").getAsInt()) + " 20:00:00");
        for (JsonObject o : list("course_orders", o -> o.has("day"))) {
            o.addProperty("add_time", day(o.remove("day").getAsInt()) + " 10:00:00");
            if (paid(o)) o.addProperty("pay_time", s(o, "add_time"));
        }
        server.route("getStudyPageData", this::studyPage);
        server.route("getMyCourseList", this::myCourses);
        server.route("getCourseList", this::courseList);
        server.route("getCourseDetails", this::courseDetails);
        server.route("payCoupon", this::payCoupons);
        server.route("getPayDetails", r -> Reply.ok(payDetails(course(r.str("nid")), r.str("code"))));
        server.route("coursePayment", this::payment);
        server.route("getSubCourseList", this::chapters);
        server.route("getNextCourseList", this::subCourses);
        server.route("getVideoCourseList", this::lessons);
        server.route("getCourseDocList", this::docs);
        server.route("getVideoCourseDetails", this::lesson);
        server.route("closeVideo", this::closeVideo);
        server.route("getCommentList", 1, this::comments);
        server.route("comment", 1, this::comment);
        server.route("getCalendarSchedule", this::calendar);
        server.route("getScheduleList", r -> Reply.ok(schedules(r.user(), need(r, "date", "yyyy-MM-dd", "请选择日期"))));
        server.route("addSchedule", this::addSchedule);
        server.route("deleteSchedule", this::deleteSchedule);
        server.route("getOrderList", this::orders);
        server.route("getOrderDetails", this::orderDetails);
    }

    // ---- helpers

    private List<JsonObject> list(String kind, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.all(kind)) if (keep.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    private static String s(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String day(int offset) {
        return LocalDate.now().plusDays(offset).toString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The parameter in the given date/time pattern, refused with msg when absent or malformed. */
    private static String need(Request r, String key, String pattern, String msg) {
        String v = r.need(key, msg);
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setLenient(false);
        try {
            if (v.length() != pattern.length()) throw new ParseException(v, 0);
            f.parse(v);
        } catch (ParseException e) {
            throw Reply.refuse(400, msg);
        }
        return v;
    }

    private JsonObject course(String id) {
        JsonObject c = store.find("course_items", "id", id);
        if (c == null) throw Reply.refuse(400, "课程不存在");
        return c;
    }

    /** A new object with the fields of o named by keys, as text. */
    private static JsonObject pick(JsonObject o, String... keys) {
        JsonObject v = new JsonObject();
        for (String k : keys) v.addProperty(k, s(o, k));
        return v;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    // ---- purchases

    /** The last day a paid order of the user for the course is valid, or null when there is none valid now. */
    private String validUntil(String uid, JsonObject course) {
        String best = null;
        for (JsonObject o : list("course_orders", o -> s(o, "uid").equals(uid) && s(o, "course").equals(s(course, "id")) && paid(o))) {
            String end = LocalDate.parse(s(o, "pay_time").substring(0, 10)).plusDays(course.get("days").getAsInt()).toString();
            if (end.compareTo(day(0)) >= 0 && (best == null || end.compareTo(best) > 0)) best = end;
        }
        return best;
    }

    private static boolean paid(JsonObject order) {
        return order.get("state").getAsInt() == 1;
    }

    /** The course of a request's key, refused unless the calling user has bought it. */
    private JsonObject bought(Request r, String key) {
        JsonObject user = r.user();
        JsonObject course = course(r.str(key));
        if (validUntil(s(user, "uid"), course) == null) throw Reply.refuse(400, "请先购买该课程");
        return course;
    }

    private List<JsonObject> lessonsOf(JsonObject course) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ch : list("course_chapters", o -> s(o, "course").equals(s(course, "id"))))
            for (JsonObject sub : list("course_subs", o -> s(o, "chapter").equals(s(ch, "id"))))
                out.addAll(list("course_lessons", o -> s(o, "sub").equals(s(sub, "id"))));
        return out;
    }

    private JsonObject progress(String uid, String lesson) {
        for (JsonObject p : list("lesson_progress", o -> s(o, "uid").equals(uid) && s(o, "lesson").equals(lesson))) return p;
        return null;
    }

    private boolean done(String uid, JsonObject lesson) {
        JsonObject p = progress(uid, s(lesson, "id"));
        return p != null && p.get("done").getAsBoolean();
    }

    // ---- study tab

    private Reply studyPage(Request r) {
        String uid = r.uid() == null ? "" : r.uid();
        JsonArray menus = new JsonArray();
        for (JsonObject m : list("study_menus", o -> true)) {
            JsonObject v = pick(m, "is_one", "name", "argument");
            v.addProperty("icon", server.url(s(m, "icon")));
            menus.add(v);
        }
        JsonArray week = new JsonArray();
        for (LocalDate day = LocalDate.now().with(DayOfWeek.MONDAY); week.size() < 7; day = day.plusDays(1)) {
            String date = day.toString();
            JsonObject d = new JsonObject();
            d.addProperty("day", String.valueOf(day.getDayOfMonth()));
            d.addProperty("have", list("schedules", o -> s(o, "uid").equals(uid) && s(o, "date").equals(date)).isEmpty() ? 0 : 1);
            week.add(d);
        }
        JsonArray today = store.user(uid) == null ? new JsonArray() : schedules(store.user(uid), day(0));
        JsonObject schedule = new JsonObject();
        schedule.addProperty("count", String.valueOf(today.size()));
        schedule.add("list", today);
        JsonObject data = new JsonObject();
        data.add("menus", menus);
        data.add("schedule", schedule);
        data.add("week", week);
        return Reply.ok(data);
    }

    /** The user's valid courses; type 0 all, 1 not completed, 2 completed (every lesson watched to the end). */
    private Reply myCourses(Request r) {
        JsonObject user = store.user(r.uid());
        if (user == null) return Reply.ok(new JsonArray());
        String uid = s(user, "uid");
        int type = r.integer("type", 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject course : list("course_items", o -> validUntil(uid, o) != null)) {
            List<JsonObject> lessons = lessonsOf(course);
            long done = lessons.stream().filter(l -> done(uid, l)).count();
            boolean complete = !lessons.isEmpty() && done == lessons.size();
            if (type == 1 && complete || type == 2 && !complete) continue;
            JsonObject v = new JsonObject();
            v.addProperty("id", s(course, "id"));
            v.addProperty("title", s(course, "title"));
            v.addProperty("section", lessons.size() + "节");
            v.addProperty("complete_num", done + "/" + lessons.size() + "节");
            out.add(v);
        }
        return Reply.ok(r.page(array(out)));
    }

    // ---- shop

    private Reply courseList(Request r) {
        JsonObject cat = store.find("course_categories", "id", r.str("id"));
        if (cat == null) return Reply.fail(400, "课程分类不存在");
        JsonArray items = new JsonArray();
        list("course_items", o -> s(o, "cid").equals(s(cat, "id"))).forEach(c -> items.add(pick(c, "id", "title", "explain", "price", "cost")));
        JsonObject data = new JsonObject();
        data.addProperty("pic", server.url(s(cat, "pic")));
        data.addProperty("longpic", server.url(s(cat, "longpic")));
        data.add("list", items);
        return Reply.ok(data);
    }

    private Reply courseDetails(Request r) {
        JsonObject c = course(r.str("id"));
        JsonObject v = pick(c, "title", "period", "price", "cost");
        v.addProperty("is_pay", r.uid() != null && validUntil(r.uid(), c) != null ? 1 : 0);
        long buyers = list("course_orders", o -> s(o, "course").equals(s(c, "id")) && paid(o)).size();
        v.addProperty("pay_num", String.valueOf(c.get("pay_num").getAsInt() + buyers));
        v.addProperty("content", server.url(s(c, "content")));
        return Reply.ok(v);
    }

    /** An unused coupon of the user, its period ("from至to") not ended, whose minimum the course's price reaches. */
    private static boolean usable(JsonObject coupon, String uid, JsonObject course) {
        String time = s(coupon, "time");
        return s(coupon, "uid").equals(uid) && coupon.get("status").getAsInt() == 0
                && time.substring(time.indexOf('至') + 1).compareTo(day(0)) >= 0
                && new BigDecimal(s(coupon, "use_min_price")).compareTo(new BigDecimal(s(course, "price"))) <= 0;
    }

    private Reply payCoupons(Request r) {
        String uid = s(r.user(), "uid");
        JsonObject course = course(r.str("nid"));
        return Reply.ok(r.page(array(list("coupons", o -> usable(o, uid, course)))));
    }

    /** Price details of buying a course with a coupon (code, may be empty): the coupon lowers the price, not below 0. */
    private JsonObject payDetails(JsonObject course, String code) {
        BigDecimal price = new BigDecimal(s(course, "price"));
        if (code != null && !code.isEmpty()) {
            JsonObject coupon = store.find("coupons", "id", code);
            if (coupon == null || !usable(coupon, s(coupon, "uid"), course)) throw Reply.refuse(400, "优惠券不可用");
            price = price.subtract(new BigDecimal(s(coupon, "coupon_price"))).max(BigDecimal.ZERO);
        }
        BigDecimal cost = new BigDecimal(s(course, "cost"));
        JsonObject v = new JsonObject();
        v.addProperty("title", s(course, "title"));
        v.addProperty("period", s(course, "period"));
        v.addProperty("cost", money(cost));
        v.addProperty("discounts", money(cost.subtract(price)));
        v.addProperty("price", money(price));
        return v;
    }

    /**
     * Creates the user's order of a course at the price of the course and coupon. Nothing to pay: the order is paid
     * at once and the coupon used (state 1). Otherwise the order stays unpaid and the reply carries the parameters
     * for the chosen payment service, which would report the payment.
     */
    private Reply payment(Request r) {
        JsonObject user = r.user();
        String uid = s(user, "uid");
        JsonObject course = course(r.str("cid"));
        if (validUntil(uid, course) != null) return Reply.fail(400, "您已购买该课程");
        String payType = r.str("pay_type", "");
        if (!payType.equals("wechat") && !payType.equals("alipay")) return Reply.fail(400, "请选择支付方式");
        String qid = r.str("qid", "");
        if (!qid.isEmpty() && (store.find("coupons", "id", qid) == null || !usable(store.find("coupons", "id", qid), uid, course))) {
            return Reply.fail(400, "优惠券不可用");
        }
        JsonObject details = payDetails(course, qid);
        String price = s(details, "price");
        if (r.str("price") == null || new BigDecimal(r.str("price")).compareTo(new BigDecimal(price)) != 0) {
            return Reply.fail(400, "订单金额有误，请刷新后重试");
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", store.nextId("course_orders", "id"));
        order.addProperty("uid", uid);
        order.addProperty("course", s(course, "id"));
        order.addProperty("qid", qid);
        order.addProperty("cost", s(details, "cost"));
        order.addProperty("youhui", s(details, "discounts"));
        order.addProperty("price", price);
        order.addProperty("pay_type", payType);
        order.addProperty("add_time", now());
        order.addProperty("state", 0);
        store.add("course_orders", order);
        JsonObject data = new JsonObject();
        if (new BigDecimal(price).signum() == 0) {
            order.addProperty("state", 1);
            order.addProperty("pay_time", now());
            if (!qid.isEmpty()) store.find("coupons", "id", qid).addProperty("status", 1);
            data.addProperty("state", 1);
            return Reply.ok("支付成功", data);
        }
        data.addProperty("state", 0);
        String no = "GR" + s(order, "id");
        // These payment parameters are built here rather than obtained from WeChat Pay or Alipay,
        // and the sign is a Java hashCode of order number and price rather than a payment
        // signature. In this class, only the zero-price branch above ever sets an order's state to
        // 1.
        if (payType.equals("wechat")) {
            JsonObject p = new JsonObject();
            p.addProperty("appid", "wx0000000000000000");
            p.addProperty("partnerid", "1900000000");
            p.addProperty("prepayid", "wx" + no);
            p.addProperty("packagestr", "Sign=WXPay");
            p.addProperty("noncestr", Long.toHexString(System.nanoTime()));
            p.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            p.addProperty("sign", Integer.toHexString((no + price).hashCode()));
            data.add("app_response", p);
        } else {
            data.addProperty("orderInfo", "app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no=" + no
                    + "&total_amount=" + price + "&subject=" + s(course, "title"));
        }
        return Reply.ok("订单已创建", data);
    }

    // ---- a bought course: chapters, sub-courses, lessons, documents

    /** A list page of a bought course: the course id (the next level's pid), a title, validity, count and rows. */
    private JsonObject level(Request r, JsonObject course, String title, String section, List<JsonObject> rows) {
        JsonObject v = new JsonObject();
        v.addProperty("id", s(course, "id"));
        v.addProperty("title", title);
        v.addProperty("end_time", validUntil(r.uid(), course));
        v.addProperty("section", section);
        v.add("list", r.page(array(rows)));
        return v;
    }

    private Reply chapters(Request r) {
        JsonObject course = bought(r, "pid");
        List<JsonObject> rows = new ArrayList<>();
        list("course_chapters", o -> s(o, "course").equals(s(course, "id"))).forEach(c -> rows.add(pick(c, "id", "title")));
        return Reply.ok(level(r, course, s(course, "title"), lessonsOf(course).size() + "节", rows));
    }

    private Reply subCourses(Request r) {
        JsonObject course = bought(r, "pid");
        JsonObject chapter = store.find("course_chapters", "id", r.str("cid"));
        if (chapter == null || !s(chapter, "course").equals(s(course, "id"))) return Reply.fail(400, "章节不存在");
        List<JsonObject> rows = new ArrayList<>();
        list("course_subs", o -> s(o, "chapter").equals(s(chapter, "id"))).forEach(c -> rows.add(pick(c, "id", "title")));
        return Reply.ok(level(r, course, s(chapter, "title"), rows.size() + "个课程", rows));
    }

    private Reply lessons(Request r) {
        JsonObject course = bought(r, "pid");
        JsonObject sub = store.find("course_subs", "id", r.str("cid"));
        if (sub == null || !lessonsOf(course).stream().anyMatch(l -> s(l, "sub").equals(s(sub, "id")))) {
            return Reply.fail(400, "课程不存在");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject l : list("course_lessons", o -> s(o, "sub").equals(s(sub, "id")))) {
            JsonObject v = pick(l, "id", "title", "time");
            JsonObject p = progress(r.uid(), s(l, "id"));
            v.addProperty("plan", p == null ? "未学习" : p.get("done").getAsBoolean() ? "已学完"
                    : "已学习" + Math.round(p.get("plan").getAsFloat() * 100) + "%");
            rows.add(v);
        }
        return Reply.ok(level(r, course, s(sub, "title"), rows.size() + "节", rows));
    }

    private Reply docs(Request r) {
        JsonObject course = bought(r, "pid");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : list("course_docs", o -> s(o, "course").equals(s(course, "id")))) {
            JsonObject v = pick(d, "id", "title", "fix");
            v.addProperty("link", server.url(s(d, "link")));
            rows.add(v);
        }
        return Reply.ok(level(r, course, s(course, "title"), rows.size() + "份资料", rows));
    }

    /** A lesson, refused unless the caller has bought its course. */
    private JsonObject boughtLesson(Request r, String key) {
        JsonObject lesson = store.find("course_lessons", "id", r.str(key));
        if (lesson == null) throw Reply.refuse(400, "课程不存在");
        JsonObject chapter = store.find("course_chapters", "id", s(store.find("course_subs", "id", s(lesson, "sub")), "chapter"));
        JsonObject course = course(s(chapter, "course"));
        if (validUntil(s(r.user(), "uid"), course) == null) throw Reply.refuse(400, "请先购买该课程");
        return lesson;
    }

    private Reply lesson(Request r) {
        JsonObject lesson = boughtLesson(r, "id");
        JsonObject p = progress(r.uid(), s(lesson, "id"));
        JsonObject v = pick(lesson, "title");
        v.addProperty("cid", s(lesson, "sub"));
        v.addProperty("video_link", server.url(s(lesson, "video")));
        v.addProperty("audio_link", server.url(s(lesson, "audio")));
        v.addProperty("plan", p == null ? 0 : p.get("plan").getAsFloat());
        return Reply.ok(v);
    }

    /** Stores where the user left a lesson (plan 0..1); a lesson once watched to the end stays done. */
    private Reply closeVideo(Request r) {
        JsonObject lesson = boughtLesson(r, "sid");
        float plan;
        try {
            plan = Float.parseFloat(r.need("plan", "进度有误"));
        } catch (NumberFormatException e) {
            plan = -1;
        }
        if (!(plan >= 0 && plan <= 1)) return Reply.fail(400, "进度有误");
        JsonObject p = progress(r.uid(), s(lesson, "id"));
        if (p == null) {
            p = new JsonObject();
            p.addProperty("uid", r.uid());
            p.addProperty("lesson", s(lesson, "id"));
            p.addProperty("done", false);
            store.add("lesson_progress", p);
        }
        p.addProperty("plan", plan);
        p.addProperty("done", p.get("done").getAsBoolean() || plan >= 1);
        return Reply.ok(null);
    }

    // ---- comments on an item of a type (1: a lesson, gid its id), newest first; the list is shared with the forum

    private Reply comments(Request r) {
        int type = r.integer("type", 0);
        String gid = r.str("gid", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : list("comments", o -> o.get("type").getAsInt() == type && s(o, "gid").equals(gid))) {
            JsonObject u = store.user(s(c, "uid"));
            JsonObject v = pick(c, "content", "add_time");
            v.addProperty("avatar", server.url(u == null ? "" : s(u, "avatar")));
            v.addProperty("nickname", u == null ? "" : s(u, "nickname"));
            rows.add(0, v);
        }
        return Reply.ok(r.page(array(rows)));
    }

    private Reply comment(Request r) {
        JsonObject user = r.user();
        int type = r.integer("type", 0);
        String gid = r.need("gid", "参数错误");
        if (type == 1 && store.find("course_lessons", "id", gid) == null) return Reply.fail(400, "课程不存在");
        JsonObject c = new JsonObject();
        c.addProperty("type", type);
        c.addProperty("gid", gid);
        c.addProperty("uid", s(user, "uid"));
        c.addProperty("content", r.need("content", "请输入评论内容"));
        c.addProperty("add_time", now());
        store.add("comments", c);
        return Reply.ok("评论成功", null);
    }

    // ---- timetable

    private JsonArray schedules(JsonObject user, String date) {
        List<JsonObject> rows = new ArrayList<>();
        list("schedules", o -> s(o, "uid").equals(s(user, "uid")) && s(o, "date").equals(date)).forEach(e -> rows.add(pick(e, "id", "time", "content")));
        rows.sort(Comparator.comparing(o -> s(o, "time")));
        return array(rows);
    }

    private Reply calendar(Request r) {
        String uid = s(r.user(), "uid");
        String month = need(r, "month", "yyyy-MM", "月份有误");
        TreeSet<String> days = new TreeSet<>();
        list("schedules", o -> s(o, "uid").equals(uid) && s(o, "date").startsWith(month + "-")).forEach(o -> days.add(s(o, "date")));
        JsonArray a = new JsonArray();
        days.forEach(a::add);
        return Reply.ok(a);
    }

    private Reply addSchedule(Request r) {
        JsonObject user = r.user();
        JsonObject e = new JsonObject();
        e.addProperty("date", need(r, "date", "yyyy-MM-dd", "请选择日期"));
        e.addProperty("time", need(r, "time", "HH:mm:ss", "请选择时间"));
        e.addProperty("content", r.need("content", "请输入内容"));
        e.addProperty("id", store.nextId("schedules", "id"));
        e.addProperty("uid", s(user, "uid"));
        store.add("schedules", e);
        return Reply.ok("添加成功", null);
    }

    private Reply deleteSchedule(Request r) {
        String uid = s(r.user(), "uid");
        JsonArray all = store.all("schedules");
        for (int i = 0; i < all.size(); i++) {
            JsonObject e = all.get(i).getAsJsonObject();
            if (s(e, "id").equals(r.str("id")) && s(e, "uid").equals(uid)) {
                all.remove(i);
                return Reply.ok("删除成功", null);
            }
        }
        return Reply.fail(400, "该日程不存在");
    }

    // ---- orders, newest first

    private Reply orders(Request r) {
        String uid = s(r.user(), "uid");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : list("course_orders", o -> s(o, "uid").equals(uid))) {
            JsonObject v = pick(o, "id", "price", "add_time");
            v.addProperty("cname", s(course(s(o, "course")), "title"));
            v.addProperty("pay_time", paid(o) ? s(o, "pay_time") : "未支付");
            rows.add(0, v);
        }
        rows.sort(Comparator.comparing((JsonObject o) -> s(o, "add_time")).reversed());
        return Reply.ok(r.page(array(rows)));
    }

    private Reply orderDetails(Request r) {
        JsonObject o = store.find("course_orders", "id", r.str("id"));
        if (o == null) return Reply.fail(400, "订单不存在");
        JsonObject course = course(s(o, "course"));
        boolean paid = paid(o);
        JsonObject v = pick(o, "youhui", "price");
        v.addProperty("cname", s(course, "title"));
        String until = validUntil(s(o, "uid"), course);
        v.addProperty("youxiao", !paid ? "购买后" + s(course, "period") + "内有效" : until == null ? "已过期" : "至" + until);
        v.addProperty("cost", "￥" + s(o, "cost"));
        v.addProperty("pay_time", paid ? s(o, "pay_time") : "未支付");
        return Reply.ok(v);
    }
}
