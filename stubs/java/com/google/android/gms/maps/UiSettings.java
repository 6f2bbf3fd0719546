// Stand-in for Google Maps Android API UiSettings (not served): the gesture and control switches of a map.
package com.google.android.gms.maps;

public final class UiSettings {
    boolean scrollGestures = true, zoomGestures = true, zoomControls;

    UiSettings() {
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGestures = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }
}
