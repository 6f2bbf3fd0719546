/*
 * Fills the Google Maps info window of a marker with its latitude and longitude, keeping the
 * platform's window frame.
 */
package com.cyvono.wogogo.Function.Fragment.PlanningMyTravelPlanMapMode;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.util.Locale;

/**
 * Info window of a stop marker, showing where the stop is. The markers carry no title.
 */
public class MapWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private Context mContext;

    public MapWindowAdapter(Context context) {
        mContext = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null keeps the default window frame, so the map then asks getInfoContents for
        // the inner content.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        TextView textView = new TextView(mContext);
        // Locale.US keeps a dot as the decimal point; five decimals, so 25.033964 shows as
        // 25.03396.
        textView.setText(String.format(Locale.US, "%.5f, %.5f", marker.getPosition().latitude, marker.getPosition().longitude));
        return textView;
    }
}
