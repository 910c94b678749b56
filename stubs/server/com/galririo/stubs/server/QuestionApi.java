package com.galririo.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Question bank: objective and subjective questions, past papers, notes, favourites (jobs C1-C10).
 * <p>
 * Seed keys (seed/question.json):
 * <ul>
 * <li>objCategories [{id, pid ("0" = top), title, icon?}]: categories, their chapters, the chapters' knowledge points.
 * <li>objQuestions [{id, cid (a knowledge point), type (1 single, 2 multiple, 3 uncertain choice), topic,
 * option_a..option_d, answer ("a" or "a,c"), analysis, emphasis (exam point), caid (source)}].
 * <li>pastPapers: the past objective papers grouped by year, as HistoryExamItemBean reads them: [{id, title (the year),
 * subtitle, next: [{id, title, time (seconds allowed), questions: [{id, type, topic, option_a..option_d, answer,
 * analysis}]}]}]. A paper's id is the "sid" of its records.
 * <li>subCategories [{id, title, icon, explain}], subTopics [{id, cid, title, point, content, list: [{id, topic, answer
 * (HTML)}]}], subPastExams [{id, title, subtitle}], subPastTopics [{id, eid (its past exam), cid, title, point, content,
 * list}].
 * </ul>
 * Per-user state:
 * <ul>
 * <li>objAnswers [{id, uid, oid, answer, right, time (seconds), at (ms)}]: every committed answer; the latest answer to a
 * question counts (done, right, and the wrong library). objNotes [{uid, oid, note}]. objContinue [{uid, cid, at}]: the
 * category practised last. collections [{uid, type (2 = question), gid}]. subNotes [{uid, gid, past, content}].
 * <li>pastPaperRecords [{uid, sid, answers ("a|b,c||d", in question order), time, number, over (0/1), grade, score,
 * accuracy}]: one per attempt; number counts a user's attempts at a paper from "1". The list and objectiveExamPaper
 * offer the number to use next: an unfinished attempt's own, after a finished one its number + 1 (a retake), "1" for an
 * untouched paper. objectiveExamPaper fills user_answer from an unfinished attempt.
 * </ul>
 */
final class QuestionApi {

    private final StubServer server;
    private final Store store;

    QuestionApi(StubServer server) {
        this.server = server;
        this.store = server.store;
        server.route("getObjectiveIndexData", this::objectiveIndex);
        server.route("getSubjectiveIndexData", r -> subjectiveIndex());
        server.route("objectiveCategory", this::category);
        server.route("objectiveStart", r -> practise(r, false));
        server.route("objectiveContinueExcise", r -> practise(r, true));
        server.route("myObjectiveLibrary", this::library);
        server.route("myObjectiveLibraryQuestion", this::libraryQuestions);
        server.route("objectiveExcise", this::excise);
        server.route("objectiveAddNote", this::addNote);
        server.route("objectiveGetNote", r -> Reply.ok(note(uid(r), need("objQuestions", r.str("oid"), "题目不存在"))));
        server.route("collect", 2, this::collect);
        server.route("is_collect", 2, this::isCollect);
        server.route("objectiveExciseResult", this::result);
        server.route("objectiveExciseAnalysis", this::analysis);
        server.route("objectiveHistoryExamList", this::pastPaperList);
        server.route("objectiveExamPaper", this::pastPaper);
        server.route("subjectiveHistoryExamList", r -> Reply.ok(store.all("subPastExams")));
        server.route("getSubjectivityTopicList", r -> topics(r, "subTopics", "cid", "subCategories"));
        server.route("getSubjectivityHistoryTopicList", r -> topics(r, "subPastTopics", "eid", "subPastExams"));
        server.route("topic_detail", r -> topic(r, "subTopics"));
        server.route("topic_history_detail", r -> topic(r, "subPastTopics"));
        server.route("getTopicNote", r -> topicNote(r, false));
        server.route("getPastTopicNote", r -> topicNote(r, true));
        server.route("addTopicNote", r -> addTopicNote(r, false));
        server.route("addPastTopicNote", r -> addTopicNote(r, true));
    }

    // ---- helpers

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) list.add(e.getAsJsonObject());
        return list;
    }

    private JsonObject first(String kind, Predicate<JsonObject> test) {
        for (JsonObject o : objects(store.all(kind))) if (test.test(o)) return o;
        return null;
    }

    /** The item of a kind with that id; refused with the message when there is none. */
    private JsonObject need(String kind, String id, String msg) {
        JsonObject o = store.find(kind, "id", id);
        if (o == null) throw Reply.refuse(400, msg);
        return o;
    }

    private static String uid(Request r) {
        return s(r.user(), "uid");
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (from.has(k)) o.add(k, from.get(k));
        return o;
    }

    /** A question as it is practised: no answer key. */
    private static JsonObject question(JsonObject q) {
        return pick(q, "id", "type", "topic", "option_a", "option_b", "option_c", "option_d");
    }

    /** The ids of a category and of those above it, from the category up. */
    private List<String> path(String cid) {
        List<String> path = new ArrayList<>();
        for (JsonObject c = store.find("objCategories", "id", cid); c != null; c = store.find("objCategories", "id", s(c, "pid"))) {
            path.add(s(c, "id"));
        }
        return path;
    }

    private List<JsonObject> children(String pid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : objects(store.all("objCategories"))) if (s(c, "pid").equals(pid)) list.add(c);
        return list;
    }

    /** The questions of a category and of those below it ("0" = all), in seed order. */
    private List<JsonObject> questionsUnder(String cid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject q : objects(store.all("objQuestions"))) if ("0".equals(cid) || path(s(q, "cid")).contains(cid)) list.add(q);
        return list;
    }

    private static List<String> ids(List<JsonObject> items) {
        List<String> ids = new ArrayList<>();
        for (JsonObject o : items) ids.add(s(o, "id"));
        return ids;
    }

    /** The user's latest answers to the questions of oids: questions done, how many right, their seconds. */
    private final class Stats {
        final Map<String, JsonObject> last = new LinkedHashMap<>();
        int right;
        long seconds;

        Stats(String uid, List<String> oids, long since) {
            for (JsonObject a : objects(store.all("objAnswers"))) {
                if (s(a, "uid").equals(uid) && oids.contains(s(a, "oid")) && a.get("at").getAsLong() >= since) last.put(s(a, "oid"), a);
            }
            for (JsonObject a : last.values()) {
                if (a.get("right").getAsBoolean()) right++;
                seconds += a.get("time").getAsLong();
            }
        }

        /** accuracy ("75%"), time and unit into o. */
        JsonObject into(JsonObject o) {
            o.addProperty("accuracy", percent(right, last.size()));
            if (seconds < 60) {
                o.addProperty("time", String.valueOf(seconds));
                o.addProperty("unit", "秒");
            } else if (seconds < 3600) {
                o.addProperty("time", String.valueOf(seconds / 60));
                o.addProperty("unit", "分钟");
            } else {
                o.addProperty("time", String.format(Locale.ROOT, "%.1f", seconds / 3600.0));
                o.addProperty("unit", "小时");
            }
            return o;
        }
    }

    private static String percent(int part, int whole) {
        return (whole == 0 ? 0 : Math.round(100.0 * part / whole)) + "%";
    }

    private JsonObject latest(String uid, String oid) {
        JsonObject last = null;
        for (JsonObject a : objects(store.all("objAnswers"))) if (s(a, "uid").equals(uid) && s(a, "oid").equals(oid)) last = a;
        return last;
    }

    private JsonObject collection(String uid, String type, String gid) {
        return first("collections", c -> s(c, "uid").equals(uid) && s(c, "type").equals(type) && s(c, "gid").equals(gid));
    }

    private JsonObject note(String uid, JsonObject q) {
        JsonObject n = first("objNotes", o -> s(o, "uid").equals(uid) && s(o, "oid").equals(s(q, "id")));
        JsonObject v = new JsonObject();
        v.addProperty("note", n == null ? "" : s(n, "note"));
        return v;
    }

    /** The user's library of a type in a category: 1 latest answer wrong, 2 favourite, 3 noted. */
    private List<JsonObject> library(String uid, int type, String cid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject q : questionsUnder(cid)) {
            JsonObject a = latest(uid, s(q, "id"));
            if (type == 1 ? a != null && !a.get("right").getAsBoolean()
                    : type == 2 ? collection(uid, "2", s(q, "id")) != null : !s(note(uid, q), "note").isEmpty()) {
                list.add(q);
            }
        }
        return list;
    }

    private static int libraryType(Request r) {
        int type = r.integer("type", 0);
        if (type < 1 || type > 3) throw Reply.refuse(400, "类型错误");
        return type;
    }

    /** done count (under doneKey), amount, accuracy, time, unit and the three library counts of a category. */
    private JsonObject categoryView(String uid, JsonObject c, String doneKey, boolean full) {
        List<String> oids = ids(questionsUnder(s(c, "id")));
        Stats stats = new Stats(uid, oids, 0);
        JsonObject v = pick(c, "id", "title");
        if (c.has("icon")) v.addProperty("icon", server.url(s(c, "icon")));
        v.addProperty(doneKey, String.valueOf(stats.last.size()));
        v.addProperty("amount", String.valueOf(oids.size()));
        if (full) {
            stats.into(v);
            v.addProperty("error", String.valueOf(library(uid, 1, s(c, "id")).size()));
            v.addProperty("collect", String.valueOf(library(uid, 2, s(c, "id")).size()));
            v.addProperty("note", String.valueOf(library(uid, 3, s(c, "id")).size()));
        }
        return v;
    }

    private static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    // ---- objective overview, outline, practice

    private Reply objectiveIndex(Request r) {
        String uid = r.str("uid", "");
        JsonObject o = new JsonObject();
        Stats week = new Stats(uid, ids(questionsUnder("0")), System.currentTimeMillis() - 7L * 24 * 3600 * 1000);
        JsonObject w = week.into(new JsonObject());
        w.addProperty("quantity", String.valueOf(week.last.size()));
        o.add("week", w);
        JsonObject last = store.find("objContinue", "uid", uid);
        if (last != null) {
            List<String> path = path(s(last, "cid"));
            JsonObject c = categoryView(uid, store.find("objCategories", "id", s(last, "cid")), "sum", false);
            c.addProperty("tid", s(last, "cid"));
            c.addProperty("cname", s(c, "title"));
            c.addProperty("title", s(store.find("objCategories", "id", path.get(path.size() - 1)), "title"));
            c.addProperty("time", format(last.get("at").getAsLong()));
            o.add("continue", c);
        }
        JsonObject counts = new JsonObject();
        counts.addProperty("error", String.valueOf(library(uid, 1, "0").size()));
        counts.addProperty("collect", String.valueOf(library(uid, 2, "0").size()));
        counts.addProperty("note", String.valueOf(library(uid, 3, "0").size()));
        o.add("data", counts);
        JsonArray list = new JsonArray();
        for (JsonObject c : children("0")) list.add(categoryView(uid, c, "sum", false));
        o.add("list", list);
        int papers = 0, done = 0;
        for (JsonObject year : objects(store.all("pastPapers"))) {
            for (JsonObject p : objects(year.getAsJsonArray("next"))) {
                papers++;
                if (first("pastPaperRecords", x -> s(x, "uid").equals(uid) && s(x, "sid").equals(s(p, "id")) && over(x)) != null) done++;
            }
        }
        JsonObject sat = new JsonObject();
        sat.addProperty("sum", String.valueOf(done));
        sat.addProperty("amount", String.valueOf(papers));
        o.add("sat", sat);
        return Reply.ok(o);
    }

    private Reply category(Request r) {
        String uid = r.str("uid", "");
        JsonObject c = need("objCategories", r.str("id"), "分类不存在");
        JsonObject v = categoryView(uid, c, "quantity", true);
        JsonArray list = new JsonArray();
        for (JsonObject child : children(s(c, "id"))) list.add(categoryView(uid, child, "quantity", false));
        v.add("list", list);
        return Reply.ok(v);
    }

    /** The questions of a category from the start, or only those not done yet; the category becomes the continue point. */
    private Reply practise(Request r, boolean onlyNew) {
        String uid = uid(r);
        String cid = need("objCategories", r.str("cid"), "分类不存在").get("id").getAsString();
        JsonArray list = new JsonArray();
        for (JsonObject q : questionsUnder(cid)) if (!onlyNew || latest(uid, s(q, "id")) == null) list.add(question(q));
        JsonObject last = store.find("objContinue", "uid", uid);
        if (last == null) last = store.add("objContinue", pick(r.params, "uid"));
        last.addProperty("cid", cid);
        last.addProperty("at", System.currentTimeMillis());
        return Reply.ok(list);
    }

    /** Chosen letters as the answer keys write them: a-d, in order, comma-separated ("C,a" gives "a,c"). */
    private static String letters(String answer) {
        StringBuilder b = new StringBuilder();
        for (char c = 'a'; c <= 'd'; c++) if (answer.toLowerCase(Locale.ROOT).indexOf(c) >= 0) b.append(b.length() > 0 ? "," : "").append(c);
        return b.toString();
    }

    private Reply excise(Request r) {
        String uid = uid(r);
        JsonObject q = need("objQuestions", r.str("oid"), "题目不存在");
        String answer = letters(r.str("answer", ""));
        if (answer.isEmpty()) throw Reply.refuse(400, "请选择答案");
        if (q.get("type").getAsInt() == 1 && answer.length() > 1) throw Reply.refuse(400, "单选题只能选一个答案");
        JsonObject a = new JsonObject();
        a.addProperty("id", store.nextId("objAnswers", "id"));
        a.addProperty("uid", uid);
        a.addProperty("oid", s(q, "id"));
        a.addProperty("answer", answer);
        a.addProperty("right", answer.equals(letters(s(q, "answer"))));
        a.addProperty("time", Math.max(1, r.integer("time", 1)));
        a.addProperty("at", System.currentTimeMillis());
        store.add("objAnswers", a);
        JsonObject last = store.find("objContinue", "uid", uid);
        if (last != null && path(s(q, "cid")).contains(s(last, "cid"))) last.add("at", a.get("at"));
        JsonObject v = note(uid, q);
        v.add("id", a.get("id"));
        v.addProperty("answer", s(q, "answer"));
        v.addProperty("user_answer", answer);
        for (String k : new String[]{"analysis", "emphasis", "caid"}) v.add(k, q.get(k));
        return Reply.ok("提交成功", v);
    }

    /** A note on the question of one of the user's answers (the answer's id, as objectiveExcise gave it). */
    private Reply addNote(Request r) {
        String uid = uid(r);
        JsonObject a = store.find("objAnswers", "id", r.str("id"));
        if (a == null || !s(a, "uid").equals(uid)) throw Reply.refuse(400, "请先答题");
        String text = r.need("note", "请输入笔记内容");
        JsonObject n = first("objNotes", o -> s(o, "uid").equals(uid) && s(o, "oid").equals(s(a, "oid")));
        if (n == null) n = store.add("objNotes", pick(a, "uid", "oid"));
        n.addProperty("note", text);
        return Reply.ok("笔记已保存", null);
    }

    private Reply collect(Request r) {
        String uid = uid(r);
        String type = String.valueOf(r.integer("type", 0));
        String gid = r.need("gid", "收藏对象不存在");
        if (!type.equals("1") && !type.equals("2")) throw Reply.refuse(400, "收藏类型错误");
        if (type.equals("2")) need("objQuestions", gid, "题目不存在");
        JsonObject c = collection(uid, type, gid);
        if (c != null) {
            store.all("collections").remove(c);
            return Reply.ok("已取消收藏", null);
        }
        c = new JsonObject();
        c.addProperty("uid", uid);
        c.addProperty("type", Integer.parseInt(type));
        c.addProperty("gid", gid);
        store.add("collections", c);
        return Reply.ok("收藏成功", null);
    }

    private Reply isCollect(Request r) {
        JsonObject v = new JsonObject();
        v.addProperty("is_collect", collection(uid(r), String.valueOf(r.integer("type", 0)), r.str("gid", "")) == null ? 0 : 1);
        return Reply.ok(v);
    }

    private Reply library(Request r) {
        String uid = uid(r);
        int type = libraryType(r);
        JsonArray groups = new JsonArray();
        for (JsonObject top : children("0")) {
            JsonArray next = new JsonArray();
            int num = 0;
            for (JsonObject chapter : children(s(top, "id"))) {
                int n = library(uid, type, s(chapter, "id")).size();
                if (n == 0) continue;
                JsonObject row = pick(chapter, "id", "title");
                row.addProperty("num", n + "道");
                next.add(row);
                num += n;
            }
            if (num == 0) continue;
            JsonObject group = pick(top, "title");
            group.addProperty("num", num + "道");
            group.add("next", next);
            groups.add(group);
        }
        return Reply.ok(groups);
    }

    private Reply libraryQuestions(Request r) {
        String uid = uid(r);
        int type = libraryType(r);
        String cid = r.str("cid", "0");
        if (!cid.equals("0")) need("objCategories", cid, "分类不存在");
        JsonArray list = new JsonArray();
        for (JsonObject q : library(uid, type, cid)) list.add(question(q));
        return Reply.ok(list);
    }

    /** The ids of "[1,2]" (as the app sends a set), each once. */
    private static List<String> idList(Request r) {
        List<String> ids = new ArrayList<>();
        for (String id : r.str("ids", "").replaceAll("[\\[\\]\"\\s]", "").split(",")) if (!id.isEmpty() && !ids.contains(id)) ids.add(id);
        return ids;
    }

    /** A set's result from the user's latest answers to its questions, per knowledge point too. */
    private Reply result(Request r) {
        String uid = uid(r);
        Stats stats = new Stats(uid, idList(r), 0);
        if (stats.last.isEmpty()) throw Reply.refuse(400, "没有答题记录");
        JsonArray all = new JsonArray(), error = new JsonArray();
        List<String> common = null;
        Map<String, int[]> points = new LinkedHashMap<>();
        for (JsonObject a : stats.last.values()) {
            boolean right = a.get("right").getAsBoolean();
            all.add(s(a, "oid"));
            if (!right) error.add(s(a, "oid"));
            String cid = s(store.find("objQuestions", "id", s(a, "oid")), "cid");
            int[] point = points.computeIfAbsent(cid, k -> new int[2]);
            point[0] += right ? 1 : 0;
            point[1]++;
            if (common == null) common = path(cid);
            else common.retainAll(path(cid));
        }
        JsonObject v = stats.into(new JsonObject());
        v.add("all", all);
        v.add("error", error);
        v.addProperty("cname", common.isEmpty() ? "综合练习" : s(store.find("objCategories", "id", common.get(0)), "title"));
        v.addProperty("sum", String.valueOf(all.size()));
        JsonArray knowledge = new JsonArray();
        for (Map.Entry<String, int[]> e : points.entrySet()) {
            JsonObject k = pick(store.find("objCategories", "id", e.getKey()), "title");
            k.addProperty("correct", String.valueOf(e.getValue()[0]));
            k.addProperty("sum", String.valueOf(e.getValue()[1]));
            k.addProperty("accuracy", percent(e.getValue()[0], e.getValue()[1]));
            knowledge.add(k);
        }
        v.add("knowledge", knowledge);
        return Reply.ok(v);
    }

    /** The questions of a set with their keys and the user's latest answers; did is that answer's id, oid the question's. */
    private Reply analysis(Request r) {
        String uid = uid(r);
        JsonArray list = new JsonArray();
        for (String id : idList(r)) {
            JsonObject q = store.find("objQuestions", "id", id);
            if (q == null) continue;
            JsonObject a = latest(uid, id);
            JsonObject v = question(q);
            for (String k : new String[]{"answer", "analysis", "emphasis", "caid"}) v.add(k, q.get(k));
            v.addProperty("useranswer", a == null ? "" : s(a, "answer"));
            v.addProperty("did", a == null ? "" : s(a, "id"));
            v.addProperty("oid", id);
            list.add(v);
        }
        return Reply.ok(list);
    }

    // ---- past objective papers

    private static int number(JsonObject record) {
        try {
            return Integer.parseInt(s(record, "number"));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private JsonObject lastRecord(String uid, String sid) {
        JsonObject last = null;
        for (JsonObject x : objects(store.all("pastPaperRecords"))) {
            if (s(x, "uid").equals(uid) && s(x, "sid").equals(sid) && (last == null || number(x) >= number(last))) last = x;
        }
        return last;
    }

    private static boolean over(JsonObject record) {
        return record != null && s(record, "over").equals("1");
    }

    private static String nextNumber(JsonObject record) {
        return String.valueOf(record == null ? 1 : over(record) ? number(record) + 1 : number(record));
    }

    private Reply pastPaperList(Request r) {
        String uid = uid(r);
        JsonArray years = new JsonArray();
        for (JsonObject year : objects(store.all("pastPapers"))) {
            JsonObject y = pick(year, "id", "title", "subtitle");
            JsonArray next = new JsonArray();
            for (JsonObject p : objects(year.getAsJsonArray("next"))) {
                JsonObject record = lastRecord(uid, s(p, "id"));
                JsonObject v = pick(p, "id", "title");
                v.addProperty("is_over", over(record) ? 1 : 0);
                v.addProperty("number", nextNumber(record));
                v.addProperty("explain", record == null ? "未做" : over(record) ? "已完成 得分" + s(record, "grade") : "未完成");
                next.add(v);
            }
            y.add("next", next);
            years.add(y);
        }
        return Reply.ok(years);
    }

    private Reply pastPaper(Request r) {
        String uid = uid(r);
        JsonObject paper = null;
        for (JsonObject year : objects(store.all("pastPapers"))) {
            for (JsonObject p : objects(year.getAsJsonArray("next"))) if (s(p, "id").equals(r.str("id"))) paper = p;
        }
        if (paper == null) throw Reply.refuse(400, "试卷不存在");
        JsonObject record = lastRecord(uid, s(paper, "id"));
        String[] saved = record != null && !over(record) ? s(record, "answers").split("\\|", -1) : new String[0];
        JsonObject v = pick(paper, "id", "title", "time");
        v.add("name", paper.get("title"));
        v.addProperty("number", nextNumber(record));
        JsonArray list = new JsonArray();
        for (JsonObject q : objects(paper.getAsJsonArray("questions"))) {
            JsonObject item = question(q);
            item.addProperty("user_answer", list.size() < saved.length ? saved[list.size()] : "");
            list.add(item);
        }
        v.add("list", list);
        return Reply.ok(v);
    }

    // ---- subjective

    private Reply subjectiveIndex() {
        JsonArray list = new JsonArray();
        for (JsonObject c : objects(store.all("subCategories"))) {
            JsonObject v = pick(c, "id", "title", "explain");
            v.addProperty("icon", server.url(s(c, "icon")));
            int num = 0;
            for (JsonObject t : objects(store.all("subPastTopics"))) if (s(t, "cid").equals(s(c, "id"))) num++;
            v.addProperty("num", String.valueOf(num));
            list.add(v);
        }
        JsonObject sat = new JsonObject();
        sat.addProperty("amount", String.valueOf(store.all("subPastExams").size()));
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.add("sat", sat);
        return Reply.ok(o);
    }

    /** A page of the topics whose key (category or past exam) is the cid sent. */
    private Reply topics(Request r, String kind, String key, String parentKind) {
        String cid = need(parentKind, r.str("cid"), "分类不存在").get("id").getAsString();
        JsonArray rows = new JsonArray();
        for (JsonObject t : objects(store.all(kind))) if (s(t, key).equals(cid)) rows.add(pick(t, "id", "title", "point", "content"));
        return Reply.ok(r.page(rows));
    }

    private Reply topic(Request r, String kind) {
        return Reply.ok(pick(need(kind, r.str("id"), "题目不存在"), "content", "list"));
    }

    /** The sub-question gid of the library (or of the past exams); refused when there is none. */
    private void needSubQuestion(Request r, boolean past) {
        for (JsonObject t : objects(store.all(past ? "subPastTopics" : "subTopics"))) {
            for (JsonObject q : objects(t.getAsJsonArray("list"))) if (s(q, "id").equals(r.str("gid"))) return;
        }
        throw Reply.refuse(400, "题目不存在");
    }

    private JsonObject subNote(String uid, String gid, boolean past) {
        return first("subNotes", n -> s(n, "uid").equals(uid) && s(n, "gid").equals(gid) && n.get("past").getAsBoolean() == past);
    }

    private Reply topicNote(Request r, boolean past) {
        needSubQuestion(r, past);
        JsonObject n = subNote(uid(r), r.str("gid"), past);
        if (n == null) return Reply.fail(400, "暂无笔记");
        return Reply.ok(pick(n, "content"));
    }

    private Reply addTopicNote(Request r, boolean past) {
        String uid = uid(r);
        needSubQuestion(r, past);
        String content = r.need("content", "请输入笔记内容");
        JsonObject n = subNote(uid, r.str("gid"), past);
        if (n == null) {
            n = store.add("subNotes", pick(r.params, "uid", "gid"));
            n.addProperty("past", past);
        }
        n.addProperty("content", content);
        return Reply.ok("笔记已保存", null);
    }
}
