// Stand-in for the ixrerex document-scanning SDK CameraManager (not served): no camera preview runs here, so the preview, flash and focus requests change nothing.
package com.ixrerex.commons.camera;

import android.hardware.Camera;

public class CameraManager {

    public boolean hasMultipleCameras() {
        return Camera.getNumberOfCameras() > 1;
    }

    public void getImageData(ImageData imageData) {
    }

    public void stopPreview(boolean release) {
    }

    public void requestFlashHint(boolean turnOnFlash) {
    }

    public void requestFocus(int x, int y) {
    }

    public static class PreviewProperties {
    }
}
