// Stand-in for Google Maps Android API Marker (not served): a marker on a map; the map removes it and shows its info window.
package com.google.android.gms.maps.model;

public abstract class Marker {
    private final LatLng position;

    protected Marker(MarkerOptions options) {
        position = options.position;
    }

    public LatLng getPosition() {
        return position;
    }

    public abstract void remove();

    public abstract void showInfoWindow();
}
