/*
 * Read-only user settings record: profile names, picture, contact data, birthday, country, sex,
 * three verification flags, and two lists of btnIdx/btnName entries. No setter or constructor
 * assigns the fields, so the shown code only reads values that something outside the class filled
 * in.
 */
package com.cyvono.wogogo.GsonBean2;

import java.util.List;

public class GetUsrSetup {

    private String usrName;
    /**
     * Holds the first name given at registration; ApiTest expects "Amy" here after registering Amy
     * Lee.
     */
    private String userNameFirst;
    private String usrPic;
    private String email;
    private String birthday;
    private String country;
    private String phoneNumber;
    private String phoneArea;
    private String sex;
    private String uniqeAct;
    /**
     * ApiTest requires each of the three verify flags to read "1" once the email, phone and
     * passport checks are done.
     */
    private String mailVerify;
    private String phoneVerify;
    private String passportVerify;
    private List<LocalBean> local;
    private List<LangBean> lang;

    public String getUsrName() {
        return usrName;
    }

    public String getUserNameFirst() {
        return userNameFirst;
    }

    public String getUsrPic() {
        return usrPic;
    }

    public String getEmail() {
        return email;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCountry() {
        return country;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPhoneArea() {
        return phoneArea;
    }

    public String getSex() {
        return sex;
    }

    public String getUniqeAct() {
        return uniqeAct;
    }

    public String getMailVerify() {
        return mailVerify;
    }

    public String getPhoneVerify() {
        return phoneVerify;
    }

    public String getPassportVerify() {
        return passportVerify;
    }

    public List<LocalBean> getLocal() {
        return local;
    }

    public List<LangBean> getLang() {
        return lang;
    }

    public static class LocalBean {
        private String btnIdx;
        private String btnName;
    }

    public static class LangBean {
        private String btnIdx;
        private String btnName;
    }
}
