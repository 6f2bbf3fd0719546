/*
 * Plain event holders: each nested class has a few public, mutable fields that its constructor
 * fills once, and no behaviour of its own, so a receiver tells events apart by class and reads the
 * fields directly. Several constructors take their arguments in a different order from the field
 * declarations, so callers must follow the parameter list and not the field list. Lists,
 * locations, bitmaps and beans are stored by reference and not copied, so later changes made by
 * the sender show up in an event that is still held.
 */
package com.cyvono.wogogo.BaseStructure.RxBusEvent;

import android.graphics.Bitmap;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.cyvono.wogogo.Function.Fragment.ChooseTravelPlan.ChooseTravelPlanAdapter;
import com.cyvono.wogogo.GsonBean.UsrTravelPlanBean;
import com.cyvono.wogogo.Model.TravelDetailModel;

import java.util.ArrayList;

/**
 * event
 */
public class RxBusEvent {

    //合約同意頁面的返回事件
    public static class ContractFragmentBack {

        public boolean agree;

        public ContractFragmentBack(boolean agree) {
            this.agree = agree;
        }
    }

    //優惠卷選擇的返回事件
    public static class CouponBack {

        public String msg;
        public String couponCode;

        public CouponBack(String msg, String couponCode) {
            this.msg = msg;
            this.couponCode = couponCode;
        }
    }

    //聯絡人詳細訊息的返回事件
    public static class ContactDetailFragmentBack {

        public String name;
        public String email;
        public String numberArea;
        public String number;

        public ContactDetailFragmentBack(String name, String email, String numberArea, String number) {
            this.name = name;
            this.email = email;
            this.numberArea = numberArea;
            this.number = number;
        }
    }

    /**
     * 首頁 RecyclerView Item Click Event
     */
    public static class AdapterItemClickEvent {

        /**
         * Row index exactly as the sender gave it; nothing here checks it against any list size.
         */
        public int position;

        public AdapterItemClickEvent(int position) {
            this.position = position;
        }
    }

    /**
     * 搜尋頁 語言選單 Click Event
     */
    public static class RvSearchLangSelectedEvent {

        /**
         * Kept side by side with langIds as the caller passed them; nothing here checks that the
         * two lists have the same size.
         */
        public ArrayList<String> langs;
        public ArrayList<String> langIds;
        public boolean isCheck;

        /**
         * isCheck comes first in the parameters although it is declared last.
         */
        public RvSearchLangSelectedEvent(boolean isCheck,ArrayList<String> langs, ArrayList<String> langIds) {
            this.langs = langs;
            this.langIds = langIds;
            this.isCheck = isCheck;
        }
    }

    /**
     * 跳轉至旅程行程
     */
    public static class ChooseTravelPlanBack {

        public String travelType;
        public ChooseTravelPlanAdapter.TravelPlan travelPlan;

        /**
         * Takes the plan before the type, the reverse of the field declarations.
         */
        public ChooseTravelPlanBack(ChooseTravelPlanAdapter.TravelPlan travelPlan, String travelType) {
            this.travelType = travelType;
            this.travelPlan = travelPlan;
        }
    }

    /**
     * Dialog 上的 Checkbox ===> 全部都取消選取
     */
    public static class popupLangSelectedEvent {

        public boolean isAllCanceled;

        public popupLangSelectedEvent(boolean isAllCanceled) {
            this.isAllCanceled = isAllCanceled;
        }
    }

    /**
     * 搜尋頁 Dialog 地點選單 Click Event
     */
    public static class RvSearchLocationSelectedEvent {

        public String location;
        public String locationId;
        public boolean isCheck;

        /**
         * The flag is the first argument, then the location text, then its id.
         */
        public RvSearchLocationSelectedEvent(boolean isCheck, String location, String locationId) {
            this.location = location;
            this.locationId = locationId;
            this.isCheck = isCheck;
        }

    }

    /**
     * fragment 空白通知事件
     */
    public static class EmptyEvent {
    }

    /**
     * 首頁的嚮導追隨btn click事件
     */
    public static class RvGuideBtnFavoriteClickEvent {

        public int position;
        public String uid;
        public String type;

        public RvGuideBtnFavoriteClickEvent(int position, String uid, String type) {
            this.position = position;
            this.uid = uid;
            this.type = type;
        }
    }

    /**
     * tour detail 的 row click 事件
     */
    public static class AdapterTourListItemClickEvent {

        public int position;
        public String mid;

        public AdapterTourListItemClickEvent(int position,String mid) {
            this.position = position;
            this.mid = mid;
        }
    }

    /**
     * Carries no data; the class alone is the signal, and the empty constructor is its only
     * member.
     */
    public static class UserInfoAPI {

        public UserInfoAPI() {
        }
    }

    /**
     * Detail的Favorite Click Event
     */
    public static class BtnFavoriteClick {

        public String type;
        public String mid;

        public BtnFavoriteClick(String type, String mid) {
            this.type = type;
            this.mid = mid;
        }
    }


    /**
     * 主頁 map mode event bug
     */
    public static class LocationChange {
        public int type;
        public Location location;

        /**
         * type is taken first and location second, the reverse of the field order; the int is
         * stored with no range check.
         */
        public LocationChange(int type ,Location location) {
            this.location = location;
            this.type = type;
        }
    }

    /**
     * 取消訂單的返回事件
     */
    public static class CancelBookingBackEvent {

        public int status;

        public CancelBookingBackEvent(int status) {
            this.status = status;
        }
    }

    /**
     * Expandable List View Order Click
     */
    public static class MapListOrderClick {

        /**
         * Both positions are stored as given, so -1 or an out-of-range value passes through
         * unchanged.
         */
        public int groupPos ;
        public int childPos;
        public LatLng latlng;

        public MapListOrderClick(int groupPos, int childPos, LatLng latlng) {
            this.groupPos = groupPos;
            this.childPos = childPos;
            this.latlng = latlng;
        }
    }

    /**
     * Get Travel Detail
     */
    public static class TripDetailBack {

        public TravelDetailModel travelDetailModel;

        public TripDetailBack(TravelDetailModel travelDetailModel) {
            this.travelDetailModel = travelDetailModel;
        }
    }

    /**
     * Change Travel Type and Back
     */
    public static class ChoosePlanBack {

        public String travelType;
        public UsrTravelPlanBean travelBean;

        /**
         * Same argument order as ChooseTravelPlanBack, but it carries a UsrTravelPlanBean instead
         * of an adapter plan.
         */
        public ChoosePlanBack(UsrTravelPlanBean travelBean, String travelType) {
            this.travelType = travelType;
            this.travelBean = travelBean;
        }
    }

    /**
     * Holds the Bitmap by reference; nothing here copies or recycles it, so every holder of the
     * event shares the same pixels.
     */
    public static class WebUriToBitmap{

        public Bitmap bitmap;

        public WebUriToBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }

    /**
     * Search filter view click event
     */
    public static class FilterViewClickEvent{

        public String searchName;
        /**
         * Stored as passed, so a null or empty list reaches the receiver unchanged.
         */
        public ArrayList<String> bookingStatus;

        public FilterViewClickEvent(String searchName, ArrayList<String> bookingStatus) {
            this.searchName = searchName;
            this.bookingStatus = bookingStatus;
        }
    }
}
