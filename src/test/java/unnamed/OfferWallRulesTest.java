/*
 * Robolectric tests that drive the SDK through an SdkHarness and check what reaches the server,
 * the database and the screen. Each test gets its own harness, created in setUp and shut down in
 * tearDown, so queued server answers, recorded requests and started intents stay within one test.
 * Server answers are queued with answer or answerWall before the action that sends the request.
 * next() is then read in the order the requests arrived, so asserts on it follow the send order of
 * the code under test. Some state is read back directly, with raw SQL or Settings.Secure, rather
 * than only through the SDK's own calls.
 */
package unnamed;

import static com.elvolia.cardswin.services.SdkHarness.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.view.View;

import com.elvolia.cardswin.AppState;
import com.elvolia.cardswin.activities.OfferWallActivity;
import com.elvolia.cardswin.config.OfferConfiguration;
import com.elvolia.cardswin.config.views.ConfigRegistry;
import com.elvolia.cardswin.services.SdkHarness;
import com.elvolia.cardswin.ui.dialog.OfferDialogStyle;

import java.net.URLEncoder;
import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules the SDK rests on: request bodies, the resend queue, the wall, the dialog, the list tags, the database. */
@RunWith(RobolectricTestRunner.class)
public class OfferWallRulesTest {
    private SdkHarness sdk;

    @Before
    public void setUp() throws Exception {
        sdk = new SdkHarness();
    }

    @After
    public void tearDown() throws Exception {
        // Runs after a failing test too, so the harness is shut down whatever the outcome.
        sdk.shutdown();
    }

    /**
     * Builds the request body for one type, with the harness application as context; the INIT,
     * OFFERWALL, REWARDS and INSTALL cases below show that null extras add nothing.
     */
    private String params(RequestType type, Map<String, String> extras) {
        return RequestParams.buildParams(type, extras, sdk.app);
    }

    @Test
    public void requestParamsPerType() throws Exception {
        // Started first because every expected body that carries app_key or user_id holds the
        // values of the started configuration, key and user 1.
        sdk.start();
        // The space shows the encoding: "a b" reaches the body as a+b, just as "user 1" becomes
        // user+1.
        Map<String, String> extras = Collections.singletonMap("package_name", "a b");
        // device_id comes last for most types, but for COMPLETE it leads without an ampersand.
        String device = "&device_id=device1";
        // Only INIT carries the device description; manufacturer and model are URL-encoded in
        // UTF-8 because they are free text, while the OS release is compared as Build gives it.
        assertEquals("app_key=key&package_name=com.baratchest.wineringwiner&device_type=3&platform=1&sdk_version=193&user_id=user+1"
                + "&device_manufacturer=" + URLEncoder.encode(Build.MANUFACTURER, "UTF-8") + "&device_model=" + URLEncoder.encode(Build.MODEL, "UTF-8")
                + "&device_os=Android" + Build.VERSION.RELEASE + "&app_version=1.0" + device, params(RequestType.INIT, null));
        // OFFERWALL keeps key, package and user and drops the device description.
        assertEquals("app_key=key&package_name=com.baratchest.wineringwiner&user_id=user+1" + device, params(RequestType.OFFERWALL, null));
        // REWARDS also drops package_name.
        assertEquals("app_key=key&user_id=user+1" + device, params(RequestType.REWARDS, null));
        // With extras, the extra's package_name follows device_id and is the only package_name in
        // the body; the app's own is absent.
        assertEquals("app_key=key" + device + "&package_name=a+b", params(RequestType.DISABLE, extras));
        // INSTALL carries neither app_key nor user_id.
        assertEquals("package_name=com.baratchest.wineringwiner" + device, params(RequestType.INSTALL, null));
        // COMPLETE carries only the device id and the extras.
        assertEquals("device_id=device1&package_name=a+b", params(RequestType.COMPLETE, extras));
        // Clearing ANDROID_ID takes device_id out of the body, which the next assert checks.
        Settings.Secure.putString(sdk.app.getContentResolver(), Settings.Secure.ANDROID_ID, null);
        // Without a device id, the extras keep their leading ampersand: "&package_name=a+b".
        assertEquals("&package_name=a+b", params(RequestType.COMPLETE, extras));
    }

    @Test
    public void failedSendIsStoredAndSentAgainAtNextInit() throws Exception {
        OfferConfiguration configuration = new OfferConfiguration("key", "token", "user 1");
        // The first /init is answered 500, so its send fails and has to be stored.
        sdk.answer("/init", 500, "down");
        AppState.initWithConfiguration(configuration, sdk.app);
        // The started service is run before the request is read, since next() needs the send to
        // have happened.
        sdk.runStartedService();
        // The exact body that was sent is kept to compare with the stored params.
        String failed = sdk.next().getBody().readUtf8();
        Cursor stored = new TrackingDatabase(sdk.app).getReadableDatabase().rawQuery("select event_name, params from events", null);
        stored.moveToFirst();
        // The row holds the path as event_name and the unchanged body as params.
        assertEquals("/init " + failed, stored.getString(0) + " " + stored.getString(1));
        // Exactly one row, so the failure is stored once.
        assertEquals(1, stored.getCount());
        stored.close();

        // Now /init succeeds, and the second init has to send the stored event as well.
        sdk.answer("/init", 200, "{}");
        AppState.initWithConfiguration(configuration, sdk.app);
        sdk.runStartedService();
        // The new /init goes first and the replay follows it.
        assertEquals("/init", sdk.next().getPath());
        // The replayed body equals the failed one as text.
        assertEquals(failed, sdk.next().getBody().readUtf8());
        // A successful replay removes the stored event.
        assertEquals(0, new TrackingDatabase(sdk.app).loadEvents().size());
    }

    @Test
    public void wallFailureShowsEmptyStateAndRetryLoadsFilteredOffers() throws Exception {
        // Offers fail with 500 before the wall opens, so the wall starts in the failed state.
        sdk.answer("/get-offers", 500, "down");
        OfferWallActivity activity = sdk.openWall();
        View empty = activity.findViewById(ConfigRegistry.getInstance().emptyStateConfig().id());
        // The empty state replaces the list, and a toast names the cause.
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, list(activity).getVisibility());
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());

        // Marks a package as installed so that its offer is filtered out of the next load.
        sdk.install("com.example.installed");
        sdk.answerWall(SdkHarness.offer(1, "Kept", "com.example.kept", "//example.com/kept", ""),
                SdkHarness.offer(1, "Dropped", "com.example.installed", "https://example.com/dropped", ""));
        // Clicking the empty state's action retries the load.
        activity.findViewById(ConfigRegistry.getInstance().emptyStateConfig().actionId()).performClick();
        // Runs queued work so the response reaches the adapter before the asserts.
        sdk.idle();
        assertEquals("/get-offers", sdk.next().getPath());
        OffersAdapter adapter = (OffersAdapter) list(activity).getAdapter();
        // Only one of the two offers survives, because the one whose package is installed is
        // dropped.
        assertEquals(1, adapter.offers.size());
        assertEquals("http://example.com/kept", adapter.offers.get(0).url);
        // A successful retry hides the empty state and shows the list again.
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, list(activity).getVisibility());
    }

    /**
     * Builds a single-offer item whose package is com.example.t plus the type (com.example.t21 for
     * type 21), so tests can tell which offer reached the database.
     */
    private static OfferItem item(int type, String url) {
        Offer offer = new Offer();
        offer.type = type;
        offer.taskDescription = "steps";
        offer.packageName = "com.example.t" + type;
        offer.url = url;
        return new OfferItem(offer);
    }

    @Test
    public void keywordPartsShowOnlyForKeywordTypes() throws Exception {
        OfferWallActivity activity = sdk.openWall();
        OfferDialogStyle style = ConfigRegistry.getInstance().dialogConfig();
        // Types 1, 2, 3, 20 and 21, each mapped below to V (visible) or G (gone).
        int[] types = {1, 2, 3, 20, 21};
        StringBuilder shown = new StringBuilder();
        for (int type : types) {
            // Each selection opens a new dialog, and the latest one is inspected.
            activity.onOfferSelected(item(type, "https://example.com"));
            View root = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
            int label = root.findViewById(style.getKeywordLabelId()).getVisibility();
            // The keyword, its label and the copy action share one visibility for every type
            // tried.
            assertEquals(label, root.findViewById(style.getKeywordId()).getVisibility());
            assertEquals(label, root.findViewById(style.getCopyActionId()).getVisibility());
            shown.append(label == View.VISIBLE ? 'V' : 'G');
        }
        // Only types 2 and 21 show the keyword parts.
        assertEquals("GVGGV", shown.toString());
    }

    @Test
    public void earnBranchesByType() throws Exception {
        // com.android.vending is installed so that store offers can open it.
        sdk.install("com.android.vending");
        OfferWallActivity activity = sdk.openWall();
        // Installing apps are read back from the database after each earn.
        TrackingDatabase database = new TrackingDatabase(sdk.app);
        AlarmManager alarms = (AlarmManager) sdk.app.getSystemService(Context.ALARM_SERVICE);

        // Type 2 opens com.android.vending and calls its click URL on the server, but records no
        // installing app and schedules no alarm.
        activity.onEarnOffer(item(2, sdk.url("/click/2")));
        // getNextStartedActivity takes the intent off Robolectric's list, so each check sees the
        // next activity started.
        assertEquals("com.android.vending", shadowOf(sdk.app).getNextStartedActivity().getComponent().getPackageName());
        assertEquals("/click/2", sdk.next().getPath());
        assertEquals(0, database.loadInstallingApps().size());
        assertNull(shadowOf(alarms).getNextScheduledAlarm());

        // Type 21 does the same, and also saves com.example.t21 as installing and schedules one
        // alarm.
        activity.onEarnOffer(item(21, sdk.url("/click/21")));
        assertEquals("com.android.vending", shadowOf(sdk.app).getNextStartedActivity().getComponent().getPackageName());
        assertEquals("/click/21", sdk.next().getPath());
        assertEquals("com.example.t21", database.loadInstallingApps().get(0).packageName);
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());

        // Type 20 opens its URL with ACTION_VIEW and saves com.example.t20 as the second
        // installing app.
        activity.onEarnOffer(item(20, "https://example.com/20"));
        Intent view = shadowOf(sdk.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " https://example.com/20", view.getAction() + " " + view.getDataString());
        assertEquals("com.example.t20", database.loadInstallingApps().get(1).packageName);

        // Type 1 opens its URL but saves nothing, so the count stays at 2.
        activity.onEarnOffer(item(1, "https://example.com/1"));
        assertEquals("https://example.com/1", shadowOf(sdk.app).getNextStartedActivity().getDataString());
        assertEquals(2, database.loadInstallingApps().size());
        // /init, /get-offers and the two keyword notifications, nothing for the other types
        assertEquals(4, sdk.server.getRequestCount());
    }

    @Test
    public void listTagsGiveBulletsAndNumbers() {
        // Html.fromHtml hands the ulu and liu tags to the handler, which gives each item a bullet
        // and indents the second with a tab; toString keeps only the text.
        assertEquals("\u2022 a\n\t\u2022 b", Html.fromHtml("<ulu><liu>a</liu><liu>b</liu></ulu>", null, new HtmlListTagHandler()).toString());
        // Inside ol, liu items are numbered from 1, each after a tab: "\t1. a\n\t2. b".
        assertEquals("\t1. a\n\t2. b", Html.fromHtml("<ol><liu>a</liu><liu>b</liu></ol>", null, new HtmlListTagHandler()).toString());
    }

    @Test
    public void databaseUpgradesFromVersionOne() {
        // Builds the version-1 database by hand, with only an events table holding event_name and
        // params.
        SQLiteOpenHelper versionOne = new SQLiteOpenHelper(sdk.app, "db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("create table events (id integer primary key autoincrement,event_name var(50),params text);");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // An event stored in the version-1 layout, which the upgrade has to keep.
        TrackingDatabase.insertEvent(versionOne.getWritableDatabase(), "/track", "a=b");
        // Closed so that TrackingDatabase can open the same file and upgrade it.
        versionOne.close();

        TrackingDatabase database = new TrackingDatabase(sdk.app);
        // Saving and reading back an installing app checks the storage the upgrade has to add.
        database.saveInstallingApp(new ImportRecord("com.example.app", 5L));
        assertEquals(5L, database.loadInstallingApps().get(0).timestamp);
        // The old event survives the upgrade with its params.
        RequestModel event = database.loadEvents().get(0);
        // A row stored as /track reads back as INSTALL.
        assertEquals(RequestType.INSTALL, event.type);
        assertEquals("a=b", event.params);
    }
}
