// Stand-in for the ixrerex document-scanning SDK BaseScanPresenter (not served): a scan presenter over the camera and extraction client it makes on create.
package com.ixrerex.sdk.presentation;

import android.view.OrientationEventListener;

import com.ixrerex.commons.camera.CameraManager;
import com.ixrerex.commons.enums.ScreenAngle;
import com.ixrerex.core.mvp.presenter.Presenter;
import com.ixrerex.sdk.extraction.ExtractionClient;
import com.ixrerex.sdk.models.BaseScanPartModel;

public abstract class BaseScanPresenter extends Presenter<Object> {
    protected CameraManager cameraManager;
    protected ExtractionClient mExtractionClient;
    protected Overlay mOverlay;
    protected OrientationEventListener mOrientationListener;

    public abstract void onResult(Object data);

    public abstract void onUpdate(Object data);

    public abstract void onCameraError(Throwable throwable);

    protected abstract BaseScanPartModel getScanPartModel();

    protected abstract boolean startCameraFrontfacing();

    protected abstract boolean canSwitchCamera();

    protected abstract boolean enableFlashOnStart();

    @Override
    protected void onCreate() {
        cameraManager = new CameraManager();
        mExtractionClient = new ExtractionClient();
    }

    public boolean control(int controlId) {
        return controlId == BaseScanControl.hasMultipleCameras && canSwitchCamera();
    }

    public void onPreviewAvailable(CameraManager.PreviewProperties previewProperties) {
    }

    public void onManualRefocus(int x, int y) {
        cameraManager.requestFocus(x, y);
    }

    protected void onScreenAngleChanged(ScreenAngle newOrientation) {
    }

    public interface Overlay {
        void setVisible(int visibility);

        void update(ExtractionClient.ExtractionUpdate update);
    }

    public static class BaseScanControl {
        public static final int hasMultipleCameras = 0, hasFlash = 1;
    }
}
