/*
 * Holds one guide's full profile. It keeps text fields for identity, scores, charge, descriptive
 * text and traffic options, plus lists of nested beans for spedId, PerGroup, PerPersion, BlockDate
 * and CarInfo, and two untyped lists. Every accessor only stores or returns a reference. Lists are
 * neither copied nor checked, so a caller that edits a list returned by a getter edits this bean's
 * own list. A list field that was never set is null, and a caller must test for that before
 * iterating. CarInfoBean groups one vehicle's details, mixing text with int fields.
 */
package com.cyvono.wogogo.GsonBean;

import java.util.List;

public class TourDuideInfoBean {

    /**
     * Every String field of GuideCollectBean except spedId appears here with the same name and
     * type. About, uniqeAct, Country and TourGuide_Refund exist only in this class.
     */
    private String location;
    private String UserID;
    private String User_Name;
    private String User_NameFirst;
    private String User_PIC;
    private String Total_Score;
    private String Total_Ratings_Score;
    private String IsFavorites;
    private String Langid;
    private String About;
    private String Charge;
    private String uniqeAct;
    private String Country;
    private String TourGuide_Traffic1;
    private String TourGuide_Traffic2;
    private String TourGuide_Traffic3;
    private String TourGuide_Refund;
    /**
     * An empty list and a null list are different states here. Iterating a list whose setter never
     * ran throws a NullPointerException, while an empty list simply yields nothing.
     */
    private List<SpedIdBean> spedId;
    private List<PerGroupBean> PerGroup;
    private List<PerPersionBean> PerPersion;
    private List<BlockDateBean> BlockDate;
    /**
     * GuideImages and TravelPlan are declared List<?>, so their setters accept a list of any
     * element type. Readers get each element back as Object and must check and cast it. Code
     * holding the returned List<?> cannot add anything to it except null.
     */
    private List<?> GuideImages;
    private List<?> TravelPlan;
    private List<CarInfoBean> CarInfo;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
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

    public String getUser_PIC() {
        return User_PIC;
    }

    public void setUser_PIC(String User_PIC) {
        this.User_PIC = User_PIC;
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

    public String getIsFavorites() {
        return IsFavorites;
    }

    public void setIsFavorites(String IsFavorites) {
        this.IsFavorites = IsFavorites;
    }

    public String getLangid() {
        return Langid;
    }

    public void setLangid(String Langid) {
        this.Langid = Langid;
    }

    public String getAbout() {
        return About;
    }

    public void setAbout(String About) {
        this.About = About;
    }

    public String getCharge() {
        return Charge;
    }

    public void setCharge(String Charge) {
        this.Charge = Charge;
    }

    public String getUniqeAct() {
        return uniqeAct;
    }

    public void setUniqeAct(String uniqeAct) {
        this.uniqeAct = uniqeAct;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String Country) {
        this.Country = Country;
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

    public String getTourGuide_Refund() {
        return TourGuide_Refund;
    }

    public void setTourGuide_Refund(String TourGuide_Refund) {
        this.TourGuide_Refund = TourGuide_Refund;
    }

    public List<SpedIdBean> getSpedId() {
        return spedId;
    }

    public void setSpedId(List<SpedIdBean> spedId) {
        this.spedId = spedId;
    }

    public List<PerGroupBean> getPerGroup() {
        return PerGroup;
    }

    public void setPerGroup(List<PerGroupBean> PerGroup) {
        this.PerGroup = PerGroup;
    }

    public List<PerPersionBean> getPerPersion() {
        return PerPersion;
    }

    public void setPerPersion(List<PerPersionBean> PerPersion) {
        this.PerPersion = PerPersion;
    }

    public List<BlockDateBean> getBlockDate() {
        return BlockDate;
    }

    public void setBlockDate(List<BlockDateBean> BlockDate) {
        this.BlockDate = BlockDate;
    }

    public List<?> getGuideImages() {
        return GuideImages;
    }

    public void setGuideImages(List<?> GuideImages) {
        this.GuideImages = GuideImages;
    }

    public List<?> getTravelPlan() {
        return TravelPlan;
    }

    public void setTravelPlan(List<?> TravelPlan) {
        this.TravelPlan = TravelPlan;
    }

    public List<CarInfoBean> getCarInfo() {
        return CarInfo;
    }

    public void setCarInfo(List<CarInfoBean> CarInfo) {
        this.CarInfo = CarInfo;
    }

    /**
     * SpedIdBean and the next three nested classes each hold one val String and nothing else. They
     * share the same shape but are separate types, so a list of one cannot be assigned where a
     * list of another is expected.
     */
    public static class SpedIdBean {

        private String val;

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }
    }

    /**
     * Same single-val shape as SpedIdBean; the value is stored exactly as given.
     */
    public static class PerGroupBean {

        private String val;

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }
    }

    /**
     * Again one val String with no parsing or checks; the type only marks which list it belongs
     * to.
     */
    public static class PerPersionBean {

        private String val;

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }
    }

    /**
     * Each val is kept as raw text; nothing here parses it or orders the entries, so callers must
     * do that themselves.
     */
    public static class BlockDateBean {

        private String val;

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }
    }

    /**
     * Describes one vehicle with five String fields and six int fields. Only the int fields get a
     * non-null default.
     */
    public static class CarInfoBean {

        private String car_label;
        private String car_name;
        private String car_cc;
        /**
         * These ints default to 0 when never set, so a car_people that was never filled cannot be
         * told apart from an explicit 0.
         */
        private int car_people;
        private int car_year;
        private int car_save;
        private int car_smoke;
        private int car_baggage1;
        private int car_baggage2;
        /**
         * The two image values are separate String slots rather than a list, so an entry with only
         * one image returns null from getCar_img2.
         */
        private String car_img1;
        private String car_img2;

        public String getCar_label() {
            return car_label;
        }

        public void setCar_label(String car_label) {
            this.car_label = car_label;
        }

        public String getCar_name() {
            return car_name;
        }

        public void setCar_name(String car_name) {
            this.car_name = car_name;
        }

        public String getCar_cc() {
            return car_cc;
        }

        public void setCar_cc(String car_cc) {
            this.car_cc = car_cc;
        }

        public int getCar_people() {
            return car_people;
        }

        public void setCar_people(int car_people) {
            this.car_people = car_people;
        }

        public int getCar_year() {
            return car_year;
        }

        public void setCar_year(int car_year) {
            this.car_year = car_year;
        }

        public int getCar_save() {
            return car_save;
        }

        public void setCar_save(int car_save) {
            this.car_save = car_save;
        }

        public int getCar_smoke() {
            return car_smoke;
        }

        public void setCar_smoke(int car_smoke) {
            this.car_smoke = car_smoke;
        }

        public int getCar_baggage1() {
            return car_baggage1;
        }

        public void setCar_baggage1(int car_baggage1) {
            this.car_baggage1 = car_baggage1;
        }

        public int getCar_baggage2() {
            return car_baggage2;
        }

        public void setCar_baggage2(int car_baggage2) {
            this.car_baggage2 = car_baggage2;
        }

        public String getCar_img1() {
            return car_img1;
        }

        public void setCar_img1(String car_img1) {
            this.car_img1 = car_img1;
        }

        public String getCar_img2() {
            return car_img2;
        }

        public void setCar_img2(String car_img2) {
            this.car_img2 = car_img2;
        }
    }
}
