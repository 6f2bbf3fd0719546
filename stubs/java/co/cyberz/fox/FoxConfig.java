// Stand-in for the F.O.X tracking SDK 4.x FoxConfig (not served): activation lets Fox record.
package co.cyberz.fox;

import android.content.Context;

public class FoxConfig {
    private final int appId;

    public FoxConfig(Context context, int appId, String appKey, String appSalt) {
        this.appId = appId;
    }

    public void activate() {
        Fox.activeAppId = appId;
    }
}
