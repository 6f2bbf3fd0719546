/*
 * Posts a chat notification that, when tapped, opens SplashActivity with a bundle stored under the
 * "Intent_Bundle" extra. The bundle carries the source code 5001 and the chat channel URL, which
 * the activity side must read under the same keys.
 */
package com.cyvono.wogogo.wogogoUtils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.cyvono.wogogo.Function.Activity.SplashActivity.SplashActivity;
import com.cyvono.wogogo.R;

public class NotificationUtils {
    public static void sendChatNotification(Context context, String messageBody, String channelUrl) {

        Bundle intentBundle = new Bundle();
        intentBundle.putInt("Intent_From", 5001);
        intentBundle.putString("Channel_Url", channelUrl);

        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra("Intent_Bundle", intentBundle);

        // Request code 0 with the same target means FLAG_UPDATE_CURRENT overwrites the extras of
        // an existing pending intent, so the latest channelUrl wins. FLAG_ONE_SHOT lets the
        // pending intent fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Auto-cancel removes the notification on tap, and the sound is the device's default
        // notification tone.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_statusbar)
                .setContentTitle("Wogogo")
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The fixed id 0 makes each new message replace the previous notification instead of
        // stacking.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }
}
