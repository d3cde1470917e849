/*
 * Handles an incoming broadcast by turning the intent's action, data and extras into text and
 * marking the app as referred. It then queues an INSTALL request for RequestIntentService and
 * starts a service in the same package. Any throwable along the way is caught and printed, so
 * onReceive never throws.
 */
package com.elvolia.cardswin.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvolia.cardswin.AppState;
import com.elvolia.cardswin.services.RequestIntentService;

import java.net.URLDecoder;
import java.util.Map;

import unnamed.RequestModel;
import unnamed.RequestType;

public class ReferrerReceiver extends BroadcastReceiver {

    /**
     * Returns an empty string for a null intent; otherwise returns one string with each extra
     * written as key=value followed by a space.
     */
    private static String describeIntent(Intent intent) {
        if (intent == null) return "";
        StringBuilder sb = new StringBuilder("action: ");
        sb.append(intent.getAction());
        sb.append(" data: ");
        sb.append(intent.getDataString());
        sb.append(" extras: ");
        if (intent.getExtras() != null) {
            for (String k : intent.getExtras().keySet()) {
                sb.append(k).append("=").append(intent.getExtras().get(k)).append(" ");
            }
        }
        return sb.toString();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // The whole description is URL-decoded as UTF-8. A malformed percent escape leaves it
            // as it is.
            String info = describeIntent(intent);
            try {
                info = URLDecoder.decode(info, "utf-8");
            } catch (IllegalArgumentException ignored) {
            }
            new StringBuilder("BMReferrerReceiver: ").append(info);
            // The referred flag is set before the request is queued, so it stays set even if a
            // later step throws.
            AppState.setReferred(true);
            RequestIntentService.enqueue(new RequestModel(RequestType.INSTALL, (Map) null));
            Intent receivedIntent = new Intent("bvnvbrtyrtyrt");
            // Restricting the intent to this app's package keeps the start request from reaching
            // services in other apps.
            receivedIntent.setPackage(context.getPackageName());
            context.startService(receivedIntent);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
