/*
 * Persists the current user's session, profile, filter choices and assorted markers as key/value
 * pairs through SPUtils, with one fixed key for each save/get pair. A single instance, created on
 * first use with the application context, serves all callers. Getters hand SPUtils.get a default
 * of "" for strings, -1 for ints and false for the vip flag, then cast the result back to that
 * type. Two bulk removers, clearLoginData and clearScreenData, each drop a fixed set of keys.
 * isLogin reads only gg_token.
 */
package com.galririo.app.common.config.user;

import android.content.Context;

import com.galririo.app.common.utils.SPUtils;
import com.galririo.app.work.MyApplication;

public class UserManager {

    /**
     * Set on the first getInstance call and reused afterwards, so every read and write goes
     * through the one context captured then.
     */
    private static UserManager INSTANCE;
    private Context mContext;
    private UserManager(Context context) {
        mContext = context;
    }

    public static UserManager getInstance() {
        if (INSTANCE == null) {
            // MyApplication.getContext() must already return a usable context the first time this
            // runs, because the instance keeps that context for the life of the process.
            INSTANCE = new UserManager(MyApplication.getContext());
        }
        return INSTANCE;
    }

    /**
     * Writes gg_token, the key isLogin checks, so a non-empty ggToken here makes the user count as
     * logged in; the six-argument overload delegates to this one.
     */
    public void saveLoginData(String phone, String token, String uid, String ggToken) {
        SPUtils.put(mContext, "ic_phone", phone);
        SPUtils.put(mContext, "gg_token", ggToken);
        SPUtils.put(mContext, "token", token);
        SPUtils.put(mContext, "uid", uid);
    }

    /**
     * Writes only phone and token; gg_token and uid keep any earlier values, so this call alone
     * never changes what isLogin returns.
     */
    public void saveLoginData(String phone, String token) {

        SPUtils.put(mContext, "ic_phone", phone);
        SPUtils.put(mContext, "token", token);
    }

    public void saveMemberType(int memberType) {
        SPUtils.put(mContext, "member_type", memberType);
    }

    public int getMemberType() {
        // The cast unboxes the stored object as an Integer; -1 is the default handed to
        // SPUtils.get, and a value of another type under member_type would throw
        // ClassCastException.
        return (int) SPUtils.get(mContext, "member_type", -1);
    }

    /**
     * Profile fields are written after the core login fields; nickName and my_headImg share keys
     * with clearLoginData.
     */
    public void saveLoginData(String phone, String token, String uid, String nickName, String ggToken, String headImg) {
        saveLoginData(phone, token, uid, ggToken);
        saveNickName(nickName);
        saveMyHeadImg(headImg);
    }

    /**
     * Removing gg_token is what turns isLogin false. uid, member_type, vip, msg_id, the safe_
     * values, hx_login and the store and filter keys are not in this list and stay stored.
     */
    public void clearLoginData() {
        SPUtils.remove(mContext,"token");
        SPUtils.remove(mContext,"gg_token");
        SPUtils.remove(mContext,"ic_phone");
        SPUtils.remove(mContext,"isNow");
        SPUtils.remove(mContext,"my_headImg");
        SPUtils.remove(mContext,"nickName");
    }

    /**
     * Clears every filter key set by saveHeightMin through saveCarId; new filter keys must be
     * added here too. The profile's "nickName" is kept.
     */
    public void clearScreenData() {
        SPUtils.remove(mContext,"heightMin");
        SPUtils.remove(mContext,"heightMax");
        SPUtils.remove(mContext,"ageMin");
        SPUtils.remove(mContext,"ageMax");
        SPUtils.remove(mContext,"incomeId");
        SPUtils.remove(mContext,"incomeName");
        SPUtils.remove(mContext,"city");
        SPUtils.remove(mContext,"cityId");
        SPUtils.remove(mContext,"school");
        SPUtils.remove(mContext,"schoolId");
        SPUtils.remove(mContext,"constellation");
        SPUtils.remove(mContext,"constellationId");
        SPUtils.remove(mContext,"auth");
        SPUtils.remove(mContext,"authId");
        SPUtils.remove(mContext,"house");
        SPUtils.remove(mContext,"houseId");
        SPUtils.remove(mContext,"car");
        SPUtils.remove(mContext,"carId");
    }

    public void saveLatestMsgId(int msg_id) {
        SPUtils.put(mContext, "msg_id", msg_id);
    }

    public int getLatestMsgId() {
        // Uses the same cast and -1 default as getMemberType, read from msg_id.
        return (int) SPUtils.get(mContext, "msg_id", -1);
    }

    public String getPhone() {
        return (String) SPUtils.get(mContext, "ic_phone", "");
    }

    public void saveToken(String token) {
        SPUtils.put(mContext, "token", token);
    }

    public String getToken() {
        return (String) SPUtils.get(mContext, "token", "");
    }

    public String getGgToken(){
        return (String) SPUtils.get(mContext, "gg_token", "");
    }

    /**
     * Writes uid alone; no method in this class removes uid.
     */
    public void saveUid(String uid) {
        SPUtils.put(mContext, "uid", uid);
    }

    public String getUid() {
        return (String) SPUtils.get(mContext, "uid", "");
    }

    public boolean isLogin() {
        // Login state rests on gg_token alone, not on token. Example: if only saveLoginData(phone,
        // token) was ever called, getGgToken yields the default "" whose length is 0, so this
        // returns false.
        return !(0 == getGgToken().length());
    }

    public void saveNickName(String nickName) {
        SPUtils.put(mContext, "nickName", nickName);
    }

    public String getNickName() {
        return (String) SPUtils.get(mContext, "nickName", "");
    }

    /**
     * safe_iv and its partner safe_key are written independently; getIv and getKey each return ""
     * when their key was never saved.
     */
    public void saveIv(String iv) {
        SPUtils.put(mContext, "safe_iv", iv);
    }

    public String getIv() {
        return (String) SPUtils.get(mContext, "safe_iv", "");
    }

    public void saveKey(String key) {
        SPUtils.put(mContext, "safe_key", key);
    }
    public void saveID(String id) {
        SPUtils.put(mContext, "id", id);
    }
    public String getID() {
        return (String) SPUtils.get(mContext, "id", "");
    }

    /**
     * isNow is one of the keys clearLoginData removes, so it is reset on logout, while hx_login,
     * saved next, is kept.
     */
    public void saveIsNow(String isNow) {
        SPUtils.put(mContext, "isNow", isNow);
    }
    public void saveHXLogin(String hxLogin) {
        SPUtils.put(mContext, "hx_login", hxLogin);
    }
    public String getIsNow() {
        return (String) SPUtils.get(mContext, "isNow", "");
    }

    public String getHXLogin() {
        return (String) SPUtils.get(mContext, "hx_login", "");
    }

    public String getKey() {
        return (String) SPUtils.get(mContext, "safe_key", "");
    }

    /**
     * store_id and store_name are removed by neither clear method and persist until overwritten.
     */
    public void saveStoreId(String id) {
        SPUtils.put(mContext, "store_id", id);
    }

    public String getStoreId() {
        return (String) SPUtils.get(mContext, "store_id", "");
    }

    public void saveStoreName(String name) {
        SPUtils.put(mContext, "store_name", name);
    }

    public String getStoreName() {
        return (String) SPUtils.get(mContext, "store_name", "");
    }

    public void saveMyHeadImg(String headImg){
        SPUtils.put(mContext, "my_headImg", headImg);
    }

    public  String getMyHeadImg(){
        return (String) SPUtils.get(mContext, "my_headImg", "");
    }

    /**
     * Filter bounds are stored as strings, so a caller comparing heights or ages must parse them;
     * an unset bound reads back as "".
     */
    public void saveHeightMin(String heightMin){
        SPUtils.put(mContext, "heightMin", heightMin);

    }

    public String getHeightMin(){
        return (String) SPUtils.get(mContext, "heightMin", "");
    }

    public void saveHeightMax(String heightMax){
        SPUtils.put(mContext, "heightMax", heightMax);

    }

    public String getHeightMax(){
        return (String) SPUtils.get(mContext, "heightMax", "");
    }

    public void saveAgeMin(String ageMin){
        SPUtils.put(mContext, "ageMin", ageMin);
    }

    public String getAgeMin(){
        return (String) SPUtils.get(mContext, "ageMin", "");
    }

    public void saveAgeMax(String ageMax){
        SPUtils.put(mContext, "ageMax", ageMax);
    }

    public String getAgeMax(){
        return (String) SPUtils.get(mContext, "ageMax", "");
    }

    /**
     * Each filter choice is kept as a separate id key and display key; saving one never updates
     * its partner, so both must be written to stay consistent.
     */
    public void saveIncomeId(String incomeId){
        SPUtils.put(mContext, "incomeId", incomeId);
    }

    public String getIncomeId(){
        return (String) SPUtils.get(mContext, "incomeId", "");
    }

    public void saveIncomeName(String incomeName){
        SPUtils.put(mContext, "incomeName", incomeName);
    }

    public String getIncomeName(){
        return (String) SPUtils.get(mContext, "incomeName", "");
    }

    public void saveCity(String city){
        SPUtils.put(mContext, "city", city);
    }

    public String getCity(){
        return (String) SPUtils.get(mContext, "city", "");
    }

    public void saveCityId(String cityId){
        SPUtils.put(mContext, "cityId", cityId);
    }

    public String getCityId(){
        return (String) SPUtils.get(mContext, "cityId", "");
    }

    public void saveSchool(String school){
        SPUtils.put(mContext, "school", school);
    }

    public String getSchool(){
        return (String) SPUtils.get(mContext, "school", "");
    }

    public void saveSchoolId(String schoolId){
        SPUtils.put(mContext, "schoolId", schoolId);
    }

    public String getSchoolId(){
        return (String) SPUtils.get(mContext, "schoolId", "");
    }

    public void saveConstellation(String constellation){
        SPUtils.put(mContext, "constellation", constellation);
    }

    public String getConstellation(){
        return (String) SPUtils.get(mContext, "constellation", "");
    }

    public void saveConstellationId(String constellationId){
        SPUtils.put(mContext, "constellationId", constellationId);
    }

    public String getConstellationId(){
        return (String) SPUtils.get(mContext, "constellationId", "");
    }

    public void saveAuth(String auth){
        SPUtils.put(mContext, "auth", auth);
    }

    public String getAuth(){
        return (String) SPUtils.get(mContext, "auth", "");
    }

    public void saveAuthId(String authId){
        SPUtils.put(mContext, "authId", authId);
    }

    public String getAuthId(){
        return (String) SPUtils.get(mContext, "authId", "");
    }

    public void saveHouse(String house){
        SPUtils.put(mContext, "house", house);
    }

    public String getHouse(){
        return (String) SPUtils.get(mContext, "house", "");
    }

    public void saveHouseId(String houseId){
        SPUtils.put(mContext, "houseId", houseId);
    }

    public String getHouseId(){
        return (String) SPUtils.get(mContext, "houseId", "");
    }

    public void saveCar(String car){
        SPUtils.put(mContext, "car", car);
    }

    public String getCar(){
        return (String) SPUtils.get(mContext, "car", "");
    }

    public void saveCarId(String carId){
        SPUtils.put(mContext, "carId", carId);
    }

    public String getCarId(){
        return (String) SPUtils.get(mContext, "carId", "");
    }

    public void saveMeVip(boolean is_vip){
        // Stored as a boolean under vip; getMeVip's cast needs the value to stay a Boolean, and
        // clearLoginData does not remove it.
        SPUtils.put(mContext, "vip", is_vip);
    }

    public boolean getMeVip(){
        return (boolean) SPUtils.get(mContext, "vip", false);
    }

    public void saveHeartTime(String time){
        // heartTime and visitTime are plain strings with no format check, and neither clear method
        // removes them.
        SPUtils.put(mContext, "heartTime", time);
    }

    public String getHeartTime(){
        return (String) SPUtils.get(mContext, "heartTime", "");
    }

    public void saveVisitTime(String time){
        SPUtils.put(mContext, "visitTime", time);
    }

    public String getVisitTime(){
        return (String) SPUtils.get(mContext, "visitTime", "");
    }
}
