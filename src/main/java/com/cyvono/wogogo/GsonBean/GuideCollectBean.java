/*
 * Holds one guide's summary record as fourteen String fields. Each getter and setter stores and
 * returns the value unchanged. Nothing is validated, converted or defaulted, so every getter
 * returns null until its setter runs, and number-like values such as the scores and the charge
 * stay text.
 */
package com.cyvono.wogogo.GsonBean;

public class GuideCollectBean {

    /**
     * The three TourGuide_Traffic fields are independent slots; no method links them or checks
     * which of them are filled.
     */
    private String TourGuide_Traffic1;

    private String TourGuide_Traffic2;

    private String TourGuide_Traffic3;

    private String User_Name;

    private String User_NameFirst;

    private String User_PIC;

    /**
     * Total_Score, Total_Ratings_Score and Charge are all Strings, so a caller that needs
     * arithmetic must parse them itself and cope with null or non-numeric text.
     */
    private String Total_Score;

    private String Charge;

    private String Langid;

    private String IsFavorites;

    /**
     * Here spedId is a single String, while TourDuideInfoBean keeps a List of SpedIdBean under the
     * same name, so the two shapes cannot be swapped.
     */
    private String spedId;

    private String location;

    private String Total_Ratings_Score;

    private String UserID;

    public String getLangid() {
        return Langid;
    }

    /**
     * The parameter differs from the field only in case, so no this prefix is needed. If the
     * parameter were renamed to Langid, the line would assign the parameter to itself and the
     * field would never change.
     */
    public void setLangid(String langid) {
        Langid = langid;
    }

    public String getSpedId() {
        return spedId;
    }

    public void setSpedId(String spedId) {
        this.spedId = spedId;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getTourGuide_Traffic1() {
        return TourGuide_Traffic1;
    }

    public void setTourGuide_Traffic1(String TourGuide_Traffic1) {
        this.TourGuide_Traffic1 = TourGuide_Traffic1;
    }

    public String getTourGuide_Traffic2() {
        return TourGuide_Traffic2;
    }

    public void setTourGuide_Traffic2(String TourGuide_Traffic2) {
        this.TourGuide_Traffic2 = TourGuide_Traffic2;
    }

    public String getTourGuide_Traffic3() {
        return TourGuide_Traffic3;
    }

    public void setTourGuide_Traffic3(String TourGuide_Traffic3) {
        this.TourGuide_Traffic3 = TourGuide_Traffic3;
    }

    public String getUser_Name() {
        return User_Name;
    }

    public void setUser_Name(String User_Name) {
        this.User_Name = User_Name;
    }

    public String getUser_NameFirst() {
        return User_NameFirst;
    }

    public void setUser_NameFirst(String User_NameFirst) {
        this.User_NameFirst = User_NameFirst;
    }

    public String getTotal_Score() {
        return Total_Score;
    }

    public void setTotal_Score(String Total_Score) {
        this.Total_Score = Total_Score;
    }

    public String getTotal_Ratings_Score() {
        return Total_Ratings_Score;
    }

    public void setTotal_Ratings_Score(String Total_Ratings_Score) {
        this.Total_Ratings_Score = Total_Ratings_Score;
    }

    public String getCharge() {
        return Charge;
    }

    public void setCharge(String Charge) {
        this.Charge = Charge;
    }

    public String getIsFavorites() {
        return IsFavorites;
    }

    public void setIsFavorites(String IsFavorites) {
        this.IsFavorites = IsFavorites;
    }

    public String getUser_PIC() {
        return User_PIC;
    }

    public void setUser_PIC(String User_PIC) {
        this.User_PIC = User_PIC;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }
}
