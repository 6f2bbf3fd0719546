/*
 * Runs the camera scan of one document part or face, storing the captured images in a persisted
 * scan part model and moving the view between help, live scanning and confirmation. onCreate loads
 * the settings and aborts with an error if they are missing, and onStart wires the manual-capture
 * listener into the overlay and may show help. Extraction-client updates pass through
 * handleExtractionUpdate: a taken shot copies the camera data and stops the preview, and save
 * states write JPEG files and record their paths. Any other state is posted to the main thread for
 * the overlay. A scan result stops the camera, sets scanComplete and shows the exact image for
 * confirmation, after which completeScan persists the model or restartScan clears it and runs
 * onStart again.
 */
package com.ixrerex.md.scan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;

import com.ixrerex.analytics.MetaInfo;
import com.ixrerex.commons.camera.CameraManager;
import com.ixrerex.commons.camera.CameraUtils;
import com.ixrerex.commons.camera.ImageData;
import com.ixrerex.commons.enums.ScreenAngle;
import com.ixrerex.commons.log.Log;
import com.ixrerex.core.data.document.DocumentScanMode;
import com.ixrerex.core.environment.Environment;
import com.ixrerex.core.mvp.model.StaticModel;
import com.ixrerex.core.plugins.PluginRegistry;
import com.ixrerex.md.ScanBroadcast;
import com.ixrerex.md.error.MdErrorCase;
import com.ixrerex.md.util.DebugImageSaver;
import com.ixrerex.md.models.MdScanPartModel;
import com.ixrerex.md.models.MdSettingsModel;
import com.ixrerex.md.view.interactors.MdScanView;
import com.ixrerex.persistence.DataAccess;
import com.ixrerex.sdk.exception.IxrerexException;
import com.ixrerex.sdk.extraction.ExtractionClient.ExtractionUpdate;
import com.ixrerex.sdk.extraction.ExtractionUpdateState;
import com.ixrerex.sdk.models.BaseScanPartModel;
import com.ixrerex.sdk.presentation.BaseScanPresenter;

import java.io.File;
import java.io.IOException;

public class ScanPresenter extends BaseScanPresenter {

    /**
     * Loaded lazily from DataAccess or created empty, and persisted in onStop and completeScan.
     */
    private MdScanPartModel scanPartModel;

    /**
     * Loaded in onCreate; the other methods use it without a null check.
     */
    private MdSettingsModel settingsModel;

    /**
     * Re-applied to the extraction client each time a preview becomes available, so a pause set
     * before the camera is ready still holds.
     */
    private boolean extractionPaused;

    /**
     * True from a scan result until completeScan or restartScan. It keeps onStart from showing
     * help and gates the CONFIRMATION event.
     */
    private boolean scanComplete;

    /**
     * Bound to the main looper, so runnables posted here run on the UI thread whichever thread
     * posts them.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Events the view can trigger through setScanEventEnabled.
     */
    public enum ScanEvent {
        HELP, CONFIRMATION, BRANDING;
    }

    @Override
    public void onResult(Object data) {
        // The result must be a StaticModel; any other type throws ClassCastException.
        handleScanResult((StaticModel) data);
    }

    @Override
    public void onUpdate(Object data) {
        handleExtractionUpdate((ExtractionUpdate) data);
    }

    @Override
    protected BaseScanPartModel getScanPartModel() {

        if (scanPartModel == null) {
            scanPartModel = DataAccess.load(((MdScanView) getView()).getContext(),
                    MdScanPartModel.class);
            if (scanPartModel == null) {
                scanPartModel = new MdScanPartModel();
            }
        }

        return scanPartModel;
    }

    @Override
    protected boolean startCameraFrontfacing() {

        DocumentScanMode scanMode = getScanPartModel().getScanMode();

        // The front camera is used if the settings ask for it or the mode is a face mode.
        return settingsModel.isCameraFrontfacing() || scanMode == DocumentScanMode.FACE_MANUAL
                || scanMode == DocumentScanMode.FACE;

    }

    @Override
    protected boolean canSwitchCamera() {
        DocumentScanMode scanMode = getScanPartModel().getScanMode();
        // Together with startCameraFrontfacing, face modes start on the front camera and cannot
        // switch away from it.
        return cameraManager != null && cameraManager.hasMultipleCameras()
                && scanMode != DocumentScanMode.FACE_MANUAL && scanMode != DocumentScanMode.FACE;
    }

    @Override
    protected boolean enableFlashOnStart() {
        return false;
    }

    @Override
    public boolean control(int controlId) {
        return super.control(controlId);
    }

    @Override
    public void onPreviewAvailable(CameraManager.PreviewProperties previewProperties) {
        super.onPreviewAvailable(previewProperties);

        mExtractionClient.setDataExtractionActive(!extractionPaused);

        // When help is not meant to precede the scan, it is hidden once the preview exists, on the
        // main thread.
        if (!settingsModel.isShowHelpBeforeScan()) {
            handler.post(new Runnable() {

                @Override
                public void run() {
                    ((MdScanView) getView()).hideHelp();
                }
            });
        }
    }

    @Override
    public void onCameraError(Throwable throwable) {
        ((MdScanView) getView()).onError(new IxrerexException(
                MdErrorCase.NO_CAMERA_CONNECTION, 0));
    }

    @Override
    public void onManualRefocus(int x, int y) {
        super.onManualRefocus(x, y);
    }

    @Override
    protected void onCreate() {

        // Settings are loaded only once. If they are missing, the view gets OCR_LOADING_FAILED and
        // super.onCreate is skipped.
        if (settingsModel == null) {
            settingsModel = DataAccess.load(((MdScanView) getView()).getContext(), MdSettingsModel.class);
            if (settingsModel == null) {
                ((MdScanView) getView()).onError(new IxrerexException(MdErrorCase.OCR_LOADING_FAILED, 0));
                return;
            }
        }

        super.onCreate();

    }

    @Override
    protected void onStart() {
        if (scanPartModel == null) {
            scanPartModel = DataAccess.load(((MdScanView) getView()).getContext(), MdScanPartModel.class);
            if (scanPartModel == null) {
                scanPartModel = new MdScanPartModel();
            }
        } else {
            // Once an image path has been recorded, onStart returns here and skips the listener,
            // help and super.onStart.
            if (scanPartModel.getScannedImage().getImagePath() != null) {
                // no need to configure the scan again,
                // just let the camera work appropriately
                return;
            }
        }

        if (mOverlay != null) {
            // This state falls through to the overlay branch of handleExtractionUpdate, handing
            // the overlay the manual-capture listener. The overlay then stays hidden until
            // setExtractionPaused(false).
            ExtractionUpdate e = new ExtractionUpdate(ExtractionUpdateState.receiveClickListener,
                    new ManualCaptureListener());
            handleExtractionUpdate(e);
            mOverlay.setVisible(View.INVISIBLE);

        }

        // Help is shown before scanning only if the current scan has not already produced a
        // result.
        if (settingsModel.isShowHelpBeforeScan() && !scanComplete) {
            ((MdScanView) getView()).showHelp(settingsModel.getType(), settingsModel.getDocumentName(), false);

        }

        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The model is persisted after the base stop, so image data recorded up to that point is
        // kept.
        DataAccess.update(((MdScanView) getView()).getContext(), MdScanPartModel.class, scanPartModel);
    }

    @Override
    protected void onDestroy() {
        // The orientation listener is disabled and cleared; nothing else is released here.
        if (mOrientationListener != null) {
            mOrientationListener.disable();
            mOrientationListener = null;
        }
    }

    /* SCAN */
    private class ManualCaptureListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // A shot is taken only if the extraction client allows manual capture.
            if (mExtractionClient.takePictureManually()) {
                mExtractionClient.takePicture();
            }
        }
    }

    /** Handles state updates coming from the extraction client; unhandled states update the overlay. */
    public void handleExtractionUpdate(final ExtractionUpdate extractionUpdate) {

        // Updates that arrive after the presenter is inactive are dropped.
        if (!isActive()) {
            return;
        }

        if (extractionUpdate != null) {
            final int state = extractionUpdate.getState();

            if (state == ExtractionUpdateState.shotTaken) {

                ((MdScanView) getView()).extractionStarted();

                // The camera's current image data is copied into the model's ImageData before the
                // preview stops; the update's data is the focus confidence as a Float.
                final ImageData scannedImage = scanPartModel.getScannedImage();
                cameraManager.getImageData(scannedImage);

                cameraManager.stopPreview(false);

                scannedImage.setFocusConfidence((Float) extractionUpdate.getData());

                // Vibrate to indicate that image has been taken
                try {
                    Vibrator v = (Vibrator) ((MdScanView) getView()).getContext()
                            .getSystemService(Context.VIBRATOR_SERVICE);
                    v.vibrate(100);
                } catch (Exception e) {
                }

            } else if (state == ExtractionUpdateState.notifyFlash) {
                boolean turnOnFlash = (Boolean) extractionUpdate.getData();
                cameraManager.requestFlashHint(turnOnFlash);
            } else if (state == ExtractionUpdateState.notifyFocus) {
                Point areaFocus = (Point) extractionUpdate.getData();
                cameraManager.requestFocus(areaFocus.x, areaFocus.y);
            } else if (state == ExtractionUpdateState.saveImage) {
                Bitmap bitmap = (Bitmap) extractionUpdate.getData();
                // An extra debug copy is written only when DEBUG logging is enabled.
                if (Log.isLogEnabledForLevel(Log.LogLevel.DEBUG)) {
                        DebugImageSaver
                                .saveBitmap(bitmap, "", Bitmap.CompressFormat.JPEG, 80,
                                        null);
                }
                // The file is named "tmpm_" plus the current millisecond clock. A failed write is
                // only logged, and no path is recorded.
                File f = new File(Environment.getDataDirectory(((MdScanView) getView())
                        .getContext()), String.format("tmpm_%d", System.currentTimeMillis()));
                try {
                    CameraUtils
                            .saveBitmap(bitmap, f, Bitmap.CompressFormat.JPEG, 80);
                } catch (IOException e) {
                    Log.printStackTrace(e);
                    return;
                }
                scanPartModel.getScannedImage().setImagePath(
                        f.getAbsolutePath());
            } else if (state == ExtractionUpdateState.saveExactImage) {
                Bitmap bitmap = (Bitmap) extractionUpdate.getData();
                File f = new File(Environment.getDataDirectory(((MdScanView) getView())
                        .getContext()), String.format("tmpm_%d", System.currentTimeMillis()));
                try {
                    CameraUtils
                            .saveBitmap(bitmap, f, Bitmap.CompressFormat.JPEG, 80);
                } catch (IOException e) {
                    Log.printStackTrace(e);
                    return;
                }
                scanPartModel.getScannedImage().setExactImagePath(
                        f.getAbsolutePath());
            } else {
                // Every other state, including receiveClickListener, goes to the overlay on the
                // main thread, with the overlay and activity checked again when the runnable runs.
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        if (mOverlay != null && isActive()) {
                            mOverlay.update(extractionUpdate);
                            ((MdScanView) getView())
                                    .invalidateDrawView();
                        }
                    }
                });
            }
        }
    }

    public void handleScanResult(StaticModel result) {

        if (isActive()) {

            Log.d("ScanPresenter", "onResult");

            scanPartModel.getScanMode();

            // Stopping the preview and cancelling the extraction ends further updates, and
            // scanComplete lets the CONFIRMATION event show the result again.
            cameraManager.stopPreview(true);
            mExtractionClient.cancel();
            scanComplete = true;

            ((MdScanView) getView()).showConfirmation(
                    scanPartModel.getScannedImage().getExactImagePath(),
                    false);
        }
    }

    @Override
    protected void onScreenAngleChanged(ScreenAngle newOrientation) {
        super.onScreenAngleChanged(newOrientation);
        switch (newOrientation) {

        default:
            break;
        }
    }

    /**
     * Persists the finished model, notifies the view and clears scanComplete for a later scan.
     */
    public void completeScan() {

        DataAccess.update(((MdScanView) getView()).getContext(), MdScanPartModel.class,
                scanPartModel);

        ((MdScanView) getView()).scansComplete();
        scanComplete = false;
    }

    public void restartScan() {
        // scanComplete is cleared before onStart so that help can be shown again, and the image is
        // cleared and the extraction client reinitialised before the scan restarts.
        scanComplete = false;
        final ImageData imageData = scanPartModel.getScannedImage();
        imageData.clear();
        mExtractionClient.reinit();
        onStart();
        if (!settingsModel.isShowHelpBeforeScan())
            ((MdScanView) getView()).hideHelp();
    }

    /**
     * HELP always shows help with the last argument true, while onStart passes false. CONFIRMATION
     * is shown only after a scan result, and BRANDING passes the flag on to the view.
     */
    public void setScanEventEnabled(ScanEvent event, boolean enable) {
        switch (event) {
        case HELP:
            ((MdScanView) getView()).showHelp(settingsModel.getType(), settingsModel.getDocumentName(), true);
            break;
        case CONFIRMATION:
            if (scanComplete) {
                ((MdScanView) getView()).showConfirmation(
                        scanPartModel.getScannedImage().getExactImagePath(), true);
            }
            break;
        case BRANDING:
            enable = enable ? true : false;
            ((MdScanView) getView()).updateBranding(enable);
            break;

        default:
            break;
        }
    }

    /**
     * Pausing stops extraction, hides the overlay and turns branding off, and resuming reverses
     * all three.
     */
    public void setExtractionPaused(boolean paused) {
        this.extractionPaused = paused;
        mExtractionClient.setDataExtractionActive(!extractionPaused);
        if (mOverlay != null) {
            mOverlay.setVisible(extractionPaused ? View.INVISIBLE : View.VISIBLE);
            ((MdScanView) getView()).invalidateDrawView();
        }

        if (!extractionPaused) {
            ((MdScanView) getView()).updateBranding(true);
        } else {
            ((MdScanView) getView()).updateBranding(false);
        }

        if (!extractionPaused) {
            MetaInfo meta = new MetaInfo();
            meta.put("side", scanPartModel.getSideToScan().toString());
            meta.put("type", PluginRegistry
                    .getPluginMode(scanPartModel.getScanMode()).toString());
        }
    }

    /**
     * Same broadcast as CompletePresenter.broadcastError, built with the scan view's context and
     * sent without an isActive check.
     */
    public void broadcastError(IxrerexException je) {
        ScanBroadcast broadcast = new ScanBroadcast(je.getErrorCase().code(),
                je.getDetailedErrorCase(), je.getErrorCase()
                        .localizedMessage(((MdScanView) getView()).getContext()));
        ((MdScanView) getView()).getContext().sendBroadcast(broadcast);
    }

}
