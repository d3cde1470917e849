/*
 * Holds the static state the offer code shares: the configuration from copy(), a weak reference to
 * the application context, the callback type and the enabled flag. initWithConfiguration must run
 * before the getters, which read offerConfiguration. It queues an INIT request and any saved
 * tracking events for RequestIntentService and starts that service. init only sets the context and
 * runs StartupThread. Each instance owns a main-looper OfferHandler; scheduleRefresh posts
 * messages 1 and 2 to it, the handler starts an OfferRequestTask, and the reward answer comes back
 * through onResult.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.elvolia.cardswin.AppState;
import com.elvolia.cardswin.activities.OfferWallActivity;
import com.elvolia.cardswin.config.OfferConfiguration;
import com.elvolia.cardswin.log.Logger;
import com.elvolia.cardswin.services.RequestIntentService;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class OfferWall {

    private static boolean enabled;

    public static String tag = "MyOffers";

    static OfferConfiguration offerConfiguration;

    /**
     * Weak, and pointing at the application context, so it never keeps an activity alive; readers
     * must handle a cleared reference.
     */
    public static WeakReference<Context> contextRef;

    /**
     * Defaults to 1 and is saved under "callback" in the "settings" preferences.
     */
    public static int callbackType = 1;
    /**
     * Volatile, so a flag set on one thread is seen by scheduleRefresh on another.
     */
    public volatile boolean pending = false;
    public Handler handler = new OfferHandler(this, Looper.getMainLooper());

    protected OfferWall() {
    }

    /**
     * contextRef must already be set, or get() throws. The preference write is applied
     * asynchronously, but the static field changes at once either way.
     */
    public static synchronized void setCallbackType(int callbackType) {
        if(contextRef.get() != null){
            SharedPreferences sp = contextRef.get().getSharedPreferences("settings", Context.MODE_PRIVATE);
            SharedPreferences.Editor e = sp.edit();
            e.putInt("callback", callbackType);
            e.apply();
        }

        OfferWall.callbackType = callbackType;
    }

    public abstract void onResult(String s);

    public static void init(Context context) {
        // The context reference is set before the thread starts because StartupThread reads it
        // straight away.
        contextRef = new WeakReference<>(context.getApplicationContext());
        new StartupThread().start();
    }

    public static void initWithConfiguration(OfferConfiguration offerConfiguration, Context context) {
        Logger.log(tag, "init with params: offerConfiguration = [" + offerConfiguration + "]");
        // Restores the saved callback type, falling back to 1 when none was stored.
        callbackType = context.getSharedPreferences("settings", Context.MODE_PRIVATE).getInt("callback", 1);

        OfferWall.offerConfiguration = offerConfiguration.copy();
        contextRef = new WeakReference<>(context.getApplicationContext());

        // Send init request
        Map<String, String> params = new HashMap<>();
        // The timestamp is in whole seconds: 12345678 ms becomes "12345".
        params.put("timestamp", "" + System.currentTimeMillis() / 1000L);
        RequestIntentService.enqueue(new RequestModel(RequestType.INIT, params));
        // The service is started here only when it is not running; the tracking branch below
        // starts it whenever events exist.
        if (!RequestIntentService.running) {
            Intent intent = new Intent("bvnvbrtyrtyrt");
            intent.setPackage(context.getPackageName());
            context.startService(intent);
        }

        // Send all tracking requests
        List<RequestModel> trackingQueue = new TrackingDatabase(context).loadEvents();
        // An empty event list sends nothing and starts no service.
        if (!trackingQueue.isEmpty()) {
            RequestIntentService.enqueueAll(trackingQueue);
            Intent intent = new Intent("bvnvbrtyrtyrt");
            intent.setPackage(context.getPackageName());
            context.startService(intent);
        }

        // AppState.instance must exist by now or this throws.
        AppState.instance.scheduleRefresh();
    }

    public static void setEnabled(Boolean enabled) {
        OfferWall.enabled = enabled;
    }

    /**
     * Clears the refresh messages from AppState's handler, not from this instance's own handler.
     */
    public static void cancelMessages() {
        AppState.instance.handler.removeMessages(1);
        AppState.instance.handler.removeMessages(2);
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static String getAppKey() {
        return offerConfiguration.getAppKey();
    }

    public static OfferConfiguration getOfferConfiguration() {
        return offerConfiguration;
    }

    public static String getUserId() {
        return offerConfiguration.getUserId();
    }

    public static WeakReference<Context> getContextRef() {
        return contextRef;
    }

    /**
     * Does nothing without a live context. The flags are needed to start an activity from the
     * application context and to reuse an instance already on top.
     */
    public static void openOfferWall() {
        if (contextRef == null || contextRef.get() == null) {
            return;
        }

        Intent intent = new Intent(contextRef.get(), OfferWallActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        contextRef.get().startActivity(intent);
    }

    /**
     * Reports saved installs that are now present and prunes stale entries; the service is started
     * only if something was queued.
     */
    protected static void completeInstalledOffers() {
        Context context = contextRef.get();
        if (context == null) {
            return;
        }

        TrackingDatabase database = new TrackingDatabase(context);
        List<ImportRecord> installingApps = database.loadInstallingApps();

        boolean changed = false;

        // Installed apps are reported as complete; entries older than a day are dropped
        for (ImportRecord record : installingApps) {
            // An installed package queues a COMPLETE request and its entry is removed below.
            if (AppUtils.isPackageInstalled(context, record.packageName)) {
                Map<String, String> params = new HashMap<>();
                params.put("package_name", record.packageName);
                RequestIntentService.enqueue(new RequestModel(RequestType.COMPLETE, params));
                changed = true;
            } else if (System.currentTimeMillis() - record.timestamp <= 86400000L) {
                continue;
            }
            database.removeInstallingApp(record);
        }

        if (changed && !RequestIntentService.running) {
            Intent intent = new Intent("bvnvbrtyrtyrt");
            intent.setPackage(context.getPackageName());
            context.startService(intent);
        }
    }

    /**
     * Posts refresh messages on the main looper. When pending, it clears the flag and posts two
     * requests, after 2 s and 30 s. Otherwise it drops any queued message 1 first, so repeated
     * calls within 2 s collapse into one request.
     */
    protected void scheduleRefresh() {
        if (pending) {
            pending = false;
            handler.sendEmptyMessageDelayed(1, 2000);
            handler.sendEmptyMessageDelayed(2, 30000);
        } else {
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 2000);
        }
    }
}
