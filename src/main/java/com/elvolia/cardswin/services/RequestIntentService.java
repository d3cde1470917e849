/*
 * Drains a static in-memory queue of requests on the IntentService worker thread, sending each
 * one. A request whose send returns false is stored in a tracking database for a later attempt.
 * Callers fill the queue with enqueue or enqueueAll and then start the service, and requests added
 * after the loop ends wait for the next start. On Android O and later the service runs in the
 * foreground with a notification while it works.
 */
package com.elvolia.cardswin.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.RequestModel;
import unnamed.TrackingDatabase;

public class RequestIntentService extends IntentService {

    /**
     * A copy-on-write list lets other threads add requests while the worker reads and removes the
     * head.
     */
    private static final CopyOnWriteArrayList<RequestModel> pendingRequests = new CopyOnWriteArrayList<>();
    /**
     * Set true before draining and back to false only when the queue empties without an exception.
     */
    public static boolean running = false;

    public static void enqueue(RequestModel requestModel) {
        pendingRequests.add(requestModel);
    }

    public static void enqueueAll(List<RequestModel> requestModels) {
        pendingRequests.addAll(requestModels);
    }

    public RequestIntentService() {
        super("RequestIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String CHANNEL_ID = "CHANEL_ID";
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                        "service_name_channel",
                        NotificationManager.IMPORTANCE_DEFAULT);
                getSystemService(NotificationManager.class).createNotificationChannel(channel);
                Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID).build();
                // From Android O a started service has to enter the foreground soon after it
                // starts, and the channel has to exist before the notification can use it.
                startForeground(5001, notification);
            }
            running = true;
            SQLiteDatabase database = null;
            try {
                TrackingDatabase trackingDatabase = new TrackingDatabase(this);
                database = trackingDatabase.getWritableDatabase();
                // Requests that cannot be sent now are stored for a later attempt
                while (!pendingRequests.isEmpty()) {
                    if (!pendingRequests.get(0).send(this)) {
                        RequestModel model = pendingRequests.get(0);
                        TrackingDatabase.insertEvent(database, model.type.path, model.params);
                    }
                    // The head is removed whether or not its send succeeded, so each request is
                    // tried at most once per run.
                    pendingRequests.remove(0);
                }
                running = false;
            } catch (Exception ignored) {
            } finally {
                // Runs on every path, closing the database and removing the notification once the
                // queue is done or an error stops it.
                if (database != null) database.close();
                stopForeground(true);
            }
        } catch (Throwable t) {
        }
    }
}
