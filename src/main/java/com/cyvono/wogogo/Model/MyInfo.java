/*
 * Keeps the signed-in user's profile, tokens and verification state in the login-user preference
 * store, plus a few app-wide flags in two other stores, behind a single object. Apart from the
 * password, the getters and setters hold no fields and read or write a preference key on each
 * call, so values survive restarts and all callers see the same data. Lists are stored as Gson
 * JSON strings and parsed again on each read. The three verification setters each rewrite the
 * combined flag and the verified count from the other two stored flags.
 */
package com.cyvono.wogogo.Model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvono.wogogo.BaseStructure.Utils.SharedPreferences.LoginUserInfoSP;
import com.cyvono.wogogo.BaseStructure.Utils.SharedPreferences.SettingSP;
import com.cyvono.wogogo.BaseStructure.Utils.SharedPreferences.WogogoSettingSP;
import com.cyvono.wogogo.BaseStructure.Utils.TLog;
import com.cyvono.wogogo.GsonBean2.CountryCode;
import com.cyvono.wogogo.GsonBean2.GetUsrSetup;
import com.cyvono.wogogo.wogogoUtils.WogogoModel.LangTable;
import com.cyvono.wogogo.wogogoUtils.WogogoModel.LocalTable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MyInfo {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking; password is the only per-instance state.
     */
    private static MyInfo ourInstance = new MyInfo();
    private String password = "";

    public static MyInfo getInstance() {
        return ourInstance;
    }

    private MyInfo() {
    }

    /**
     * Empties the in-memory password and calls clearAll on the login-user store; the picture
     * domain and search flags live in SettingSP and WogogoSettingSP, which this call does not
     * touch.
     */
    public void clearData(){
        password = "";
        LoginUserInfoSP.getInstances().clearAll();
    }

    public void setAccessToken(String val){
        LoginUserInfoSP.getInstances().setString("access_token",val);
    }

    public String getAccessToken(){
        // Returns "" when no token has been stored, so callers should test for emptiness rather
        // than null.
        return LoginUserInfoSP.getInstances().getString("access_token","");
    }

    public void setTokenType(String val){
        LoginUserInfoSP.getInstances().setString("token_type",val);
    }

    public String getTokenType(){
        return LoginUserInfoSP.getInstances().getString("token_type","");
    }

    public void setUsrName(String val){
        LoginUserInfoSP.getInstances().setString("usrName",val);
    }

    public String getUsrName(){
        return LoginUserInfoSP.getInstances().getString("usrName","");
    }

    public void setUsrPic(String val){
        LoginUserInfoSP.getInstances().setString("usrPic",val);
    }

    public String getUsrPic(){
        return LoginUserInfoSP.getInstances().getString("usrPic","");
    }

    public void setEmail(String val){
        LoginUserInfoSP.getInstances().setString("email",val);
    }

    public String getEmail(){
        return LoginUserInfoSP.getInstances().getString("email","");
    }

    public void setBirthday(String val){
        LoginUserInfoSP.getInstances().setString("birthday",val);
    }

    public String getBirthday(){
        return LoginUserInfoSP.getInstances().getString("birthday","");
    }

    public void setCountry(String val){
        LoginUserInfoSP.getInstances().setString("country",val);
    }

    public String getCountry(){
        return LoginUserInfoSP.getInstances().getString("country","");
    }

    public void setPhoneNumber(String val){
        LoginUserInfoSP.getInstances().setString("phoneNumber",val);
    }

    public String getPhoneNumber(){
        return LoginUserInfoSP.getInstances().getString("phoneNumber","");
    }

    public void setSex(String val){
        LoginUserInfoSP.getInstances().setString("sex",val);
    }

    public String getSex(){
        return LoginUserInfoSP.getInstances().getString("sex","");
    }

    public void setPhoneArea(String val){
        LoginUserInfoSP.getInstances().setString("phoneArea",val);
    }

    public String getPhoneArea(){
        return LoginUserInfoSP.getInstances().getString("phoneArea","");
    }

    public void setUserNameFirst(String val){
        LoginUserInfoSP.getInstances().setString("userNameFirst",val);
    }

    public String getUserNameFirst(){
        return LoginUserInfoSP.getInstances().getString("userNameFirst","");
    }

    public void setUniqeAct(String val){
        LoginUserInfoSP.getInstances().setString("uniqeAct",val);
    }

    public String getUniqeAct(){
        return LoginUserInfoSP.getInstances().getString("uniqeAct","");
    }

    /**
     * Each traffic flag is a separate boolean key that reads false until it is first set.
     */
    public void setWalkTraffic(boolean val){
        LoginUserInfoSP.getInstances().setBoolean("walkTraffic",val);
    }

    public boolean isWalkTraffic(){
        return LoginUserInfoSP.getInstances().getBoolean("walkTraffic",false);
    }

    public void setDriverTraffic(boolean val){
        LoginUserInfoSP.getInstances().setBoolean("driverTraffic",val);
    }

    public boolean isDriverTraffic(){
        return LoginUserInfoSP.getInstances().getBoolean("driverTraffic",false);
    }

    public void setDrivingTraffic(boolean val){
        LoginUserInfoSP.getInstances().setBoolean("drivingTraffic",val);
    }

    public boolean isDrivingTraffic(){
        return LoginUserInfoSP.getInstances().getBoolean("drivingTraffic",false);
    }

    /**
     * Held in SettingSP rather than the login-user store, so the clearAll in clearData does not
     * reach it.
     */
    public void setPicDomainName(String val){
        SettingSP.getInstances().setString("picDomainName",val);
    }

    public String getPicDomainName(){
        return SettingSP.getInstances().getString("picDomainName","");
    }

    /**
     * Builds the authorization value as token type, a space, then the access token; for example
     * "Bearer" and "abc" give "Bearer abc". An empty token type yields "" even when an access
     * token is stored.
     */
    public String getAuthToken(){
        if( getTokenType().length() > 0 ){
            return getTokenType() + " " + getAccessToken();
        }else{
            return "";
        }
    }

    // Held in memory only: a stored password could be read back from the device or a backup.
    public void setPassword(String val){
        password = val;
    }

    public String getPassword(){
        return password;
    }

    public void setAccount(String val){
        LoginUserInfoSP.getInstances().setString("account",val);
    }

    public String getAccount(){
        return LoginUserInfoSP.getInstances().getString("account","");
    }

    public void setLoginType(int val){
        LoginUserInfoSP.getInstances().setInt("loginType",val);
    }

    public int getLoginType(){
        // -1 is returned when no login type has ever been saved.
        return LoginUserInfoSP.getInstances().getInt("loginType",-1);
    }

    /**
     * Serialises the whole list to one JSON string under "local", replacing any earlier value; a
     * null list is written as Gson's "null".
     */
    public void setLocalList(List<GetUsrSetup.LocalBean> list){
        Gson gson = new Gson();
        String jsonString = gson.toJson(list);
        LoginUserInfoSP.getInstances().setString("local",jsonString);
    }

    /**
     * Parses the "local" string back, but into LocalTable.LocalData rather than the bean type that
     * was written, so only JSON fields whose names match LocalData fields are filled. The "[]"
     * default gives an empty list when nothing is stored.
     */
    public ArrayList<LocalTable.LocalData> getLocalList(){
        String localData = LoginUserInfoSP.getInstances().getString("local","[]");
        // The anonymous TypeToken subclass keeps the generic element type, which Gson needs to
        // build LocalData objects instead of plain maps.
        Type listType = new TypeToken<ArrayList<LocalTable.LocalData>>(){}.getType();
        Gson gson = new Gson();
        ArrayList<LocalTable.LocalData> user2 = gson.fromJson(localData, listType);
        return user2;
    }

    public void setLangList(List<GetUsrSetup.LangBean> list){
        Gson gson = new Gson();
        String jsonString = gson.toJson(list);
        LoginUserInfoSP.getInstances().setString("lang",jsonString);
    }

    /**
     * Same round trip as getLocalList: written as GetUsrSetup.LangBean, read as
     * LangTable.LangData, with matching happening by field name.
     */
    public ArrayList<LangTable.LangData> getLangList(){
        String langData = LoginUserInfoSP.getInstances().getString("lang","[]");
        Type listType = new TypeToken<ArrayList<LangTable.LangData>>(){}.getType();
        Gson gson = new Gson();
        ArrayList<LangTable.LangData> user2 = gson.fromJson(langData, listType);
        return user2;
    }

    public void setSystemCountryList(List<CountryCode> list){
        Gson gson = new Gson();
        String jsonString = gson.toJson(list);
        LoginUserInfoSP.getInstances().setString("systemCountryList",jsonString);
    }

    /**
     * Written and read with the same CountryCode type, so the JSON round trip keeps every field
     * Gson serialises.
     */
    public ArrayList<CountryCode> getSystemCountryList(){
        String langData = LoginUserInfoSP.getInstances().getString("systemCountryList","[]");
        Type listType = new TypeToken<ArrayList<CountryCode>>(){}.getType();
        Gson gson = new Gson();
        ArrayList<CountryCode> user2 = gson.fromJson(langData, listType);
        return user2;
    }

    // Email Phone Passport 的 驗證總集
    public void setIsAllVerified(boolean val) {
        LoginUserInfoSP.getInstances().setBoolean("is_all_verified", val);

    }
    /**
     * Only the three verification setters below keep this flag in step with the individual flags;
     * writing it directly through setIsAllVerified can leave it out of step.
     */
    public boolean isAllVerified() {
        return LoginUserInfoSP.getInstances().getBoolean("is_all_verified", false);
    }

    /**
     * Reads the two other stored flags first, then combines them with the new value, so the stored
     * aggregate never depends on the old email flag.
     */
    public void setIsEmailVerified(boolean var) {
        boolean isPhoneVerified = isPhoneVerified();
        boolean isPassportVerified = isPassportVerified();

        // For example, phone true, passport true and var false give false here and a count of 2;
        // var true gives true and a count of 3.
        boolean isAllVerified = var && isPhoneVerified && isPassportVerified;

        int count = 0;
        if(var) {
            count++;
        }
        if(isPhoneVerified) {
            count++;
        }
        if(isPassportVerified) {
            count++;
        }

        // All three keys are written by separate calls, so another reader could briefly see the
        // new email flag alongside the old aggregate and count.
        LoginUserInfoSP.getInstances().setBoolean("Email_verified", var);
        setIsAllVerified(isAllVerified);
        setVerifiedCount(count);
    }
    public boolean isEmailVerified() {
        return LoginUserInfoSP.getInstances().getBoolean("Email_verified", false);
    }

    /**
     * Mirrors setIsEmailVerified with the phone flag as the changing value.
     */
    public void setIsPhoneVerified(boolean var) {
        boolean isEmailVerified = isEmailVerified();
        boolean isPassportVerified = isPassportVerified();

        boolean isAllVerified = isEmailVerified && var && isPassportVerified;

        int count = 0;
        if(isEmailVerified) {
            count++;
        }
        if(var) {
            count++;
        }
        if(isPassportVerified) {
            count++;
        }

        LoginUserInfoSP.getInstances().setBoolean("phone_verified", var);
        setIsAllVerified(isAllVerified);
        setVerifiedCount(count);
    }
    public boolean isPhoneVerified() {
        return LoginUserInfoSP.getInstances().getBoolean("phone_verified", false);
    }

    /**
     * Mirrors setIsEmailVerified with the passport flag as the changing value.
     */
    public void setIsPassportVerified(boolean var) {
        boolean isEmailVerified = isEmailVerified();
        boolean isPhoneVerified = isPhoneVerified();

        boolean isAllVerified = isEmailVerified && isPhoneVerified && var;

        int count = 0;
        if(isEmailVerified) {
            count++;
        }
        if(isPhoneVerified) {
            count++;
        }
        if(var) {
            count++;
        }

        LoginUserInfoSP.getInstances().setBoolean("passport_verified", var);
        setIsAllVerified(isAllVerified);
        setVerifiedCount(count);
    }

    public boolean isPassportVerified() {
        return LoginUserInfoSP.getInstances().getBoolean("passport_verified", false);
    }

    /**
     * Ranges 0 to 3 when written by the verification setters; 0 is also what the getter returns
     * before any write.
     */
    public void setVerifiedCount(int count){
        LoginUserInfoSP.getInstances().setInt("count_verified", count);
    }
    public int getVerifiedCount(){
        return LoginUserInfoSP.getInstances().getInt("count_verified", 0);
    }

    public void setIsFirstTimeLogin(boolean isFirstTime) {
        WogogoSettingSP.getInstances().setBoolean("isFirstSearch", isFirstTime);
    }

    /**
     * Defaults to true, so a fresh install or a never-written key counts as a first time; the key
     * name is "isFirstSearch".
     */
    public boolean isFirstTimeLogin() {

        return WogogoSettingSP.getInstances().getBoolean("isFirstSearch", true);
    }

    public void setIsSearching(boolean isSearching)  {
        // Logs every change at error level through TLog before storing it.
        TLog.e("TAG","JJJ ____isSearching____ = "+isSearching);
        WogogoSettingSP.getInstances().setBoolean("isSearching", isSearching);
    }

    public boolean isSearching()  {

        return WogogoSettingSP.getInstances().getBoolean("isSearching", false);
    }
}
