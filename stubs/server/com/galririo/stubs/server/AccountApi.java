/*
 * Routes the account calls of the stub server to handlers that read and change user objects in its
 * shared store. Pending SMS codes live only in this object's map, so a restart drops them, and
 * lastSmsCode reads one back by phone and type. userView is static and gives the same user shape
 * to register, login and userIndex.
 */
package com.galririo.stubs.server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * Account endpoints: areas for registering, SMS codes, register, login, password reset, the "me" header.
 * The account is the phone number. SMS codes go to the server's log, as the SMS gateway is outside.
 */
final class AccountApi {

    static final int SMS_REGISTER = 1, SMS_RESET = 2;

    private final StubServer server;
    private final Store store;
    private final SecureRandom random = new SecureRandom();
    /** Pending codes by "phone#type"; a code is used up by the register/reset it allows. */
    private final Map<String, String> smsCodes = new HashMap<>();

    AccountApi(StubServer server) {
        this.server = server;
        this.store = server.store;
        server.route("getRegisterArea", r -> Reply.ok(store.all("areas")));
        server.route("sendSMS", this::sendSMS);
        server.route("register", this::register);
        server.route("login", this::login);
        server.route("retrievePassword", this::retrievePassword);
        server.route("userIndex", r -> Reply.ok(MeApi.withStatus(store, userView(server, r.user()))));
    }

    String lastSmsCode(String phone, int type) {
        return smsCodes.get(phone + "#" + type);
    }

    /** A user as the app reads it (LoginUserBean): everything stored but the password, avatar as a URL. */
    static JsonObject userView(StubServer server, JsonObject user) {
        JsonObject v = user.deepCopy();
        v.remove("pwd");
        v.addProperty("avatar", server.url(user.get("avatar").getAsString()));
        return v;
    }

    private static String phone(Request r, String key) {
        String phone = r.need(key, "请输入手机号");
        if (!phone.matches("1\\d{10}")) throw Reply.refuse(400, "手机号格式不正确");
        return phone;
    }

    /** Refused unless code is the pending code of that phone and type; the code is used up. */
    private void useCode(String phone, int type, String code) {
        String key = phone + "#" + type;
        if (code.isEmpty() || !code.equals(smsCodes.get(key))) throw Reply.refuse(400, "验证码错误");
        smsCodes.remove(key);
    }

    private Reply sendSMS(Request r) {
        String phone = phone(r, "account");
        int type = r.integer("type", 0);
        boolean known = store.find("users", "phone", phone) != null;
        if (type == SMS_REGISTER && known) return Reply.fail(400, "该手机号已注册");
        if (type == SMS_RESET && !known) return Reply.fail(400, "该手机号未注册");
        if (type != SMS_REGISTER && type != SMS_RESET) return Reply.fail(400, "短信类型错误");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone + "#" + type, code);
        System.out.println("SMS code for " + phone + " (type " + type + "): " + code);
        return Reply.ok("验证码已发送", null);
    }

    private Reply register(Request r) {
        String phone = phone(r, "account");
        String pwd = r.need("pwd", "请输入密码");
        if (store.find("users", "phone", phone) != null) return Reply.fail(400, "该手机号已注册");
        useCode(phone, SMS_REGISTER, r.str("code", "").trim());
        JsonObject u = new JsonObject();
        String uid = store.nextId("users", "uid");
        u.addProperty("uid", uid);
        u.addProperty("phone", phone);
        u.addProperty("pwd", pwd);
        u.addProperty("nickname", "用户" + phone.substring(7));
        u.addProperty("avatar", "avatar/default.png");
        u.addProperty("sex", 0);
        u.addProperty("code", "YQ" + uid);
        u.addProperty("pr_id", r.str("pr_id", ""));
        u.addProperty("spread_uid", r.str("spread_uid", ""));
        u.addProperty("is_sign", 0);
        u.addProperty("is_look", 1);
        return Reply.ok("注册成功", userView(server, store.add("users", u)));
    }

    private Reply login(Request r) {
        String phone = r.need("account", "请输入手机号");
        String pwd = r.need("pwd", "请输入密码");
        JsonObject u = store.find("users", "phone", phone);
        if (u == null) return Reply.fail(400, "该账号不存在");
        if (!pwd.equals(u.get("pwd").getAsString())) return Reply.fail(400, "密码错误");
        return Reply.ok("登录成功", userView(server, u));
    }

    private Reply retrievePassword(Request r) {
        String phone = phone(r, "phone");
        String pwd = r.need("pwd", "请输入新密码");
        JsonObject u = store.find("users", "phone", phone);
        if (u == null) return Reply.fail(400, "该手机号未注册");
        useCode(phone, SMS_RESET, r.str("code", "").trim());
        u.addProperty("pwd", pwd);
        return Reply.ok("密码修改成功", null);
    }
}
