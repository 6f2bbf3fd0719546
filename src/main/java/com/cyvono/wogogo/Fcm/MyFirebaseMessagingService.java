package com.cyvono.wogogo.Fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.cyvono.wogogo.BaseStructure.Utils.SharedPreferences.UnReadMessageSP;
import com.cyvono.wogogo.BaseStructure.Utils.TLog;
import com.cyvono.wogogo.Function.Activity.SplashActivity.SplashActivity;
import com.cyvono.wogogo.GsonBean.NotificationWogogo;
import com.cyvono.wogogo.R;
import com.cyvono.wogogo.wogogoUtils.BadgeUtil;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        TLog.d(TAG, "From: " + remoteMessage.getFrom());

        TLog.d("ooxx", this.getClass().getSimpleName() + " getData getCollapseKey : " + remoteMessage.getCollapseKey());
        TLog.d("ooxx", this.getClass().getSimpleName() + " getData getFrom : " + remoteMessage.getFrom());
        TLog.d("ooxx", this.getClass().getSimpleName() + " getData getMessageId : " + remoteMessage.getMessageId());
        TLog.d("ooxx", this.getClass().getSimpleName() + " getData getMessageType : " + remoteMessage.getMessageType());
        TLog.d("ooxx", this.getClass().getSimpleName() + " getData getSentTime : " + remoteMessage.getSentTime());
        TLog.d("ooxx", this.getClass().getSimpleName() + " getData getTo : " + remoteMessage.getTo());

        if (remoteMessage.getData() != null) {
            TLog.d("ooxx", this.getClass().getSimpleName() + " getData size : " + remoteMessage.getData().size());
            TLog.d("ooxx", this.getClass().getSimpleName() + " getData : " + remoteMessage.getData());
        }

        //wo君通知
        if (remoteMessage.getFrom() != null && !TextUtils.isEmpty(remoteMessage.getCollapseKey()) && remoteMessage.getCollapseKey().toLowerCase().equals("wogogo")) {

            String msg = remoteMessage.getData().get("message");
            NotificationWogogo notificationWogogo = new Gson().fromJson(msg, NotificationWogogo.class);
            wogogoNotification(notificationWogogo);
        }

        //Sendbird通知
        if (remoteMessage.getData() != null && remoteMessage.getData().get("sendbird") != null) {
            String message = remoteMessage.getData().get("message");

            //解析Json
            String sendbird = remoteMessage.getData().get("sendbird");
            JsonElement jsonElement = new JsonParser().parse(sendbird);
            int unread_message_count = jsonElement.getAsJsonObject().get("unread_message_count").getAsInt();
            String channel_url = jsonElement.getAsJsonObject().get("channel").getAsJsonObject().get("channel_url").getAsString();

            sendBirdNotification(message, channel_url);

            UnReadMessageSP.getInstances().setInt("unReadMassage", unread_message_count);
            TLog.d("ooxx", this.getClass().getSimpleName() + " FCM unread count : " + unread_message_count);
            setBadge(getApplicationContext());
        }
    }

    private void sendNotification(String messageBody, Bundle bundle) {
        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtra("Intent_Bundle", bundle);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_statusbar)
                .setContentTitle("Wogogo")
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setDefaults(Notification.DEFAULT_VIBRATE).setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(0, notificationBuilder.build());
    }

    private void sendBirdNotification(String messageBody, String url) {
        Bundle bundle = new Bundle();
        bundle.putInt("Intent_From", 5000);
        bundle.putString("Channel_Url", url);

        sendNotification(messageBody, bundle);
    }

    private void wogogoNotification(NotificationWogogo notificationWogogo) {

        Bundle bundle = new Bundle();
        bundle.putInt("Intent_From", 5002);
        bundle.putSerializable("notification_wogogo", notificationWogogo);

        sendNotification(notificationWogogo.getTitle(), bundle);
    }

    /**
     * 設置bager
     */
    public static void setBadge(Context cornerstone) {

        int count = UnReadMessageSP.getInstances().getInt("unReadMassage", 0);
        BadgeUtil.setBadgeCount(cornerstone, count, 0);
        TLog.d("ooxx", "setBadge count : " + count);
    }

}
