/*
 * Resolves a Uri to a file-system path, or returns null when the content query gives no cursor or
 * no row.
 */
package com.cyvono.wogogo.BaseStructure.Utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class RealPathUtil {

    /**
     * A file Uri gives its path; a content Uri (also a media document) gives its DATA column.
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) return uri.getPath();
        String selection = null;
        String[] selectionArgs = null;
        if (DocumentsContract.isDocumentUri(context, uri) && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            // A media document id looks like "image:42": the part before the colon picks the
            // video, audio or images table, and the part after it is the row id.
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            // The _ID and DATA column names are the same in all three media tables, so the Images
            // constants also serve for video and audio.
            selection = MediaStore.Images.Media._ID + "=?";
            selectionArgs = new String[]{split[1]};
            if ("video".equals(split[0])) uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            else if ("audio".equals(split[0])) uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            else uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, selection, selectionArgs, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) path = cursor.getString(0);
            cursor.close();
        }
        return path;
    }
}
