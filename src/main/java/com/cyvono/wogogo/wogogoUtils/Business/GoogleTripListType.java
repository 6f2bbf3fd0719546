/*
 * Maps a trip-list category label to a pipe-separated string of place-type keywords. The label is
 * compared against the localized string resources read through the Context given at construction,
 * so the same label text must come from those resources for a match to happen.
 */
package com.cyvono.wogogo.wogogoUtils.Business;

import android.content.Context;

import com.cyvono.wogogo.R;

public class GoogleTripListType {
    /**
     * Resolves the category label resources on every call, so it must be set before getGoogleType
     * runs.
     */
    Context mContext;


    public GoogleTripListType(Context context) {
        mContext = context;
    }

    /**
     * Compares the argument with each resource label in turn, and the first match decides the
     * result. Both the "all" label and a label that matches nothing return null, so callers cannot
     * tell the two apart. A null argument throws NullPointerException because equals is called on
     * it. For example, the hotel label gives "lodging".
     */
    public String getGoogleType(String strictListType) {
        String googleType = null;
        if (strictListType.equals(mContext.getString(R.string.planning_trip_list_all))) {
            // The "all" category explicitly yields null, the same value as an unmatched label.
            googleType = null;
        } else if (strictListType.equals(mContext.getString(R.string.planning_trip_list_hotel))) {
            googleType = "lodging";
        } else if (strictListType.equals(mContext.getString(R.string.planning_trip_list_landscape))) {
            // Multiple types are joined with "|". Here the landscape label yields four types in
            // one string.
            googleType = "museum|art_gallery|campground|park";
        } else if (strictListType.equals(mContext.getString(R.string.planning_trip_list_restaurant))) {
            googleType = "restaurant|cafe|food|meal_delivery|meal_takeaway|bakery";
        } else if (strictListType.equals(mContext.getString(R.string.planning_trip_list_entertainment))) {
            googleType = "amusement_park|bar|casino|bowling_alley|movie_theater|night_club|zoo|aquarium|beauty_salon|campground|hair_care|movie_rental|rv_park|rv_park";
        } else if (strictListType.equals(mContext.getString(R.string.planning_trip_list_traffic))) {
            googleType = "airport|bus_station|train_station|subway_station|car_rental|taxi_stand";
        } else if (strictListType.equals(mContext.getString(R.string.planning_trip_list_shopping))) {
            googleType = "department_store|shopping_mall|store|book_store|clothing_store|convenience_store|electronics_store|florist|furniture_store|grocery_or_supermarket|hardware_store|jewelry_store|liquor_store|shoe_store";
        } else if (strictListType.equals(mContext.getString(R.string.planning_trip_list_others))) {
            googleType = "bank|city_hall|hospital|church|courthouse|embassy|gym|health|hindu_temple|library|mosque|place_of_worship|police|post_office|school|stadium|university";
        }
        return googleType;
    }
}
