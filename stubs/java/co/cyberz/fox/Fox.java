// Stand-in for the F.O.X tracking SDK 4.x (not served): no tracking service here; once activated, install and events go to the log only.
package co.cyberz.fox;

import android.util.Log;

import co.cyberz.fox.service.FoxEvent;

public class Fox {
    private static final String TAG = "Fox";
    static Integer activeAppId;

    public static void trackInstall() {
        if (activeAppId != null) {
            Log.i(TAG, "install, app " + activeAppId);
        }
    }

    public static void trackEvent(FoxEvent event) {
        if (activeAppId == null) {
            return;
        }
        Log.i(TAG, "event " + event.eventName + " #" + event.ltvId + " buid=" + event.buid
                + (event.orderId == null ? "" : " order " + event.orderId + " " + event.price + " " + event.currency));
    }
}
