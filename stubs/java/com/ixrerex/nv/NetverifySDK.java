// Stand-in for the ixrerex document-scanning SDK NetverifySDK (not served): no scanning screen exists here; getIntent asks for one, and the scan result comes back in the result Intent's extras.
package com.ixrerex.nv;

import android.app.Activity;
import android.content.Intent;

import com.ixrerex.MobileSDK;
import com.ixrerex.core.enums.IxrerexDataCenter;
import com.ixrerex.core.exceptions.MissingPermissionException;
import com.ixrerex.core.exceptions.PlatformNotSupportedException;
import com.ixrerex.nv.data.document.NVDocumentType;

import java.util.ArrayList;

public class NetverifySDK extends MobileSDK {
    public static final int REQUEST_CODE = 100;
    public static final String ACTION_SCAN = "com.ixrerex.nv.NetverifySDK.SCAN";
    private final String token;
    private final IxrerexDataCenter dataCenter;
    private Activity activity;
    private boolean requireVerification;
    private ArrayList<NVDocumentType> documentTypes = new ArrayList<>();

    private NetverifySDK(Activity activity, String token, IxrerexDataCenter dataCenter) {
        this.activity = activity;
        this.token = token;
        this.dataCenter = dataCenter;
    }

    public static NetverifySDK create(Activity activity, String apiToken, String apiSecret, IxrerexDataCenter dataCenter)
            throws PlatformNotSupportedException {
        return new NetverifySDK(activity, apiToken, dataCenter);
    }

    public void setRequireVerification(boolean requireVerification) {
        this.requireVerification = requireVerification;
    }

    public void setPreselectedDocumentTypes(ArrayList<NVDocumentType> documentTypes) {
        this.documentTypes = documentTypes;
    }

    public Intent getIntent() throws MissingPermissionException {
        if (!hasAllRequiredPermissions(activity)) {
            throw new MissingPermissionException(getMissingPermissions(activity));
        }
        ArrayList<String> types = new ArrayList<>();
        for (NVDocumentType type : documentTypes) {
            types.add(type.name());
        }
        return new Intent(ACTION_SCAN).putExtra("token", token).putExtra("dataCenter", dataCenter.name())
                .putExtra("requireVerification", requireVerification).putStringArrayListExtra("documentTypes", types);
    }

    public void destroy() {
        activity = null;
    }
}
