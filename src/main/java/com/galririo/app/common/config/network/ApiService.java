/*
 * Declares the app's HTTP calls for Retrofit: RetrofitHelper.service() builds one implementation,
 * and each method returns a cold Observable that sends its POST only when subscribed, once per
 * subscription. Through BasePresenter.addTask the request runs on the io scheduler and the reply
 * string reaches the consumer on the main thread. Every method here is a POST carrying a body,
 * query parameters or nothing. A non-2xx status or a failed connection arrives through onError
 * rather than as a string, so BasePresenter treats it as a network failure.
 */
package com.galririo.app.common.config.network;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * One method per endpoint "<base url><method name>". Bodies are JSON built by
 * BasePresenter.createRequestBody or JSONReqParams; every reply is the raw JSON text.
 */
public interface ApiService {

    /**
     * The body goes out as given, with the RequestBody's own Content-Type; createRequestBody and
     * JSONReqParams both give application/json with UTF-8.
     */
    @POST("addPastTopicNote")
    Observable<String> addPastTopicNote(@Body RequestBody body);

    @POST("addSchedule")
    Observable<String> addSchedule(@Body RequestBody body);

    @POST("addTopicNote")
    Observable<String> addTopicNote(@Body RequestBody body);

    @POST("clearInfoList")
    Observable<String> clearInfoList(@Body RequestBody body);

    @POST("closeVideo")
    Observable<String> closeVideo(@Body RequestBody body);

    /**
     * Each subscription sends a fresh request, so subscribing twice to one returned Observable
     * posts twice.
     */
    @POST("collect")
    Observable<String> collect(@Body RequestBody body);

    @POST("comment")
    Observable<String> comment(@Body RequestBody body);

    @POST("coupon")
    Observable<String> coupon(@Body RequestBody body);

    @POST("coursePayment")
    Observable<String> coursePayment(@Body RequestBody body);

    @POST("deleteSchedule")
    Observable<String> deleteSchedule(@Body RequestBody body);

    @POST("editUserInfo")
    Observable<String> editUserInfo(@Body RequestBody body);

    @POST("forumPost")
    Observable<String> forumPost(@Body RequestBody body);

    @POST("forumPraise")
    Observable<String> forumPraise(@Body RequestBody body);

    @POST("getArticleCategory")
    Observable<String> getArticleCategory();

    /**
     * Fails with SocketTimeoutException after 15 s without connecting or 30 s without read or
     * write progress, which BasePresenter routes to onNetworkTimeout.
     */
    @POST("getArticleDetails")
    Observable<String> getArticleDetails(@Body RequestBody body);

    /**
     * The scalars converter hands over the reply body unchanged as a String; parsing the JSON is
     * left to the consumer.
     */
    @POST("getArticleList")
    Observable<String> getArticleList(@Body RequestBody body);

    @POST("getArticleShareParams")
    Observable<String> getArticleShareParams(@Body RequestBody body);

    @POST("getAwardRecord")
    Observable<String> getAwardRecord(@Body RequestBody body);

    @POST("getCalendarSchedule")
    Observable<String> getCalendarSchedule(@Body RequestBody body);

    @POST("getCommentList")
    Observable<String> getCommentList(@Body RequestBody body);

    /** uid: the logged-in user; id: the course id. */
    @POST("getCourseDetails")
    Observable<String> getCourseDetails(@Query("uid") String uid, @Query("id") String id);

    @POST("getCourseDocList")
    Observable<String> getCourseDocList(@Body RequestBody body);

    /** id: the course category id (the menu argument CourseListActivity gets as "courseId"). */
    @POST("getCourseList")
    Observable<String> getCourseList(@Query("id") String id);

    @POST("getFormDetails")
    Observable<String> getFormDetails(@Body RequestBody body);

    @POST("getFormList")
    Observable<String> getFormList(@Body RequestBody body);

    @POST("getForumCategory")
    Observable<String> getForumCategory();

    /**
     * Takes no arguments, so every subscription sends the identical empty POST.
     */
    @POST("getHomeData")
    Observable<String> getHomeData();

    @POST("getIntegralRank")
    Observable<String> getIntegralRank(@Body RequestBody body);

    @POST("getLawCategories")
    Observable<String> getLawCategories();

    @POST("getLawDetailsContent")
    Observable<String> getLawDetailsContent(@Body RequestBody body);

    @POST("getLawItems")
    Observable<String> getLawItems(@Body RequestBody body);

    @POST("getLawTitleDetails")
    Observable<String> getLawTitleDetails(@Body RequestBody body);

    @POST("getMatchList")
    Observable<String> getMatchList();

    @POST("getMyCourseList")
    Observable<String> getMyCourseList(@Body RequestBody body);

    @POST("getNextCourseList")
    Observable<String> getNextCourseList(@Body RequestBody body);

    @POST("getObjectiveIndexData")
    Observable<String> getObjectiveIndexData(@Body RequestBody body);

    @POST("getOrderDetails")
    Observable<String> getOrderDetails(@Body RequestBody body);

    @POST("getOrderList")
    Observable<String> getOrderList(@Body RequestBody body);

    @POST("getPastTopicNote")
    Observable<String> getPastTopicNote(@Body RequestBody body);

    /** nid: the course id; code: the chosen coupon id, or null (then left out). */
    @POST("getPayDetails")
    Observable<String> getPayDetails(@Query("nid") String nid, @Query("code") String code);

    @POST("getRecommendImageUrl")
    Observable<String> getRecommendImageUrl();

    @POST("getRegisterArea")
    Observable<String> getRegisterArea();

    @POST("getScheduleList")
    Observable<String> getScheduleList(@Body RequestBody body);

    /** uid: the logged-in user. */
    @POST("getStudyPageData")
    Observable<String> getStudyPageData(@Query("uid") String uid);

    @POST("getSubCourseList")
    Observable<String> getSubCourseList(@Body RequestBody body);

    @POST("getSubjectiveIndexData")
    Observable<String> getSubjectiveIndexData();

    @POST("getSubjectivityHistoryTopicList")
    Observable<String> getSubjectivityHistoryTopicList(@Body RequestBody body);

    @POST("getSubjectivityTopicList")
    Observable<String> getSubjectivityTopicList(@Body RequestBody body);

    @POST("getTopicNote")
    Observable<String> getTopicNote(@Body RequestBody body);

    /** uid: the logged-in user; id: the video (lesson) id. */
    @POST("getVideoCourseDetails")
    Observable<String> getVideoCourseDetails(@Query("uid") String uid, @Query("id") String id);

    @POST("getVideoCourseList")
    Observable<String> getVideoCourseList(@Body RequestBody body);

    @POST("getWalletInfo")
    Observable<String> getWalletInfo(@Body RequestBody body);

    @POST("getWithdrawList")
    Observable<String> getWithdrawList(@Body RequestBody body);

    @POST("historyExamAnalysis")
    Observable<String> historyExamAnalysis(@Body RequestBody body);

    /**
     * Disposing the subscription, as BasePresenter.detach does, cancels the OkHttp call, so the
     * request may be cut off and its reply is dropped.
     */
    @POST("historyExamOver")
    Observable<String> historyExamOver(@Body RequestBody body);

    @POST("historyExamRecord")
    Observable<String> historyExamRecord(@Body RequestBody body);

    @POST("historyExamResult")
    Observable<String> historyExamResult(@Body RequestBody body);

    @POST("infoList")
    Observable<String> infoList(@Body RequestBody body);

    @POST("investigate")
    Observable<String> investigate(@Body RequestBody body);

    @POST("investigateOver")
    Observable<String> investigateOver(@Body RequestBody body);

    /**
     * The URL path is the annotation string, not the Java name, so it keeps the underscore: base
     * URL + "is_collect".
     */
    @POST("is_collect")
    Observable<String> is_collect(@Body RequestBody body);

    @POST("lawSearch")
    Observable<String> lawSearch(@Body RequestBody body);

    @POST("login")
    Observable<String> login(@Body RequestBody body);

    /**
     * The relative path resolves against the base URL, so a base ending in .../api/ posts to
     * .../api/mockOver; Retrofit rejects a base URL that does not end in '/'.
     */
    @POST("mockOver")
    Observable<String> mockOver(@Body RequestBody body);

    @POST("mockResult")
    Observable<String> mockResult(@Body RequestBody body);

    @POST("mockTest")
    Observable<String> mockTest(@Body RequestBody body);

    @POST("myExamRecords")
    Observable<String> myExamRecords(@Body RequestBody body);

    @POST("myIntegral")
    Observable<String> myIntegral(@Body RequestBody body);

    @POST("myObjectiveLibrary")
    Observable<String> myObjectiveLibrary(@Body RequestBody body);

    @POST("myObjectiveLibraryQuestion")
    Observable<String> myObjectiveLibraryQuestion(@Body RequestBody body);

    @POST("objectiveAddNote")
    Observable<String> objectiveAddNote(@Body RequestBody body);

    @POST("objectiveCategory")
    Observable<String> objectiveCategory(@Body RequestBody body);

    @POST("objectiveContinueExcise")
    Observable<String> objectiveContinueExcise(@Body RequestBody body);

    @POST("objectiveExamPaper")
    Observable<String> objectiveExamPaper(@Body RequestBody body);

    /**
     * The request executes on the subscribing thread, which BasePresenter.addTask sets to the io
     * scheduler, keeping it off the main thread.
     */
    @POST("objectiveExcise")
    Observable<String> objectiveExcise(@Body RequestBody body);

    @POST("objectiveExciseAnalysis")
    Observable<String> objectiveExciseAnalysis(@Body RequestBody body);

    @POST("objectiveExciseResult")
    Observable<String> objectiveExciseResult(@Body RequestBody body);

    @POST("objectiveGetNote")
    Observable<String> objectiveGetNote(@Body RequestBody body);

    /**
     * An Observable obtained before setBaseUrl keeps the old base URL, because setBaseUrl only
     * drops the cached service.
     */
    @POST("objectiveHistoryExamList")
    Observable<String> objectiveHistoryExamList(@Body RequestBody body);

    @POST("objectiveStart")
    Observable<String> objectiveStart(@Body RequestBody body);

    @POST("paperExamAnalysis")
    Observable<String> paperExamAnalysis(@Body RequestBody body);

    @POST("paperExamOver")
    Observable<String> paperExamOver(@Body RequestBody body);

    @POST("papers_list")
    Observable<String> papers_list();

    @POST("payCoupon")
    Observable<String> payCoupon(@Body RequestBody body);

    @POST("register")
    Observable<String> register(@Body RequestBody body);

    @POST("retrievePassword")
    Observable<String> retrievePassword(@Body RequestBody body);

    @POST("sendSMS")
    Observable<String> sendSMS(@Body RequestBody body);

    @POST("sign")
    Observable<String> sign(@Body RequestBody body);

    @POST("simExamPaper")
    Observable<String> simExamPaper(@Body RequestBody body);

    @POST("startMatch")
    Observable<String> startMatch(@Body RequestBody body);

    /**
     * Takes no arguments, so like getHomeData it posts an empty body.
     */
    @POST("subjectiveHistoryExamList")
    Observable<String> subjectiveHistoryExamList();

    @POST("topic_detail")
    Observable<String> topic_detail(@Body RequestBody body);

    @POST("topic_history_detail")
    Observable<String> topic_history_detail(@Body RequestBody body);

    /**
     * A null value in the params map is left out of the JSON, since a plain new Gson() skips
     * nulls, so the server sees the key as absent.
     */
    @POST("updatePassword")
    Observable<String> updatePassword(@Body RequestBody body);

    /** The image file travels as the multipart form field "files". */
    @Multipart
    @POST("uploadImage")
    Observable<String> uploadImage(@Part MultipartBody.Part file);

    @POST("userForm")
    Observable<String> userForm(@Body RequestBody body);

    @POST("userIndex")
    Observable<String> userIndex(@Body RequestBody body);

    /**
     * Fields go out in map order: JSONReqParams keeps insertion order with a LinkedHashMap, while
     * createRequestBody keeps the order of whatever map it is given.
     */
    @POST("withdrawMoney")
    Observable<String> withdrawMoney(@Body RequestBody body);
}
