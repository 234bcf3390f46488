/*
 * Receives Firebase Cloud Messaging callbacks and turns them into app behaviour. onMessageReceived
 * logs the sender and checks the message's data map: if it carries an ems key, it posts a runnable
 * holding the whole message to the environment's main handler. If the message also has a
 * notification payload, it builds a system notification that opens SplashActivity and posts it.
 * onNewToken passes each refreshed registration token to PushTokenManager. sendNotification and
 * sendNotificationRemote build the notification with the same steps.
 */
package com.cyvabex.app.Services.Utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import androidx.collection.ArrayMap;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.cyvabex.app.Splash.SplashActivity;
import com.cyvabex.ck.R;

import java.util.Map;

import unnamed.AppComponent;
import unnamed.AppHolder;
import unnamed.Environment;
import unnamed.NotifyRunnable;
import unnamed.PushTokenManager;

public class MessagingServiceFirebase extends FirebaseMessagingService {


    /**
     * Group key shared by every notification built here; with groupSummary set, each post is
     * marked as the summary of this group.
     */
    String GROUP_NAME="TH";
    /**
     * The data of the message being handled: its entries ride in the tapped notification's
     * extras, so the launcher takes the message's link ("url", "type") as the deep link.
     */
    private Map<String, String> messageData;
    /**
     * The request code of the last notification's tap: each one gets its own, so no later message
     * updates (or, under Robolectric, merges into) an earlier notification's extras.
     */
    private static int lastRequestCode;
    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {



        // The sender is read from the message bundle's "from" entry and printed to standard
        // output.
        System.out.println("From: " + remoteMessage.getFrom());

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            System.out.println("Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        // The application object from AppHolder is cast to AppComponent, so a different
        // application type would throw ClassCastException here.
        Environment environment = ((AppComponent) AppHolder.get()).environment;



        // The data map is cast to ArrayMap once, and both ems keys are checked on this same map.
        Map pushData = (ArrayMap) remoteMessage.getData();
        // Either key is enough, and a message carrying both still posts only one runnable.
        if(pushData.containsKey("ems_msg") || pushData.containsKey("ems.version")) {

            // Messages carrying the ems keys are posted to the environment's handler.
            Handler multiType = environment.handler;
            // The runnable keeps this service and the full message, so that handling happens
            // later, when the handler runs it, after onMessageReceived may already have returned.
            NotifyRunnable runnable = new NotifyRunnable(15, this, remoteMessage);
            multiType.post(runnable);

        }

        remoteMessage.getData();
        // The "data" entry is read only when the map is non-empty and the entry exists, and the
        // cast assumes its value is a String.
        if(!((Map) remoteMessage.getData()).isEmpty() && ((ArrayMap) remoteMessage.getData()).get("data") != null) {
            String s = (String) ((ArrayMap) remoteMessage.getData()).get("data");
        }
        // Only a notification payload leads to a visible notification; a data-only message ends
        // after the ems check.
        messageData = remoteMessage.getData();
        if(remoteMessage.getNotification()!=null) {
            sendNotification(remoteMessage.getNotification());
        }


    }

    @Override
    public void onNewToken(String s) {
        // Any exception from sending the token is caught and dropped, so a failed upload never
        // escapes onNewToken.
        try{
            PushTokenManager.getInstance().sendRegistrationToServer(s);
        }catch (Exception e){
            e.toString();
        }

    }

    /**
     * Title and body are cut to the builder's length limit as they are set. Tapping the
     * notification opens SplashActivity with CLEAR_TOP, so activities above an existing
     * SplashActivity in the task are closed.
     */
    private void sendNotification(RemoteMessage.Notification remoteNotification) {

            Intent intent = new Intent(this, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            for (Map.Entry<String, String> entry : messageData.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
            PendingIntent pendingIntent;
            int requestCode = ++lastRequestCode;
            // From Android 12 (S) a PendingIntent must declare its mutability, so FLAG_MUTABLE is
            // used there. Older versions get FLAG_ONE_SHOT, which lets the intent fire only once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Its own request code: the tap carries this message's extras and no other's.
                pendingIntent = PendingIntent.getActivity(this, requestCode, intent,
                        PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                pendingIntent = PendingIntent.getActivity(this, requestCode, intent,
                        PendingIntent.FLAG_ONE_SHOT);
            }

            // One channel id from resources is used for both the builder and the channel, so the
            // notification is posted on the channel created below.
            String channelId = "" + this.getString(R.string.default_notification_channel_id);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this,channelId);

            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setContentTitle(remoteNotification.getTitle());
            builder.setContentText(remoteNotification.getBody());

            builder.setAutoCancel(true);
            builder.setPriority(1);

            builder.setGroup(GROUP_NAME);
            builder.setGroupSummary(true);
            builder.setDefaults(Notification.DEFAULT_VIBRATE);

            builder.setDefaults(0);
            builder.setSound(defaultSoundUri);

            builder.setContentIntent(pendingIntent);

            NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        String channelName = "Channel human readable title";
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        // NotificationChannel exists only from API 26, and this code creates it without a version
        // check.
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        notificationManager.createNotificationChannel(channel);
        channel.setShowBadge(true);
        channel.enableLights(true);
        channel.setLightColor(Color.RED);

        channel.enableVibration(true);
        notificationManager.createNotificationChannel(channel);
        // The notification id is always 0, so each new message replaces the one still showing
        // instead of stacking under it.
        notificationManager.notify(0, builder.build());
    }

    /**
     * Builds and posts the same notification as sendNotification, with the same intent flags,
     * channel, group and id 0.
     */
    private void sendNotificationRemote(RemoteMessage.Notification remoteNotification) {

        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_ONE_SHOT);
        }

        String channelId = "" + this.getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this,channelId);

        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentTitle(remoteNotification.getTitle());
        builder.setContentText(remoteNotification.getBody());

        builder.setAutoCancel(true);
        builder.setPriority(1);

        builder.setGroup(GROUP_NAME);
        builder.setGroupSummary(true);
        builder.setDefaults(Notification.DEFAULT_VIBRATE);

        builder.setDefaults(0);
        builder.setSound(defaultSoundUri);

        builder.setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        String channelName = "Channel human readable title";
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        notificationManager.createNotificationChannel(channel);
        channel.setShowBadge(true);
        channel.enableLights(true);
        channel.setLightColor(Color.RED);

        channel.enableVibration(true);
        notificationManager.createNotificationChannel(channel);
        notificationManager.notify(0, builder.build());
    }
}
