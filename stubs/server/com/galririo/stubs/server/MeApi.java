package com.galririo.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * The "me" area: sign-in, profile, messages, wallet, coupons, points, surveys (jobs G1-G10).
 * Per-user data are lists whose items carry the user's uid, kept oldest first and answered newest first.
 */
final class MeApi {

    static final int SIGN_POINTS = 5;

    private final StubServer server;
    private final Store store;
    private int uploaded;

    MeApi(StubServer server) {
        this.server = server;
        this.store = server.store;
        server.route("getRecommendImageUrl", r -> Reply.ok(object("url", server.url("me/recommend.png"))));
        server.route("sign", this::sign);
        server.route("editUserInfo", this::editUserInfo);
        server.route("uploadImage", this::uploadImage);
        server.route("updatePassword", this::updatePassword);
        server.route("infoList", this::infoList);
        server.route("clearInfoList", this::clearInfoList);
        server.route("getWalletInfo", this::walletInfo);
        server.route("withdrawMoney", this::withdrawMoney);
        server.route("getWithdrawList", r -> Reply.ok(r.page(mine(store, "withdrawals", uid(r)))));
        server.route("coupon", this::coupon);
        server.route("myIntegral", this::myIntegral);
        server.route("getIntegralRank", this::integralRank);
        server.route("investigate", this::investigate);
        server.route("investigateOver", this::investigateOver);
    }

    /** Adds the "me" header state to a user view: is_sign 1 when signed today, is_look 0 while a message is unread. */
    static JsonObject withStatus(Store store, JsonObject view) {
        String uid = view.get("uid").getAsString();
        view.addProperty("is_sign", signedToday(store, uid) ? 1 : 0);
        boolean unread = false;
        for (JsonElement m : mine(store, "messages", uid)) unread |= m.getAsJsonObject().get("look").getAsInt() == 0;
        view.addProperty("is_look", unread ? 0 : 1);
        return view;
    }

    /** The items of a kind that belong to a user, newest first. */
    private static JsonArray mine(Store store, String kind, String uid) {
        JsonArray all = store.all(kind), out = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (uid.equals(all.get(i).getAsJsonObject().get("uid").getAsString())) out.add(all.get(i));
        }
        return out;
    }

    private static boolean signedToday(Store store, String uid) {
        for (JsonElement s : mine(store, "signs", uid)) {
            if (LocalDate.now().toString().equals(s.getAsJsonObject().get("date").getAsString())) return true;
        }
        return false;
    }

    private static JsonObject object(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    private static String uid(Request r) {
        return r.user().get("uid").getAsString();
    }

    private Reply sign(Request r) {
        String uid = uid(r);
        if (signedToday(store, uid)) return Reply.fail(400, "今天已经签到过了");
        JsonObject s = object("uid", uid);
        s.addProperty("date", LocalDate.now().toString());
        store.add("signs", s);
        JsonObject record = object("uid", uid);
        record.addProperty("title", "每日签到");
        record.addProperty("number", String.valueOf(SIGN_POINTS));
        record.addProperty("pm", "+");
        record.addProperty("add_time", now());
        store.add("integral_records", record);
        return Reply.ok("签到成功，积分+" + SIGN_POINTS, null);
    }

    private Reply editUserInfo(Request r) {
        JsonObject u = r.user();
        String nickname = r.need("nickname", "请输入昵称");
        String phone = r.need("phone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) return Reply.fail(400, "手机号格式不正确");
        JsonObject holder = store.find("users", "phone", phone);
        if (holder != null && holder != u) return Reply.fail(400, "该手机号已被使用");
        u.addProperty("nickname", nickname);
        u.addProperty("phone", phone);
        u.addProperty("sex", r.integer("sex", u.get("sex").getAsInt()));
        u.addProperty("avatar", r.str("avatar", "").isEmpty() ? u.get("avatar").getAsString() : r.str("avatar"));
        return Reply.ok("修改成功", AccountApi.userView(server, u));
    }

    /** Keeps the multipart field "files" in memory and answers its URL under /files/. */
    private Reply uploadImage(Request r) {
        byte[] image = part(r, "files");
        if (image == null || image.length == 0) return Reply.fail(400, "请选择图片");
        String path = "me/uploads/" + (++uploaded) + ".jpg";
        server.uploads.put(path, image);
        return Reply.ok("上传成功", object("src", server.url(path)));
    }

    /** The bytes of a multipart form field, or null. */
    private static byte[] part(Request r, String name) {
        int b = r.contentType == null ? -1 : r.contentType.indexOf("boundary=");
        if (b < 0) return null;
        String boundary = "--" + r.contentType.substring(b + "boundary=".length()).replace("\"", "");
        for (String part : new String(r.body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head > 0 && part.substring(0, head).contains("name=\"" + name + "\"") && part.endsWith("\r\n")) {
                return part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    private Reply updatePassword(Request r) {
        JsonObject u = r.user();
        String pwd = r.need("pwd", "请输入旧密码");
        String npwd = r.need("npwd", "请输入新密码");
        if (!pwd.equals(u.get("pwd").getAsString())) return Reply.fail(400, "旧密码错误");
        u.addProperty("pwd", npwd);
        return Reply.ok("密码修改成功", null);
    }

    /** A page of the user's messages; the messages listed count as read. */
    private Reply infoList(Request r) {
        JsonArray page = r.page(mine(store, "messages", uid(r)));
        for (JsonElement m : page) m.getAsJsonObject().addProperty("look", 1);
        return Reply.ok(page);
    }

    private Reply clearInfoList(Request r) {
        String uid = uid(r);
        for (Iterator<JsonElement> it = store.all("messages").iterator(); it.hasNext(); ) {
            if (uid.equals(it.next().getAsJsonObject().get("uid").getAsString())) it.remove();
        }
        return Reply.ok("消息已清空", null);
    }

    /** The user's wallet (an empty one is opened on first use). */
    private JsonObject wallet(String uid) {
        JsonObject w = store.find("wallets", "uid", uid);
        if (w != null) return w;
        w = object("uid", uid);
        w.addProperty("balance", "0.00");
        return store.add("wallets", w);
    }

    /** The whole balance can be withdrawn: extract = balance. */
    private Reply walletInfo(Request r) {
        String balance = wallet(uid(r)).get("balance").getAsString();
        JsonObject o = object("balance", balance);
        o.addProperty("extract", balance);
        return Reply.ok(o);
    }

    private Reply withdrawMoney(Request r) {
        JsonObject w = wallet(uid(r));
        String name = r.need("real_name", "请输入姓名");
        String phone = r.need("phone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) return Reply.fail(400, "手机号格式不正确");
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.need("extract_price", "请输入提现金额"));
        } catch (NumberFormatException e) {
            return Reply.fail(400, "请输入正确的提现金额");
        }
        if (amount.signum() <= 0 || amount.scale() > 2) return Reply.fail(400, "请输入正确的提现金额");
        BigDecimal balance = new BigDecimal(w.get("balance").getAsString());
        if (amount.compareTo(balance) > 0) return Reply.fail(400, "提现金额超出可提现余额");
        w.addProperty("balance", balance.subtract(amount).setScale(2).toPlainString());
        JsonObject record = object("uid", w.get("uid").getAsString());
        record.addProperty("money", amount.setScale(2).toPlainString());
        record.addProperty("real_name", name);
        record.addProperty("phone", phone);
        record.addProperty("add_time", now());
        record.addProperty("status", "审核中");
        store.add("withdrawals", record);
        return Reply.ok("提现申请已提交", null);
    }

    /** A page of the user's coupons; an unused one whose period ("from至to") has ended is expired (2). */
    private Reply coupon(Request r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : mine(store, "coupons", uid(r))) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            String time = c.get("time").getAsString();
            boolean ended = time.substring(time.indexOf('至') + 1).compareTo(LocalDate.now().toString()) < 0;
            if (c.get("status").getAsInt() == 0 && ended) c.addProperty("status", 2);
            out.add(c);
        }
        return Reply.ok(r.page(out));
    }

    /** {earned, usable}: points ever earned ("+" records), and those less the spent ("-") ones. */
    private int[] points(String uid) {
        int[] p = new int[2];
        for (JsonElement e : mine(store, "integral_records", uid)) {
            int n = e.getAsJsonObject().get("number").getAsInt();
            boolean spent = "-".equals(e.getAsJsonObject().get("pm").getAsString());
            p[0] += spent ? 0 : n;
            p[1] += spent ? -n : n;
        }
        return p;
    }

    private Reply myIntegral(Request r) {
        String uid = uid(r);
        int[] p = points(uid);
        JsonObject o = object("integral", String.valueOf(p[0]));
        o.addProperty("use_integral", String.valueOf(p[1]));
        o.add("list", r.page(mine(store, "integral_records", uid)));
        return Reply.ok(o);
    }

    /** All users by points earned, most first (ties keep the users' order), with the caller's place. */
    private Reply integralRank(Request r) {
        String uid = uid(r);
        List<JsonObject> users = new ArrayList<>();
        for (JsonElement e : store.all("users")) users.add(e.getAsJsonObject());
        users.sort(Comparator.comparingInt((JsonObject u) -> -points(u.get("uid").getAsString())[0]));
        JsonArray list = new JsonArray();
        int place = 0;
        for (JsonObject u : users) {
            JsonObject row = object("avatar", server.url(u.get("avatar").getAsString()));
            row.addProperty("nickname", u.get("nickname").getAsString());
            row.addProperty("integral", String.valueOf(points(u.get("uid").getAsString())[0]));
            list.add(row);
            if (uid.equals(u.get("uid").getAsString())) place = list.size();
        }
        JsonObject o = object("integral", String.valueOf(points(uid)[0]));
        o.addProperty("ranking", String.valueOf(place));
        o.add("list", list);
        return Reply.ok(o);
    }

    /** The survey's questions, each with the user's answer once the survey is done. */
    private JsonArray survey(JsonObject done) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.all("survey")) {
            JsonObject q = e.getAsJsonObject().deepCopy();
            if (done != null) q.add("answer", done.getAsJsonObject("answers").get(q.get("id").getAsString()));
            list.add(q);
        }
        return list;
    }

    private Reply investigate(Request r) {
        JsonObject done = store.find("survey_answers", "uid", uid(r));
        JsonObject o = new JsonObject();
        o.addProperty("is_ok", done == null ? 0 : 1);
        o.add("list", survey(done));
        return Reply.ok(o);
    }

    /** answers = "id:ID.answer:A|..." with one answer per question; type 1 answers a letter of a given option. */
    private Reply investigateOver(Request r) {
        String uid = uid(r);
        if (store.find("survey_answers", "uid", uid) != null) return Reply.fail(400, "您已完成调研");
        JsonObject answers = new JsonObject();
        for (String part : r.need("answers", "请填写调研内容").split("\\|")) {
            int at = part.indexOf(".answer:");
            if (!part.startsWith("id:") || at < 0) return Reply.fail(400, "调研内容格式错误");
            answers.addProperty(part.substring(3, at), part.substring(at + ".answer:".length()).trim());
        }
        for (JsonElement e : store.all("survey")) {
            JsonObject q = e.getAsJsonObject();
            JsonElement a = answers.get(q.get("id").getAsString());
            if (a == null || a.getAsString().isEmpty()) return Reply.fail(400, "请回答全部问题");
            String letter = a.getAsString();
            if (q.get("type").getAsInt() == 1 && (letter.length() != 1 || !"abcd".substring(0, options(q)).contains(letter))) {
                return Reply.fail(400, "请选择一个选项");
            }
        }
        JsonObject done = object("uid", uid);
        done.add("answers", answers);
        store.add("survey_answers", done);
        return Reply.ok("提交成功", survey(done));
    }

    /** How many of option_a..option_d a question gives. */
    private static int options(JsonObject q) {
        int n = 0;
        for (String k : new String[]{"option_a", "option_b", "option_c", "option_d"}) {
            if (q.has(k) && !q.get(k).getAsString().isEmpty()) n++;
        }
        return n;
    }
}
