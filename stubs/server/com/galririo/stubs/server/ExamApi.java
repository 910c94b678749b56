package com.galririo.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Mock exams, past-paper exams and matches (jobs D1-D7).
 * A paper's questions carry their key ("a" or "a,c"); a submitted answers string has one answer per question,
 * joined with "|". Scoring: a single choice is worth 1 point, the other types 2; a question counts only when
 * exactly the right letters were chosen; 60% of the points pass. Every finished exam also goes to the user's
 * "examRecords" (myExamRecords). Past papers are the question bank's "pastPapers" (by year); the user's state on them
 * is kept in "pastPaperRecords" (one per uid and paper, over 0 = saved midway, 1 = finished).
 */
final class ExamApi {

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private final StubServer server;
    private final Store store;

    ExamApi(StubServer server) {
        this.server = server;
        this.store = server.store;
        server.route("papers_list", this::papersList);
        server.route("simExamPaper", r -> Reply.ok(paperView(find("simPapers", r.need("id", "请选择试卷"), "试卷不存在"), null)));
        server.route("paperExamOver", this::paperExamOver);
        server.route("paperExamAnalysis", this::paperExamAnalysis);
        server.route("historyExamRecord", r -> historyExam(r, false));
        server.route("historyExamOver", r -> historyExam(r, true));
        server.route("historyExamResult", r -> Reply.ok(resultView(finishedRecord(r))));
        server.route("historyExamAnalysis", r -> {
            JsonObject rec = finishedRecord(r);
            return Reply.ok(analysis(pastPaper(rec.get("sid").getAsString()), rec));
        });
        server.route("myExamRecords", this::myExamRecords);
        server.route("getMatchList", this::matchList);
        server.route("startMatch", this::startMatch);
        server.route("mockTest", this::mockTest);
        server.route("mockOver", this::mockOver);
        server.route("mockResult", this::mockResult);
        server.route("getAwardRecord", r -> Reply.ok(r.page(mine("awardRecords", r.user()))));
    }

    private JsonObject find(String kind, String id, String missing) {
        JsonObject o = store.find(kind, "id", id);
        if (o == null) throw Reply.refuse(400, missing);
        return o;
    }

    /** A past paper of the question bank's "pastPapers", which groups them by year under "next". */
    private JsonObject pastPaper(String sid) {
        for (JsonElement year : store.all("pastPapers")) {
            for (JsonElement p : year.getAsJsonObject().getAsJsonArray("next")) {
                if (p.getAsJsonObject().get("id").getAsString().equals(sid)) return p.getAsJsonObject();
            }
        }
        throw Reply.refuse(400, "试卷不存在");
    }

    private JsonArray mine(String kind, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.all(kind)) {
            if (same(e.getAsJsonObject(), user, "uid")) out.add(e);
        }
        return out;
    }

    private static boolean same(JsonObject a, JsonObject b, String key) {
        return a.get(key).getAsString().equals(b.get(key).getAsString());
    }

    private static String title(JsonObject paper) {
        return paper.has("title") ? paper.get("title").getAsString() : paper.get("name").getAsString();
    }

    private static String now() {
        return new SimpleDateFormat(TIME).format(new Date());
    }

    private static long millis(JsonObject o, String key) {
        try {
            return new SimpleDateFormat(TIME).parse(o.get(key).getAsString()).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- papers and scoring ----

    /** A paper as ExamPaperBean: the questions without their key, each with the user's saved answer if any. */
    private static JsonObject paperView(JsonObject paper, String[] saved) {
        JsonObject v = new JsonObject();
        v.add("id", paper.get("id"));
        v.addProperty("name", title(paper));
        v.addProperty("title", title(paper));
        v.add("time", paper.get("time"));
        JsonArray list = new JsonArray();
        JsonArray questions = paper.getAsJsonArray("questions");
        for (int i = 0; i < questions.size(); i++) {
            JsonObject q = questions.get(i).getAsJsonObject().deepCopy();
            q.remove("answer");
            q.remove("analysis");
            q.addProperty("user_answer", saved == null ? "" : saved[i]);
            list.add(q);
        }
        v.add("list", list);
        return v;
    }

    /** The answers string split per question; refused unless there is one answer per question. */
    private static String[] answers(Request r, JsonObject paper) {
        String[] answers = r.str("answers", "").split("\\|", -1);
        if (answers.length != paper.getAsJsonArray("questions").size()) throw Reply.refuse(400, "答案与题目数量不符");
        return answers;
    }

    private static String letters(String answer) {
        char[] c = answer.toLowerCase().replaceAll("[^a-d]", "").toCharArray();
        Arrays.sort(c);
        return new String(c);
    }

    private static boolean correct(JsonObject question, String answer) {
        return !letters(answer).isEmpty() && letters(answer).equals(letters(question.get("answer").getAsString()));
    }

    /** grade = points won, score = "right/total", accuracy = percent right, pass = 60% of the points. */
    private static JsonObject score(JsonObject paper, String[] answers, int time) {
        JsonArray questions = paper.getAsJsonArray("questions");
        int points = 0, total = 0, right = 0;
        for (int i = 0; i < questions.size(); i++) {
            JsonObject q = questions.get(i).getAsJsonObject();
            int worth = q.get("type").getAsInt() == 1 ? 1 : 2;
            total += worth;
            if (correct(q, answers[i])) {
                points += worth;
                right++;
            }
        }
        JsonObject s = new JsonObject();
        s.addProperty("grade", String.valueOf(points));
        s.addProperty("score", right + "/" + questions.size());
        s.addProperty("accuracy", String.valueOf(Math.round(100f * right / questions.size())));
        s.addProperty("time", String.valueOf(time));
        s.addProperty("pass", points * 10 >= total * 6 ? 1 : 0);
        return s;
    }

    private void addExamRecord(JsonObject user, JsonObject paper, JsonObject score) {
        JsonObject rec = new JsonObject();
        rec.add("uid", user.get("uid"));
        rec.addProperty("title", title(paper));
        rec.add("grade", score.get("grade"));
        rec.add("pass", score.get("pass"));
        rec.addProperty("add_time", now().substring(0, 16));
        store.add("examRecords", rec);
    }

    /** ExamExplainResultBean: every question with its key, the user's answer and the analysis. */
    private static JsonObject analysis(JsonObject paper, JsonObject rec) {
        String[] answers = rec.get("answers").getAsString().split("\\|", -1);
        JsonArray list = new JsonArray();
        JsonArray questions = paper.getAsJsonArray("questions");
        for (int i = 0; i < questions.size(); i++) {
            JsonObject q = questions.get(i).getAsJsonObject().deepCopy();
            q.addProperty("useranswer", i < answers.length ? answers[i] : "");
            list.add(q);
        }
        JsonObject v = new JsonObject();
        v.addProperty("num", questions.size());
        v.add("accuracy", rec.get("accuracy"));
        v.add("list", list);
        return v;
    }

    // ---- mock exams ----

    private Reply papersList(Request r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.all("simPapers")) {
            JsonObject p = e.getAsJsonObject(), v = new JsonObject();
            v.add("id", p.get("id"));
            v.add("title", p.get("title"));
            v.addProperty("pic", server.url(p.get("pic").getAsString()));
            out.add(v);
        }
        return Reply.ok(out);
    }

    private Reply paperExamOver(Request r) {
        JsonObject user = r.user();
        JsonObject paper = find("simPapers", r.need("sid", "请选择试卷"), "试卷不存在");
        String[] answers = answers(r, paper);
        JsonObject s = score(paper, answers, r.integer("time", 0));
        JsonObject rec = s.deepCopy();
        rec.addProperty("id", store.nextId("mockRecords", "id"));
        rec.add("uid", user.get("uid"));
        rec.add("pid", paper.get("id"));
        rec.addProperty("answers", r.str("answers"));
        store.add("mockRecords", rec);
        addExamRecord(user, paper, s);
        s.add("sid", rec.get("id"));
        return Reply.ok("交卷成功", s);
    }

    private Reply paperExamAnalysis(Request r) {
        JsonObject user = r.user();
        JsonObject rec = store.find("mockRecords", "id", r.need("sid", "请选择考试记录"));
        if (rec == null || !same(rec, user, "uid")) return Reply.fail(400, "考试记录不存在");
        return Reply.ok(analysis(find("simPapers", rec.get("pid").getAsString(), "试卷不存在"), rec));
    }

    // ---- past papers ----

    private JsonObject pastRecord(String uid, String sid) {
        for (JsonElement e : store.all("pastPaperRecords")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("uid").getAsString().equals(uid) && o.get("sid").getAsString().equals(sid)) return o;
        }
        return null;
    }

    /** Saves answers midway (over 0) or finishes and scores the paper (over 1); one record per user and paper. */
    private Reply historyExam(Request r, boolean over) {
        JsonObject user = r.user();
        JsonObject paper = pastPaper(r.need("sid", "请选择试卷"));
        String[] answers = answers(r, paper);
        String uid = user.get("uid").getAsString();
        JsonObject rec = pastRecord(uid, paper.get("id").getAsString());
        if (rec == null) {
            rec = store.add("pastPaperRecords", new JsonObject());
            rec.addProperty("uid", uid);
            rec.add("sid", paper.get("id"));
        }
        rec.addProperty("answers", r.str("answers"));
        rec.addProperty("time", r.integer("time", 0));
        rec.addProperty("number", r.str("number", "1"));
        rec.addProperty("over", over ? 1 : 0);
        if (!over) return Reply.ok("答题记录已保存", null);
        JsonObject s = score(paper, answers, r.integer("time", 0));
        for (String key : new String[]{"grade", "score", "accuracy"}) rec.add(key, s.get(key));
        addExamRecord(user, paper, s);
        return Reply.ok("交卷成功", resultView(rec));
    }

    private JsonObject finishedRecord(Request r) {
        JsonObject rec = pastRecord(r.user().get("uid").getAsString(), r.need("sid", "请选择试卷"));
        if (rec == null || rec.get("over").getAsInt() != 1) throw Reply.refuse(400, "该试卷尚未完成");
        return rec;
    }

    /** ExamResultBean of a finished past paper; number is the attempt a retake will be. */
    private static JsonObject resultView(JsonObject rec) {
        JsonObject v = new JsonObject();
        v.add("sid", rec.get("sid"));
        for (String key : new String[]{"grade", "score", "accuracy"}) v.add(key, rec.get(key));
        v.addProperty("time", rec.get("time").getAsString());
        int number;
        try {
            number = Integer.parseInt(rec.get("number").getAsString());
        } catch (NumberFormatException e) {
            number = 1;
        }
        v.addProperty("number", String.valueOf(number + 1));
        return v;
    }

    // ---- my exam records ----

    private Reply myExamRecords(Request r) {
        List<JsonObject> recs = new ArrayList<>();
        // newest first: by add_time, and among equal times the one added later
        for (JsonElement e : mine("examRecords", r.user())) recs.add(0, e.getAsJsonObject());
        recs.sort(Comparator.comparing((JsonObject o) -> o.get("add_time").getAsString()).reversed());
        int max = 0, passed = 0;
        JsonArray list = new JsonArray();
        for (JsonObject o : recs) {
            max = Math.max(max, o.get("grade").getAsInt());
            passed += o.get("pass").getAsInt();
            list.add(o);
        }
        JsonObject v = new JsonObject();
        v.addProperty("max", String.valueOf(max));
        v.addProperty("qualified", String.valueOf(passed));
        v.addProperty("disqualification", String.valueOf(recs.size() - passed));
        v.addProperty("count", String.valueOf(recs.size()));
        v.add("list", r.page(list));
        return Reply.ok(v);
    }

    // ---- matches ----

    private static boolean ended(JsonObject match) {
        return System.currentTimeMillis() > millis(match, "end_time");
    }

    private JsonObject entry(JsonObject match, String uid) {
        for (JsonElement e : store.all("matchEntries")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("mid").getAsString().equals(match.get("id").getAsString()) && o.get("uid").getAsString().equals(uid)) return o;
        }
        return null;
    }

    /** The match of id, refused when it has ended or this user has already handed in its paper. */
    private JsonObject openMatch(JsonObject user, JsonObject match) {
        if (ended(match)) throw Reply.refuse(400, "本场竞赛已结束");
        if (entry(match, user.get("uid").getAsString()) != null) throw Reply.refuse(400, "你已参加过本场竞赛");
        return match;
    }

    /** MatchItemBean list; state 1 = can be entered, 2 = finished. */
    private Reply matchList(Request r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.all("matches")) {
            JsonObject m = e.getAsJsonObject(), v = new JsonObject();
            for (String key : new String[]{"id", "name", "number", "integral", "start_time"}) v.add(key, m.get(key));
            v.addProperty("pic", server.url(m.get("pic").getAsString()));
            v.addProperty("state", ended(m) ? 2 : 1);
            out.add(v);
        }
        return Reply.ok(out);
    }

    /** MatchStateBean: state 1 = started, else 0 with the seconds left until the start; content = the notice. */
    private Reply startMatch(Request r) {
        JsonObject user = r.user();
        JsonObject match = openMatch(user, find("matches", r.need("id", "请选择竞赛"), "竞赛不存在"));
        long wait = millis(match, "start_time") - System.currentTimeMillis();
        JsonObject v = new JsonObject();
        v.addProperty("state", wait <= 0 ? 1 : 0);
        v.addProperty("time", wait <= 0 ? 0 : (wait + 999) / 1000);
        v.add("content", match.get("notice"));
        return Reply.ok(v);
    }

    private Reply mockTest(Request r) {
        JsonObject user = r.user();
        JsonObject match = openMatch(user, find("matches", r.need("id", "请选择竞赛"), "竞赛不存在"));
        if (System.currentTimeMillis() < millis(match, "start_time")) return Reply.fail(400, "竞赛尚未开始");
        JsonObject paper = paperView(match, null);
        paper.add("jid", match.get("jid"));
        return Reply.ok(paper);
    }

    private Reply mockOver(Request r) {
        JsonObject user = r.user();
        JsonObject match = store.find("matches", "jid", r.need("jid", "请选择试卷"));
        if (match == null) return Reply.fail(400, "试卷不存在");
        openMatch(user, match);
        String[] answers = answers(r, match);
        JsonObject e = new JsonObject();
        e.add("mid", match.get("id"));
        e.add("number", match.get("number"));
        e.add("uid", user.get("uid"));
        e.add("grade", score(match, answers, 0).get("grade"));
        e.addProperty("time", r.integer("time", 0));
        e.addProperty("answers", r.str("answers"));
        store.add("matchEntries", e);
        return Reply.ok("交卷成功", null);
    }

    /** MatchResultBean: the entrants of the match's round ranked by points, then by time used; the user's own place. */
    private Reply mockResult(Request r) {
        JsonObject user = r.user();
        JsonObject match = find("matches", r.need("id", "请选择竞赛"), "竞赛不存在");
        String number = r.str("number", "");
        List<JsonObject> entries = new ArrayList<>();
        for (JsonElement e : store.all("matchEntries")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("mid").getAsString().equals(match.get("id").getAsString()) && o.get("number").getAsString().equals(number)) entries.add(o);
        }
        entries.sort(Comparator.comparingInt((JsonObject o) -> -o.get("grade").getAsInt())
                .thenComparingInt(o -> o.get("time").getAsInt()));
        JsonObject v = new JsonObject();
        v.addProperty("nickname", user.get("nickname").getAsString());
        v.addProperty("avatar", server.url(user.get("avatar").getAsString()));
        v.addProperty("ranking", "-");
        v.addProperty("grade", "-");
        JsonArray list = new JsonArray();
        for (int i = 0; i < entries.size(); i++) {
            JsonObject e = entries.get(i), who = store.user(e.get("uid").getAsString()), item = new JsonObject();
            item.add("uid", e.get("uid"));
            item.addProperty("id", String.valueOf(i + 1));
            item.add("nickname", who.get("nickname"));
            item.addProperty("avatar", server.url(who.get("avatar").getAsString()));
            item.add("grade", e.get("grade"));
            list.add(item);
            if (same(e, user, "uid")) {
                v.addProperty("ranking", String.valueOf(i + 1));
                v.add("grade", e.get("grade"));
            }
        }
        v.add("list", list);
        return Reply.ok(v);
    }
}
