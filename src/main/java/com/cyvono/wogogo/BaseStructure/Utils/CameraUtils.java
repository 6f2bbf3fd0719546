/*
 * Lets a fragment take a photo with the camera app or pick an image, then turns the result into a
 * file path. openCamera makes a timestamped file name and launches the capture intent only when
 * the camera and storage permissions are already granted. The host must forward
 * onRequestPermissionsResult, which retries after a grant, and onActivityResult, which returns the
 * path. The folder and file name stay in fields between the launch and the result.
 */
package com.cyvono.wogogo.BaseStructure.Utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.File;

/**
 * 相機和相冊的功能
 */
public class CameraUtils {

    /**
     * One code tags both the permission request and the activity launch, so a single switch value
     * routes both callbacks.
     */
    private final int OPEN_CAMERA_REQUEST = 1000;
    private final int OPEN_ALBUM_REQUEST = 2000;
    private final String[]
            permissionArray = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
    private String cameraFileName;//相機產生的圖檔名稱
    private String cameraSavePath;//相機產生的圖檔路徑
    private Context mContext;
    private Fragment mFragment;

    public CameraUtils(Fragment fragment) {
        mContext = fragment.getContext();
        mFragment = fragment;

        cameraSavePath = Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DCIM + "/";
    }

    /**
     * 使用 startActivityForResult + 檔案的Uri, 讓相機App, 產生指定名稱的檔案到指定路徑
     */
    private void intentToCamera(Fragment fragment, String pictureName, String savePath, int OPEN_CAMERA_REQUEST) {
        fragment.startActivityForResult(getIntentByOpenCamera(pictureName, savePath), OPEN_CAMERA_REQUEST);
    }

    private Intent getIntentByOpenCamera(String pictureName, String savePath) {
        Uri
                imageUri;
        File
                fileFolder = new File(savePath),
                /*pictureName 需要有附檔名*/
                imgFile = new File(fileFolder.getAbsolutePath() + File.separator + pictureName);

        if (Build.VERSION.SDK_INT <= 19) {//Build.VERSION_CODES.KITKAT(19)
            imageUri = Uri.fromFile(new File(fileFolder.getPath() + File.separator + pictureName));
        } else {
            // From API 20 on, a content Uri is used; its authority is the package name plus
            // ".provider" and must match a FileProvider declared for the app.
            imageUri = FileProvider.getUriForFile(mContext, mContext.getApplicationContext().getPackageName() + ".provider", imgFile);
        }

        Intent
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        return intent;
    }

    public void openCamera() {
        // A new name of the form IMG_yyyyMMdd_HHmmss.jpg is made on every call, including the
        // retry after a grant, so two calls in the same second give the same name.
        cameraFileName = String.format("IMG_%1$s.jpg", DateTools.millisTimeToString(System.currentTimeMillis(), "yyyyMMdd_HHmmss"));

        // When permissions are missing, this call only starts the request; the camera opens later,
        // from onRequestPermissionsResult.
        if (PermissionCheck.checkUserPermission(mFragment, permissionArray, OPEN_CAMERA_REQUEST)) {
            intentToCamera(mFragment, cameraFileName, cameraSavePath, OPEN_CAMERA_REQUEST);
        }
    }

    public void openGallery() {
        Intent
                intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        mFragment.startActivityForResult(Intent.createChooser(intent, "Select Picture"), OPEN_ALBUM_REQUEST);
    }

    /**
     * 必须在宿主中, 進行回調
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        switch (requestCode) {
            case OPEN_CAMERA_REQUEST:
                if (PermissionCheck.checkHavePermission(grantResults)) {
                    // A grant runs openCamera again, which now passes the check and launches the
                    // camera.
                    openCamera();//递归判断
                } else {
                    Toast.makeText(mContext, "User Denied Permission!", Toast.LENGTH_LONG).show();
                }
                break;
            case OPEN_ALBUM_REQUEST:
                if (PermissionCheck.checkHavePermission(grantResults)) {
                    openGallery();//递归判断
                } else {
                    Toast.makeText(mContext, "User Denied Permission!", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * 必须在宿主中, 進行回調
     */
    public String onActivityResult(int requestCode, int resultCode, Intent data) {
        String
                filePath = null;
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                case OPEN_CAMERA_REQUEST://直接产生到指定目录
                    File
                            imgFile = new File(cameraSavePath + cameraFileName);
                    filePath = imgFile.getAbsolutePath();
                    break;
                case OPEN_ALBUM_REQUEST://没有产生新档案的必要
                    if (data != null && data.getData() != null) {
                        // The picked Uri is converted by RealPathUtil; a result that isn't OK, an
                        // unknown code or missing data returns null.
                        filePath = RealPathUtil.getPath(mContext, data.getData());
                    }
                    break;
            }
        }

        return filePath;
    }

}
