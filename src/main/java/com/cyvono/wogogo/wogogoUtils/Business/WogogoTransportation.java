/*
 * Wraps a transportation id and turns it into a localized display label.
 */
package com.cyvono.wogogo.wogogoUtils.Business;

import android.content.Context;

import com.cyvono.wogogo.R;

public class WogogoTransportation {
    private String trafficId;

    public WogogoTransportation(String trafficId) {
        this.trafficId = trafficId;
    }

    /**
     * The context supplies the string resources. Ids other than "1", "2" and "3" return an empty
     * string.
     */
    public String getDisplayName(Context context) {
        String displayTransportation = "";

        // A switch on a String throws NullPointerException when trafficId is null.
        switch (trafficId) {
            case "1": //旅導
                displayTransportation = context.getString(R.string.common_transport_tour_guide);
                break;
            case "2": //司導
                displayTransportation = context.getString(R.string.common_transport_driver_guide);
                break;
            case "3": //導遊兼司機
                displayTransportation = context.getString(R.string.common_transport_guide_chauffeur);
                break;
        }

        return displayTransportation;
    }
}
