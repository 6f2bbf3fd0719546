/*
 * Holds one guide's profile: identity and picture, country, free text such as about, slogan,
 * refund and charge, three traffic entries, a favourite flag and two scores, all as strings, plus
 * six lists. Four lists hold the small nested bean types defined at the end, and two hold plain
 * strings. Every field has a plain getter and setter with no checks, so any value, null included,
 * is stored as given.
 */
package com.cyvono.wogogo.GsonBean;

import java.io.Serializable;
import java.util.List;

public class GetGuideInfoBean implements Serializable{

    private String usrId;
    private String firstName;
    private String usrPic;
    private String country;
    private String uniqeAct;
    private String lastName;
    /**
     * Three fixed slots rather than a list, so a fourth traffic entry has no field to go in.
     */
    private String traffic1;
    private String traffic2;
    private String traffic3;
    private String refund;
    private String charge;
    private String about;
    private String slogan;
    private String office;
    /**
     * isFavor is text, not a boolean, matching ChkTripViewFavorBean but not the int IsFavorites in
     * GetGuideLocationBean.
     */
    private String isFavor;
    /**
     * totalScore and totalAverage are strings too; parse them before any arithmetic, and expect a
     * parse failure when the text isn't numeric.
     */
    private String totalScore;
    private String totalAverage;
    /**
     * Until its setter runs each list field is null, not empty, so readers must check for null
     * before iterating.
     */
    private List<BlockDateBean> blockDate;
    private List<GuideImagesBean> guideImages;
    private List<TravelBean> travel;
    /**
     * lang and local hold plain strings, with no nested bean type around each element.
     */
    private List<String> lang;
    private List<String> local;
    private List<SpecBean> spec;

    public String getUsrId() {
        return usrId;
    }

    public void setUsrId(String usrId) {
        this.usrId = usrId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getUsrPic() {
        return usrPic;
    }

    public void setUsrPic(String usrPic) {
        this.usrPic = usrPic;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getUniqeAct() {
        return uniqeAct;
    }

    public void setUniqeAct(String uniqeAct) {
        this.uniqeAct = uniqeAct;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getTraffic1() {
        return traffic1;
    }

    public void setTraffic1(String traffic1) {
        this.traffic1 = traffic1;
    }

    public String getTraffic2() {
        return traffic2;
    }

    public void setTraffic2(String traffic2) {
        this.traffic2 = traffic2;
    }

    public String getTraffic3() {
        return traffic3;
    }

    public void setTraffic3(String traffic3) {
        this.traffic3 = traffic3;
    }

    public String getRefund() {
        return refund;
    }

    public void setRefund(String refund) {
        this.refund = refund;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getOffice() {
        return office;
    }

    public void setOffice(String office) {
        this.office = office;
    }

    public String getIsFavor() {
        return isFavor;
    }

    public void setIsFavor(String isFavor) {
        this.isFavor = isFavor;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getTotalAverage() {
        return totalAverage;
    }

    public void setTotalAverage(String totalAverage) {
        this.totalAverage = totalAverage;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by every holder of this
     * bean; the list setters likewise keep the caller's list, not a copy.
     */
    public List<BlockDateBean> getBlockDate() {
        return blockDate;
    }

    public void setBlockDate(List<BlockDateBean> blockDate) {
        this.blockDate = blockDate;
    }

    public List<GuideImagesBean> getGuideImages() {
        return guideImages;
    }

    public void setGuideImages(List<GuideImagesBean> guideImages) {
        this.guideImages = guideImages;
    }

    public List<TravelBean> getTravel() {
        return travel;
    }

    public void setTravel(List<TravelBean> travel) {
        this.travel = travel;
    }

    public List<String> getLang() {
        return lang;
    }

    public void setLang(List<String> lang) {
        this.lang = lang;
    }

    public List<String> getLocal() {
        return local;
    }

    public void setLocal(List<String> local) {
        this.local = local;
    }

    public List<SpecBean> getSpec() {
        return spec;
    }

    public void setSpec(List<SpecBean> spec) {
        this.spec = spec;
    }

    /**
     * Static nested so it can be created without an outer GetGuideInfoBean; each element carries a
     * single dates string.
     */
    public static class BlockDateBean {

        private String dates;

        public String getDates() {
            return dates;
        }

        public void setDates(String dates) {
            this.dates = dates;
        }
    }

    /**
     * One element per image, given as a single imgUrl string.
     */
    public static class GuideImagesBean {

        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }

    /**
     * One trip per element; mid and tripday are strings here, unlike the int mid and trip_day in
     * GetMyTravelPlanBean.ArrBean, so copying between the two needs conversion.
     */
    public static class TravelBean {

        private String mid;
        private String tripname;
        private String tripimg;
        private String tripday;

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getTripname() {
            return tripname;
        }

        public void setTripname(String tripname) {
            this.tripname = tripname;
        }

        public String getTripimg() {
            return tripimg;
        }

        public void setTripimg(String tripimg) {
            this.tripimg = tripimg;
        }

        public String getTripday() {
            return tripday;
        }

        public void setTripday(String tripday) {
            this.tripday = tripday;
        }
    }

    /**
     * Wraps only a specId string, so the spec list is in effect a list of ids.
     */
    public static class SpecBean {

        private String specId;

        public String getSpecId() {
            return specId;
        }

        public void setSpecId(String specId) {
            this.specId = specId;
        }
    }
}
