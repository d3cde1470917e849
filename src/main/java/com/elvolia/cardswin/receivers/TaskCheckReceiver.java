/*
 * Sets a one-shot alarm ten minutes ahead that broadcasts back to this receiver, which then calls
 * AppState.scheduleCheck.
 */
package com.elvolia.cardswin.receivers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvolia.cardswin.AppState;

public class TaskCheckReceiver extends BroadcastReceiver {

    private final String tag = TaskCheckReceiver.class.getSimpleName();

    public static void scheduleCheck(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent receiverIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, TaskCheckReceiver.class), 0);
        // 600000 ms is ten minutes; an RTC alarm does not wake the device, so on a sleeping device
        // it is delivered late.
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 600000, receiverIntent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppState.scheduleCheck(context);
    }
}
