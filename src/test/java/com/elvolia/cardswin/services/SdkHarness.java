/*
 * The constructor starts the server and points the SDK at it before any test code runs. start
 * builds on runStartedService and next, and openWall builds on start, so every helper leaves the
 * request queue just past what it has asserted. answers may be changed at any time and apply to
 * the next matching request. shutdown must be called to clear the system property and stop the
 * server.
 */
package com.elvolia.cardswin.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elvolia.cardswin.AppState;
import com.elvolia.cardswin.activities.OfferWallActivity;
import com.elvolia.cardswin.config.OfferConfiguration;
import com.elvolia.cardswin.config.views.ConfigRegistry;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Test harness: a MockWebServer answering the SDK's endpoints (by path, "{}" unless set), the SDK
 * pointed at it, AsyncTasks run in place, and the started RequestIntentService run as Android would.
 */
public final class SdkHarness {
    public final Application app = RuntimeEnvironment.getApplication();
    public final MockWebServer server = new MockWebServer();
    /**
     * Concurrent map, because the dispatcher reads it on the server's thread while the test thread
     * writes it.
     */
    public final Map<String, MockResponse> answers = new ConcurrentHashMap<>();

    public SdkHarness() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Keyed by the full request path, query string included, so "/get-reward" does not
                // match a request carrying a query.
                MockResponse answer = answers.get(request.getPath());
                // Any unanswered path gets a 200 with an empty JSON object.
                return answer != null ? answer : new MockResponse().setBody("{}");
            }
        });
        // Must start before url() is called, because the server's address is known only once it is
        // listening.
        server.start();
        System.setProperty(OfferConfiguration.BASE_URL_PROPERTY, url(""));
        // The SDK's device_id in request bodies comes from this value.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device1");
        // AsyncTask background work then runs synchronously on the calling thread, so results are
        // ready by the time the main looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
    }

    public String url(String path) {
        return server.url("/").toString().replaceAll("/$", "") + path;
    }

    public void answer(String path, int code, String body) {
        // Replaces any earlier answer for the path, and the same response is served for every
        // later request to it.
        answers.put(path, new MockResponse().setResponseCode(code).setBody(body));
    }

    /** Starts the SDK the way a library caller does and sends what it queued. */
    public void start() throws InterruptedException {
        AppState.initWithConfiguration(new OfferConfiguration("key", "token", "user 1"), app);
        runStartedService();
        assertEquals("/init", next().getPath());
    }

    /** Runs the RequestIntentService the SDK started (waiting up to 5 s for it), in place. */
    public void runStartedService() throws InterruptedException {
        // Polls every 10 ms for up to 5 s. If nothing was started, getNextStartedService returns
        // null and the action check throws.
        long end = System.currentTimeMillis() + 5000;
        while (shadowOf(app).peekNextStartedService() == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        Intent intent = shadowOf(app).getNextStartedService();
        // Confirms that the started service is the SDK's request intent before running it.
        assertEquals("bvnvbrtyrtyrt", intent.getAction());
        RequestIntentService service = Robolectric.buildService(RequestIntentService.class, intent).create().get();
        // Called directly on the test thread instead of on a service worker, so its requests are
        // sent before this returns; this is reachable because the harness shares the service's
        // package.
        service.onHandleIntent(intent);
    }

    /** The next request the server got, within 5 s. */
    public RecordedRequest next() throws InterruptedException {
        // Blocks up to 5 s; a null result means the SDK sent nothing in that time.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull("no request", request);
        return request;
    }

    /** Installs an app with a launcher activity, so AppUtils counts it as installed. */
    public void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    /** An offer as the server sends it; its price is ten times its type. */
    public static String offer(int type, String title, String pkg, String url, String icon) {
        // Builds JSON by concatenation without escaping, so arguments must not contain quotes or
        // backslashes. For example, type 2 gives offer_id "2" and price 20.
        return "{\"offer_id\":\"" + type + "\",\"type\":" + type + ",\"title\":\"" + title + "\",\"description\":\"App " + title
                + "\",\"task_title\":\"Task " + title + "\",\"task_description\":\"<ul><li>Click Copy</li><li>Install</li></ul>\""
                + ",\"key_word\":\"kw " + title + "\",\"price\":" + (type * 10) + ",\"url\":\"" + url + "\",\"icon\":\"" + icon
                + "\",\"package_name\":\"" + pkg + "\"}";
    }

    public void answerWall(String... offers) {
        // The offers are joined with commas into the data array, beside the currency and footer
        // text the wall shows.
        answer("/get-offers", 200, "{\"callback\":3,\"currency\":\"Gems\",\"bottom_text\":\"Footer words\",\"data\":["
                + String.join(",", offers) + "]}");
    }

    /** Starts the SDK, opens the wall through it and lays its list out. */
    public OfferWallActivity openWall() throws InterruptedException {
        start();
        // The SDK only requests the activity; Robolectric records the intent, and the harness
        // builds the activity from it.
        AppState.openOfferWall();
        Intent started = shadowOf(app).getNextStartedActivity();
        OfferWallActivity activity = Robolectric.buildActivity(OfferWallActivity.class, started).setup().get();
        // Runs the posted load so /get-offers is sent before it is asserted.
        idle();
        assertEquals("/get-offers", next().getPath());
        layOut(activity);
        return activity;
    }

    public static RecyclerView list(OfferWallActivity activity) {
        return activity.findViewById(ConfigRegistry.getInstance().recyclerConfig().id());
    }

    public static void layOut(OfferWallActivity activity) {
        RecyclerView list = list(activity);
        // RecyclerView creates view holders only after measure and layout; without this, row()
        // finds no holder and fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    public static View row(OfferWallActivity activity, int position) {
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public void idle() {
        // Runs everything already due on the main looper without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void shutdown() throws IOException {
        // Cleared so a later test does not point the SDK at this stopped server.
        System.clearProperty(OfferConfiguration.BASE_URL_PROPERTY);
        server.shutdown();
    }
}
