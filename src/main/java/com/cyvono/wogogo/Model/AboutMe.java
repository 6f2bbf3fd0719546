/*
 * Gives the app one shared access point to the logged-in user's stored profile: login type, social
 * account, contact details, tokens, guide travel modes and verification state. It keeps no fields
 * of its own. Each setter writes one key into the LoginUserInfoSP store, and the matching getter
 * reads that same key back, so values last as long as that store keeps them. Getters fall back to
 * an empty string, false or 0 when a key has nothing stored, and clearData passes a single clear
 * request to that store.
 */
package com.cyvono.wogogo.Model;

import com.cyvono.wogogo.BaseStructure.Utils.SharedPreferences.LoginUserInfoSP;

public class AboutMe {
    /**
     * Built eagerly when the class loads, so getInstance never returns null and needs no locking;
     * the private constructor below keeps this the only instance.
     */
    private static AboutMe ourInstance = new AboutMe();

    public static AboutMe getInstance() {
        return ourInstance;
    }

    private AboutMe() {

    }

    /**
     * Delegates to the store's clear(); once keys are gone, every getter here returns its default,
     * e.g. getVerifiedCount() gives 0 and isAllVerified() gives false.
     */
    public void clearData() {
        LoginUserInfoSP.getInstances().clear();
    }

    /**
     * Each setter and its getter must use the identical key string; if one side is renamed, the
     * getter silently returns its default instead of the saved value.
     */
    public void setLoginType(String loginType) {
        LoginUserInfoSP.getInstances().setString("loginType", loginType);
    }

    public void setSocialName(String socialName) {
        LoginUserInfoSP.getInstances().setString("social_name", socialName);
    }

    public void setSocialId(String socialId) {
		LoginUserInfoSP.getInstances().setString("social_id", socialId);
	}

	public void setEmail(String email) {
        LoginUserInfoSP.getInstances().setString("user_email", email);
    }

    public void setGender(String gender) {
        LoginUserInfoSP.getInstances().setString("gender", gender);
    }

    /**
     * Stored under "token", a different key from setAccessToken's "access_token", so the two
     * values are kept apart.
     */
    public void setToken(String token) {
        LoginUserInfoSP.getInstances().setString("token", token);
    }

    public void setSysAccount(String sysAccount) {
        LoginUserInfoSP.getInstances().setString("sysAccount", sysAccount);
    }

    public void setBirthday(String birthday) {
        LoginUserInfoSP.getInstances().setString("birthday", birthday);
    }

    public void setCountry(String country) {
        LoginUserInfoSP.getInstances().setString("country", country);
    }

    public void setPhoneArea(String phoneArea) {
		LoginUserInfoSP.getInstances().setString("phone_area", phoneArea);
	}

	public void setUserName(String userName) {
        LoginUserInfoSP.getInstances().setString("user_name", userName);
    }

	public void setUserPic(String userPic) {
		LoginUserInfoSP.getInstances().setString("user_pic", userPic);
	}

	public void setPhoneNumber(String phone_Number) {
		LoginUserInfoSP.getInstances().setString("phone_number", phone_Number);
	}

	public void setUserNameFirst(String userNameFirst) {
		LoginUserInfoSP.getInstances().setString("user_name_first",userNameFirst);
	}

	/**
	 * Key names differ from method names: this writes "walker", read back by isGuideWalkTraffic();
	 * the driver and driving setters below pair with isGuideDriverTraffic() and
	 * isGuideDrivingTraffic() the same way.
	 */
	public void setWalkTraffic(boolean walkTraffic) {
		LoginUserInfoSP.getInstances().setBoolean("walker", walkTraffic);
	}

	public void setDriverTraffic(boolean driverTraffic) {
		LoginUserInfoSP.getInstances().setBoolean("driver", driverTraffic);
	}

	/**
	 * Writes "with_driving", which is distinct from the "driver" key set just above; swapping them
	 * would flip the two guide options.
	 */
	public void setDrivingTraffic(boolean drivingTraffic) {
		LoginUserInfoSP.getInstances().setBoolean("with_driving",drivingTraffic);
	}

	public void setTourId(String tourId) {
		LoginUserInfoSP.getInstances().setString("tour_id", tourId);
	}

	public void setPicDomainName(String picDomainName) {
		LoginUserInfoSP.getInstances().setString("base_api_load_pic", picDomainName);
	}

	/**
	 * Stored as its own flag: nothing in this class derives it from the email, phone or passport
	 * flags or from the verified count, so callers must keep them consistent.
	 */
	public void setIsAllVerified(boolean isAllVerified){
		LoginUserInfoSP.getInstances().setBoolean("is_all_verified",isAllVerified);
	}

	/**
	 * The key "Email_verified" has a capital E, and isEmailVerified() reads it with the same
	 * casing; keys are matched exactly.
	 */
	public void setIsEmailVerified(boolean isEmailVerified){
		LoginUserInfoSP.getInstances().setBoolean("Email_verified",isEmailVerified);
	}

	public void setIsPhoneVerified(boolean isPhoneVerified){
		LoginUserInfoSP.getInstances().setBoolean("phone_verified",isPhoneVerified);
	}

	public void setIsPassportVerified(boolean isPassportVerified){
		LoginUserInfoSP.getInstances().setBoolean("passport_verified",isPassportVerified);
	}

	public void setVerifiedCount(int verifiedCount){
		LoginUserInfoSP.getInstances().setInt("count_verified",verifiedCount);
	}

	public void setAccessToken(String accessToken){
		LoginUserInfoSP.getInstances().setString("access_token",accessToken);
	}

	public void setTokenType(String tokenType){
		LoginUserInfoSP.getInstances().setString("token_type", tokenType);
	}

	public String getTokenType(){
		return LoginUserInfoSP.getInstances().getString("token_type", "");
	}

    public String getAccessToken() {
        return LoginUserInfoSP.getInstances().getString("access_token", "");
    }

    public String getLoginType() {
        return LoginUserInfoSP.getInstances().getString("loginType", "");
    }

    public String getSocialName() {
        return LoginUserInfoSP.getInstances().getString("social_name", "");
    }

    public String getSocialId() {
		return LoginUserInfoSP.getInstances().getString("social_id", "");
	}

    public String getGender() {
        return LoginUserInfoSP.getInstances().getString("gender", "");
    }

    public String getBirthday() {
        return LoginUserInfoSP.getInstances().getString("birthday", "");
    }

    public String getCountry() {
        return LoginUserInfoSP.getInstances().getString("country", "");
    }

    public String getEmail() {
        return LoginUserInfoSP.getInstances().getString("user_email", "");
    }

    public String getToken() {
        return LoginUserInfoSP.getInstances().getString("token", "");
    }

    public String getSysAccount() {
        return LoginUserInfoSP.getInstances().getString("sysAccount", "");
    }

    public String getPhoneArea() {
        return LoginUserInfoSP.getInstances().getString("phone_area", "");
    }

    public String getUserName() {
        return LoginUserInfoSP.getInstances().getString("user_name", "");
    }

	public String getUserPic() {
		return LoginUserInfoSP.getInstances().getString("user_pic", "");
	}

    /**
     * Reads "phone_number", the key written by setPhoneNumber() even though the method names
     * differ.
     */
    public String getPhone_Number() {
        return LoginUserInfoSP.getInstances().getString("phone_number", "");
    }

	public String getUserNameFirst() {
		return LoginUserInfoSP.getInstances().getString("user_name_first","");
	}

	public String getTourId() {
		return LoginUserInfoSP.getInstances().getString("tour_id", "");
	}

	public String getPicDomainName() {
		return LoginUserInfoSP.getInstances().getString("base_api_load_pic", "");
	}

	public boolean isGuideWalkTraffic() {
		return LoginUserInfoSP.getInstances().getBoolean("walker", false);
	}

	public boolean isGuideDrivingTraffic() {
		return LoginUserInfoSP.getInstances().getBoolean("with_driving", false);
	}

	public boolean isGuideDriverTraffic() {
		return LoginUserInfoSP.getInstances().getBoolean("driver", false);
	}

	public boolean isAllVerified() {
		return LoginUserInfoSP.getInstances().getBoolean("is_all_verified", false);
	}

	public boolean isEmailVerified() {
		return LoginUserInfoSP.getInstances().getBoolean("Email_verified", false);
	}

	public boolean isPassportVerified() {
		return LoginUserInfoSP.getInstances().getBoolean("passport_verified", false);
	}

	public boolean isPhoneVerified() {
		return LoginUserInfoSP.getInstances().getBoolean("phone_verified", false);
	}

	/**
	 * Defaults to 0 when no count has been stored.
	 */
	public int getVerifiedCount() {
		return LoginUserInfoSP.getInstances().getInt("count_verified", 0);
	}
}
