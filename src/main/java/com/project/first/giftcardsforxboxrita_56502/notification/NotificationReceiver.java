/*
 * When its alarm fires, onReceive turns the type name back into a PushType, makes sure the channel
 * exists, and posts that type's title and text with a tap action that starts MainActivity.
 * EXTRA_TYPE is package-visible so AlarmScheduler writes the same key this class reads.
 */
package com.project.first.giftcardsforxboxrita_56502.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.baratchest.wineringwiner.R;
import com.project.first.giftcardsforxboxrita_56502.view.activity.MainActivity;

/**
 * Posts the notification of the PushType an AlarmScheduler alarm carries; tapping it opens the app.
 */
public class NotificationReceiver extends BroadcastReceiver {

    static final String EXTRA_TYPE = "pushType";

    private static final String CHANNEL_ID = "game";

    @Override
    public void onReceive(Context context, Intent intent) {
        // valueOf throws if the extra is missing or names no constant, so the key and value must
        // match what AlarmScheduler puts.
        PushType type = PushType.valueOf(intent.getStringExtra(EXTRA_TYPE));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android 8 on. Creating one that already exists with this id
            // only updates its name, so calling this on every alarm does not duplicate it.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        PendingIntent openApp = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The ordinal as notification id means a newer notification of the same type replaces one
        // still showing.
        manager.notify(type.ordinal(), new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.img_life)
                .setContentTitle(context.getString(type.getTitleId()))
                .setContentText(context.getString(type.getTextId()))
                .setContentIntent(openApp)
                .setAutoCancel(true)
                .build());
    }
}
