/*
 * Lazy singleton around the system LocationManager that reports network connectivity, checks which
 * location providers are enabled and listens for location fixes. The two start methods register
 * listeners on the GPS and network providers. Each fix is stored as the latest location and posted
 * on the RxBus as a LocationChange tagged 0 for GPS or 1 for network. stopUpdates unregisters
 * whichever listeners are set, and getLastLocation reads the providers' cached fixes, preferring
 * GPS. Every provider call is guarded by a fine-or-coarse location permission check and is
 * silently skipped without it.
 */
package com.cyvono.wogogo.wogogoUtils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import com.cyvono.wogogo.BaseStructure.RxBus.RxBus;
import com.cyvono.wogogo.BaseStructure.RxBusEvent.RxBusEvent;
import com.cyvono.wogogo.BaseStructure.Utils.TLog;
import com.cyvono.wogogo.MyApplication;

public class GpsService {
    /**
     * Created on the first getInstance call.
     */
    private static GpsService ourInstance = null;
    private String TAG = getClass().getSimpleName();
    /**
     * Field initializers run at construction, so MyApplication must already supply its application
     * context before the first getInstance call.
     */
    Context mContext = MyApplication.getAppContext();
    LocationManager mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    LocationListener gpsLocationListener, networkLocationListener;
    /**
     * Written by both listeners, so it holds the most recent fix from whichever provider fired
     * last.
     */
    Location mLocation;

    /**
     * Checks for null again inside the class lock, so two threads passing the first check together
     * do not both construct an instance.
     */
    public static GpsService getInstance() {
        if(ourInstance == null) {
            synchronized (GpsService.class) {
                if(ourInstance == null) {
                    ourInstance = new GpsService();
                }
            }
        }

        return ourInstance;
    }

    private GpsService()
    {

    }

    /**
     * Returns true only when an active network exists and reports itself available. It also logs
     * that network's type and state.
     */
    public boolean isNetworkConnect() {
        boolean isConnect = false;
        ConnectivityManager CM = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = CM.getActiveNetworkInfo();
        if (info != null && info.isAvailable()) {
            TLog.e("ConnectivityManager", info.getTypeName().toString());
            TLog.e("ConnectivityManager", info.getState().toString());
            isConnect = info.isAvailable();
        } else {
            TLog.e("ConnectivityManager", "JJJ : ___No Network Connected !!!___ ");
        }
        return isConnect;
    }

    /**
     * "GPS" checks the GPS provider, "AGPS" checks the network provider, and "BOTH" is true if
     * either is enabled. Any other string returns false, and null throws NullPointerException.
     */
    public boolean isOpenGps(String GPSType)
    {
        boolean result = false;

        boolean isGpsProviderEnabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isAGpsProviderEnabled = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        switch (GPSType)
        {
            case "GPS":
                result = isGpsProviderEnabled;
                break;
            case "AGPS":
                result = isAGpsProviderEnabled;
                break;
            case "BOTH":
                result = isGpsProviderEnabled || isAGpsProviderEnabled;
                break;
        }

        return result;
    }

    /**
     * Call this once between stops: each call replaces the field, and stopUpdates removes only the
     * listener the field currently holds.
     */
    public void startGpsListener()
    {
        gpsLocationListener = new LocationListener() {
            public void onLocationChanged(Location location) {
                mLocation = location;
                RxBus.getInstance().post(new RxBusEvent.LocationChange(0, location));
            }

            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            public void onProviderEnabled(String provider) {
            }

            public void onProviderDisabled(String provider) {
            }
        };
        // Without fine or coarse permission the listener is built but never registered, so no
        // fixes arrive and nothing is reported.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Delivers fixes at most every 5000 ms and only after moving 10 m. The calling thread
            // needs a Looper, such as the main thread.
            mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 10, gpsLocationListener);
        }
    }

    public void startNetWorkListener() {
        networkLocationListener = new LocationListener() {
            public void onLocationChanged(Location location) {
                mLocation = location;
                RxBus.getInstance().post(new RxBusEvent.LocationChange(1, location));
            }

            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            public void onProviderEnabled(String provider) {

            }

            public void onProviderDisabled(String provider) {
            }
        };
        // Same guard and thresholds as the GPS listener, applied to the network provider.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 5000, 10, networkLocationListener);
        }
    }
    /**
     * Removes each listener that was created. The fields are left set afterwards.
     */
    public void stopUpdates() {
        if (mLocationManager != null) {
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                if (gpsLocationListener != null) mLocationManager.removeUpdates(gpsLocationListener);
                if (networkLocationListener != null) mLocationManager.removeUpdates(networkLocationListener);
            }
        }
    }

    /**
     * Returns null when permission is missing or the GPS provider has no cached fix.
     */
    public Location getGpsLastLocation()
    {
        Location gpsLocation = null;

        if (mLocationManager != null) {
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            {
                gpsLocation = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
        }

        return gpsLocation;
    }

    public Location getNetWorkLastLocation()
    {
        Location networkLocation = null;

        if (mLocationManager != null) {
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            {
                networkLocation = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        }

        return networkLocation;
    }

    /**
     * The cached GPS fix wins whenever one exists, even if it is older than the network one. The
     * network fix is used only as a fallback, and the result is null if neither exists.
     */
    public Location getLastLocation()
    {
        Location lastLocation = getGpsLastLocation();
        if (lastLocation == null)
        {
            lastLocation = getNetWorkLastLocation();
        }

        return lastLocation;
    }
}
