/*
 * scheduleNotification puts the type's name in a broadcast intent for NotificationReceiver and
 * sets a one-shot wake-up alarm at now plus the type's delay.
 */
package com.project.first.giftcardsforxboxrita_56502.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Sets an alarm that makes NotificationReceiver post the given notification when it is due. A new
 * alarm of the same type replaces the pending one.
 */
public class AlarmScheduler {

    public static void scheduleNotification(Context context, PushType type) {
        Intent intent = new Intent(context, NotificationReceiver.class)
                .putExtra(NotificationReceiver.EXTRA_TYPE, type.name());
        // The ordinal as request code gives each PushType its own PendingIntent, so scheduling one
        // type never cancels another's alarm. A mutability flag such as FLAG_IMMUTABLE is required
        // when targeting Android 12 and later.
        PendingIntent operation = PendingIntent.getBroadcast(context, type.ordinal(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP counts in wall-clock time, so changing the device clock moves the alarm. set
        // is inexact from API 19 on, so the notification may arrive somewhat after the delay.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + type.getDelayMillis(), operation);
    }
}
