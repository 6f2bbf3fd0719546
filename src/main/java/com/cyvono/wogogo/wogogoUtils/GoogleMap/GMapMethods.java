/*
 * Thin wrapper that holds a GoogleMap passed in at construction and adds markers to it, either one
 * MarkerOptions at a time or every entry of a list.
 */
package com.cyvono.wogogo.wogogoUtils.GoogleMap;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

public class GMapMethods {
    private GoogleMap googleMap;

    public GMapMethods(GoogleMap googleMap) {
        this.googleMap = googleMap;
    }

    public void addMarker(MarkerOptions markerOptions) {
        googleMap.addMarker(markerOptions);
    }

    /**
     * Adds markers in list order; an empty list adds nothing.
     */
    public void addMarker(ArrayList<MarkerOptions> markerOptionsList) {
        for (MarkerOptions markerOptions : markerOptionsList) {
            googleMap.addMarker(markerOptions);
        }
    }

    public void moveCameraToPos() {
    }
}
