package com.galririo.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Home tab, articles, laws and web pages (jobs B1-B9). Pictures, article pages, law texts and the service
 * page are files under files/home/, handed out as URLs. Reading an article counts a visit.
 */
final class HomeApi {

    private final StubServer server;
    private final Store store;

    HomeApi(StubServer server) {
        this.server = server;
        this.store = server.store;
        server.route("getHomeData", r -> Reply.ok(homeData()));
        server.route("getArticleCategory", r -> Reply.ok(store.all("articleCategories")));
        server.route("getArticleList", this::articleList);
        server.route("getArticleDetails", r -> Reply.ok(urlOf(visit(article(r)))));
        server.route("getArticleShareParams", r -> Reply.ok(articleView(article(r))));
        server.route("getLawCategories", r -> Reply.ok(withUrls(store.all("lawCategories"), "icon")));
        server.route("getLawItems", this::lawItems);
        server.route("lawSearch", this::lawSearch);
    }

    /** A copy of each item with the named fields (paths under files/) turned into URLs. */
    private JsonArray withUrls(JsonArray items, String... fields) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            for (String f : fields) {
                if (o.has(f)) o.addProperty(f, server.url(o.get(f).getAsString()));
            }
            out.add(o);
        }
        return out;
    }

    private JsonObject homeData() {
        JsonObject home = store.all("homeInfo").get(0).getAsJsonObject().deepCopy();
        for (String f : new String[]{"papers", "mock", "service_link"}) home.addProperty(f, server.url(home.get(f).getAsString()));
        JsonArray banners = withUrls(store.all("banners"), "pic");
        // A web-page banner (type 1) links a page; a course banner (type 2) links a course id.
        for (JsonElement b : banners) {
            JsonObject o = b.getAsJsonObject();
            if (o.get("type").getAsInt() == 1) o.addProperty("link", server.url(o.get("link").getAsString()));
        }
        home.add("banner", banners);
        home.add("bulletin", store.all("bulletins"));
        home.add("menus", withUrls(store.all("homeMenus"), "icon"));
        home.add("activity", withUrls(store.all("homeActivities"), "pic", "url"));
        // The newest articles, at most four.
        JsonArray newest = new JsonArray();
        JsonArray articles = store.all("articles");
        for (int i = articles.size() - 1; i >= 0 && newest.size() < 4; i--) newest.add(articleView(articles.get(i).getAsJsonObject()));
        home.add("unscramble", newest);
        JsonObject laws = new JsonObject();
        laws.addProperty("count", String.valueOf(store.all("laws").size()));
        laws.add("list", withUrls(store.all("lawCategories"), "icon"));
        home.add("laws", laws);
        return home;
    }

    private JsonObject article(Request r) {
        JsonObject a = store.find("articles", "id", r.need("id", "缺少文章编号"));
        if (a == null) throw Reply.refuse(400, "文章不存在");
        return a;
    }

    private static JsonObject visit(JsonObject article) {
        article.addProperty("visit", article.get("visit").getAsInt() + 1);
        return article;
    }

    private JsonObject urlOf(JsonObject article) {
        JsonObject o = new JsonObject();
        o.addProperty("url", server.url(article.get("url").getAsString()));
        return o;
    }

    private JsonObject articleView(JsonObject article) {
        JsonObject o = article.deepCopy();
        o.addProperty("image_input", server.url(article.get("image_input").getAsString()));
        o.addProperty("url", server.url(article.get("url").getAsString()));
        return o;
    }

    /** The articles of a category ("0" = all), newest first, paged. */
    private Reply articleList(Request r) {
        String cid = r.need("cid", "缺少分类");
        if (!"0".equals(cid) && store.find("articleCategories", "id", cid) == null) return Reply.fail(400, "分类不存在");
        JsonArray all = store.all("articles");
        JsonArray matching = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject a = all.get(i).getAsJsonObject();
            if ("0".equals(cid) || cid.equals(a.get("cid").getAsString())) matching.add(articleView(a));
        }
        return Reply.ok(r.page(matching));
    }

    private Reply lawItems(Request r) {
        String lid = r.need("lid", "缺少法规分类");
        if (store.find("lawCategories", "id", lid) == null) return Reply.fail(400, "法规分类不存在");
        JsonArray matching = new JsonArray();
        for (JsonElement e : store.all("laws")) {
            if (lid.equals(e.getAsJsonObject().get("lid").getAsString())) matching.add(e);
        }
        return Reply.ok(r.page(withUrls(matching, "content")));
    }

    /** Laws whose title holds the keyword. */
    private Reply lawSearch(Request r) {
        String keyword = r.need("keyword", "请输入搜索内容");
        JsonArray found = new JsonArray();
        for (JsonElement e : store.all("laws")) {
            if (e.getAsJsonObject().get("title").getAsString().contains(keyword)) found.add(e);
        }
        return Reply.ok(withUrls(found, "content"));
    }
}
