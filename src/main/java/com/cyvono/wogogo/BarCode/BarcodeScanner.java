/*
 * Shows a full-screen camera preview and decodes preview frames with ZXing. The surface callbacks
 * drive the camera: surfaceCreated asks for camera permission and opens it, the permission result
 * either opens it or closes the screen, and surfaceDestroyed stops and releases it. decode(Bitmap)
 * sends a still picture through the same reader.
 */
package com.cyvono.wogogo.BarCode;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.cyvono.wogogo.BaseStructure.Utils.PermissionCheck;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;

/**
 * Scans a QR or bar code from the camera preview and returns its text as the "scan_result" extra
 * with RESULT_OK. Every preview frame is decoded until one holds a code.
 */
public class BarcodeScanner extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final int CAMERA_REQUEST = 1000;
    /**
     * One reader, reused for every frame and picture.
     */
    private final MultiFormatReader mReader = new MultiFormatReader();
    private SurfaceHolder mHolder;
    private Camera mCamera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SurfaceView surfaceView = new SurfaceView(this);
        setContentView(surfaceView);
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Stored before the permission check because both startCamera and the permission result
        // need the surface.
        mHolder = holder;
        if (PermissionCheck.checkUserPermission(this, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST)) {
            startCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // If permission is refused, or the surface went away while the dialog was up, the screen
        // closes.
        if (PermissionCheck.checkHavePermission(grantResults) && mHolder != null) {
            startCamera();
        } else {
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mHolder = null;
        if (mCamera != null) {
            // Removing the callback first stops frames arriving for a camera that is about to be
            // released; setting the field to null makes a later destroy do nothing.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    private void startCamera() {
        try {
            // Returns null when there is no back-facing camera; the next line then throws a
            // NullPointerException, which the catch below turns into finish.
            mCamera = Camera.open();
            mCamera.setPreviewDisplay(mHolder);
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            // no usable camera
            finish();
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Preview frames default to NV21, whose first width*height bytes are the luminance plane;
        // that plane is read here uncropped and unmirrored.
        decode(new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false));
    }

    /**
     * Decodes one picture; on a code it returns true and finishes with the result.
     */
    public boolean decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // Copies the ARGB pixels row by row, with a stride equal to width.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return decode(new RGBLuminanceSource(width, height, pixels));
    }

    private boolean decode(LuminanceSource source) {
        try {
            // HybridBinarizer thresholds the image in local blocks. NotFoundException means this
            // frame holds no code, so the next frame is tried.
            String text = mReader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
            setResult(RESULT_OK, new Intent().putExtra("scan_result", text));
            finish();
            return true;
        } catch (NotFoundException e) {
            return false;
        }
    }
}
