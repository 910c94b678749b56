package com.galririo.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.Predicate;

/**
 * Forum: categories, posts (question, author, time, optional expert answer), comments, praises and collections
 * (jobs F1-F4). Posts are listed newest first.
 * <p>
 * comment / getCommentList / collect / is_collect are shared with other areas and told apart by "type"
 * (comments: 1 course, 2 forum post; collections: 1 forum post, 2 question): the forum's types are routed here and
 * kept in the "comments" and "collects" lists, each item carrying its type.
 */
final class ForumApi {

    static final int COMMENT_FORUM = 2, COLLECT_FORUM = 1;

    private final StubServer server;
    private final Store store;

    ForumApi(StubServer server) {
        this.server = server;
        this.store = server.store;
        server.route("getForumCategory", r -> Reply.ok(store.all("forumCategories")));
        server.route("getFormList", this::getFormList);
        server.route("getFormDetails", this::getFormDetails);
        server.route("forumPraise", this::forumPraise);
        server.route("forumPost", this::forumPost);
        server.route("userForm", this::userForm);
        server.route("comment", 2, this::comment);
        server.route("getCommentList", 2, this::getCommentList);
        server.route("collect", 1, this::collect);
        server.route("is_collect", 1, r -> Reply.ok(collectState(r.user(), r.integer("type", 0), r.need("gid", "参数错误"))));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    private JsonObject post(String id) {
        JsonObject p = store.find("forumPosts", "id", id);
        if (p == null) throw Reply.refuse(400, "帖子不存在");
        return p;
    }

    private static boolean answered(JsonObject post) {
        return !post.get("answer").getAsString().isEmpty();
    }

    private int count(String kind, Predicate<JsonObject> match) {
        int n = 0;
        for (JsonElement e : store.all(kind)) if (match.test(e.getAsJsonObject())) n++;
        return n;
    }

    private static boolean is(JsonObject o, String key, Object value) {
        return o.has(key) && o.get(key).getAsString().equals(String.valueOf(value));
    }

    /** A post as the list rows read it (ForumItemBean). */
    private JsonObject item(JsonObject post) {
        String id = post.get("id").getAsString();
        JsonObject author = store.user(post.get("uid").getAsString());
        JsonObject v = new JsonObject();
        v.addProperty("id", id);
        v.addProperty("avatar", server.url(author.get("avatar").getAsString()));
        v.addProperty("uname", author.get("nickname").getAsString());
        v.addProperty("add_time", post.get("add_time").getAsString());
        v.addProperty("issue", post.get("issue").getAsString());
        v.addProperty("answer", post.get("answer").getAsString());
        v.addProperty("zan", String.valueOf(count("forumPraises", p -> is(p, "gid", id))));
        v.addProperty("pinlun", String.valueOf(count("comments", c -> is(c, "type", COMMENT_FORUM) && is(c, "gid", id))));
        v.addProperty("cname", store.find("forumCategories", "id", post.get("cid").getAsString()).get("title").getAsString());
        return v;
    }

    /** The posts that match, newest first, as list rows of the requested page. */
    private Reply posts(Request r, Predicate<JsonObject> match) {
        JsonArray all = new JsonArray();
        JsonArray posts = store.all("forumPosts");
        for (int i = posts.size() - 1; i >= 0; i--) {
            if (match.test(posts.get(i).getAsJsonObject())) all.add(item(posts.get(i).getAsJsonObject()));
        }
        return Reply.ok(r.page(all));
    }

    /** cid "0" is every category. */
    private Reply getFormList(Request r) {
        String cid = r.need("cid", "请选择分类");
        if (!cid.equals("0") && store.find("forumCategories", "id", cid) == null) return Reply.fail(400, "分类不存在");
        return posts(r, p -> cid.equals("0") || is(p, "cid", cid));
    }

    /** The praised / collected marks are those of the user whose uid is sent (none without one). */
    private Reply getFormDetails(Request r) {
        JsonObject post = post(r.need("id", "参数错误"));
        String id = post.get("id").getAsString();
        String uid = String.valueOf(r.uid());
        JsonObject v = item(post);
        v.remove("cname");
        v.addProperty("apic", answered(post) ? server.url(post.get("apic").getAsString()) : "");
        v.addProperty("aname", answered(post) ? post.get("aname").getAsString() : "");
        v.addProperty("is_zan", count("forumPraises", p -> is(p, "gid", id) && is(p, "uid", uid)));
        v.addProperty("is_collect", count("collects", c -> is(c, "type", COLLECT_FORUM) && is(c, "gid", id) && is(c, "uid", uid)));
        return Reply.ok(v);
    }

    /** Praises the post, or takes the user's praise back. */
    private Reply forumPraise(Request r) {
        String uid = r.user().get("uid").getAsString();
        String gid = post(r.need("gid", "参数错误")).get("id").getAsString();
        JsonArray praises = store.all("forumPraises");
        for (int i = 0; i < praises.size(); i++) {
            JsonObject p = praises.get(i).getAsJsonObject();
            if (is(p, "gid", gid) && is(p, "uid", uid)) {
                praises.remove(i);
                return Reply.ok("已取消点赞", null);
            }
        }
        JsonObject p = new JsonObject();
        p.addProperty("uid", uid);
        p.addProperty("gid", gid);
        store.add("forumPraises", p);
        return Reply.ok("点赞成功", null);
    }

    private Reply forumPost(Request r) {
        String uid = r.user().get("uid").getAsString();
        String issue = r.need("issue", "请输入内容");
        String cid = r.need("cid", "请选择类别");
        if (store.find("forumCategories", "id", cid) == null) return Reply.fail(400, "分类不存在");
        JsonObject p = new JsonObject();
        p.addProperty("id", store.nextId("forumPosts", "id"));
        p.addProperty("cid", cid);
        p.addProperty("uid", uid);
        p.addProperty("add_time", now());
        p.addProperty("issue", issue);
        p.addProperty("answer", "");
        store.add("forumPosts", p);
        return Reply.ok("发布成功", null);
    }

    /** type 1: the user's answered posts, 2: not answered yet, 3: the posts the user collected (latest first). */
    private Reply userForm(Request r) {
        String uid = r.user().get("uid").getAsString();
        int type = r.integer("type", 0);
        if (type == 1 || type == 2) return posts(r, p -> is(p, "uid", uid) && answered(p) == (type == 1));
        if (type != 3) return Reply.fail(400, "类型错误");
        JsonArray all = new JsonArray();
        JsonArray collects = store.all("collects");
        for (int i = collects.size() - 1; i >= 0; i--) {
            JsonObject c = collects.get(i).getAsJsonObject();
            if (is(c, "uid", uid) && is(c, "type", COLLECT_FORUM)) {
                JsonObject post = store.find("forumPosts", "id", c.get("gid").getAsString());
                if (post != null) all.add(item(post));
            }
        }
        return Reply.ok(r.page(all));
    }

    private Reply comment(Request r) {
        JsonObject user = r.user();
        int type = r.integer("type", 0);
        String gid = r.need("gid", "参数错误");
        String content = r.need("content", "请输入评论内容");
        if (type == COMMENT_FORUM) post(gid);
        JsonObject c = new JsonObject();
        c.addProperty("type", type);
        c.addProperty("gid", gid);
        c.addProperty("uid", user.get("uid").getAsString());
        c.addProperty("content", content);
        c.addProperty("add_time", now());
        store.add("comments", c);
        return Reply.ok("评论成功", null);
    }

    /** The comments of one item of a type, newest first, with their authors' nickname and avatar (CommentBean). */
    private Reply getCommentList(Request r) {
        int type = r.integer("type", 0);
        String gid = r.need("gid", "参数错误");
        JsonArray all = new JsonArray();
        JsonArray comments = store.all("comments");
        for (int i = comments.size() - 1; i >= 0; i--) {
            JsonObject c = comments.get(i).getAsJsonObject();
            if (!is(c, "type", type) || !is(c, "gid", gid)) continue;
            JsonObject author = store.user(c.get("uid").getAsString());
            JsonObject v = new JsonObject();
            v.addProperty("avatar", server.url(author.get("avatar").getAsString()));
            v.addProperty("nickname", author.get("nickname").getAsString());
            v.addProperty("content", c.get("content").getAsString());
            v.addProperty("add_time", c.get("add_time").getAsString());
            all.add(v);
        }
        return Reply.ok(r.page(all));
    }

    /** Collects an item of a type for the user, or takes it out of the user's collection. */
    private Reply collect(Request r) {
        JsonObject user = r.user();
        int type = r.integer("type", 0);
        String gid = r.need("gid", "参数错误");
        if (type == COLLECT_FORUM) post(gid);
        JsonArray collects = store.all("collects");
        for (int i = 0; i < collects.size(); i++) {
            JsonObject c = collects.get(i).getAsJsonObject();
            if (is(c, "uid", user.get("uid").getAsString()) && is(c, "type", type) && is(c, "gid", gid)) {
                collects.remove(i);
                return Reply.ok("已取消收藏", null);
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("uid", user.get("uid").getAsString());
        c.addProperty("type", type);
        c.addProperty("gid", gid);
        store.add("collects", c);
        return Reply.ok("收藏成功", null);
    }

    /** {"is_collect": 1} when the user has collected the item of that type (CollectStateBean). */
    private JsonObject collectState(JsonObject user, int type, String gid) {
        JsonObject v = new JsonObject();
        v.addProperty("is_collect", count("collects", c -> is(c, "uid", user.get("uid").getAsString()) && is(c, "type", type) && is(c, "gid", gid)));
        return v;
    }
}
