/*
 * End-to-end tests of the offer-wall SDK against a local MockWebServer through SdkHarness. Each
 * test drives the SDK through AppState, taps or broadcasts, then reads the server's requests in
 * arrival order and checks the resulting views, stored records or alarms. Every sdk.next()
 * consumes the next recorded request, so a test that sends an extra request without taking it
 * would read the wrong one later. tearDown must run so the base-URL property and server do not
 * carry over into the next test.
 */
package com.elvolia.cardswin;

import static com.elvolia.cardswin.services.SdkHarness.offer;
import static com.elvolia.cardswin.services.SdkHarness.row;
import static com.elvolia.cardswin.services.SdkHarness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvolia.cardswin.activities.OfferWallActivity;
import com.elvolia.cardswin.config.OfferConfiguration;
import com.elvolia.cardswin.config.views.ConfigRegistry;
import com.elvolia.cardswin.model.RewardItem;
import com.elvolia.cardswin.receivers.TaskCheckReceiver;
import com.elvolia.cardswin.services.SdkHarness;
import com.elvolia.cardswin.ui.dialog.OfferDialogStyle;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import unnamed.ImportRecord;
import unnamed.TrackingDatabase;

/** The SDK started as a library caller starts it, against a server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class OfferWallSdkTest {
    /**
     * A fresh harness per test, created in setUp and shut down in tearDown.
     */
    private SdkHarness sdk;

    @Before
    public void setUp() throws Exception {
        sdk = new SdkHarness();
    }

    @After
    public void tearDown() throws Exception {
        sdk.shutdown();
    }

    /**
     * The /get-offers answer must be set before opening, because openWall fetches the offers and
     * asserts that path.
     */
    OfferWallActivity open(String offer) throws Exception {
        sdk.answerWall(offer);
        return sdk.openWall();
    }

    @Test
    public void initPostsTheInitFormAndSchedulesRewardPolling() throws Exception {
        AppState.initWithConfiguration(new OfferConfiguration("key", "token", "user 1"), sdk.app);
        // init only starts the request service; nothing reaches the server until the harness runs
        // it.
        sdk.runStartedService();
        RecordedRequest init = sdk.next();
        assertEquals("POST /init HTTP/1.1", init.getRequestLine());
        String body = init.getBody().readUtf8();
        // Form-encoded, so the space in "user 1" arrives as "+". The package name is the host
        // app's.
        assertTrue(body, body.startsWith("app_key=key&package_name=com.baratchest.wineringwiner&device_type=3&platform=1&sdk_version=193&user_id=user+1&"));
        // device1 is the ANDROID_ID the harness sets. The timestamp varies, so only its key is
        // checked.
        assertTrue(body, body.contains("&device_id=device1&timestamp="));
        // The pending message with what 1 on AppState's handler is what this test takes as the
        // scheduled reward poll.
        assertTrue(AppState.instance.handler.hasMessages(1));
    }

    @Test
    public void wallShowsTitleHintRowsAndFooterAndCloses() throws Exception {
        // Type 1 gives price 10, and the empty icon URL means no icon request is queued.
        OfferWallActivity activity = open(offer(1, "Alpha", "com.example.alpha", "https://example.com/a", ""));
        ConfigRegistry config = ConfigRegistry.getInstance();
        View root = activity.getWindow().getDecorView();
        // "Gems" comes from the currency field of the answered wall.
        assertEquals("Earn Gems", text(root, config.toolbarConfig().titleId()));
        assertEquals("Complete any offer to earn Gems!", text(root, config.toolbarConfig().hintId()));
        assertEquals("Footer words", text(root, config.footerConfig().id()));
        // The progress bar is expected to be hidden once the offers have loaded.
        assertEquals(View.GONE, root.findViewById(config.progressBarConfig().id()).getVisibility());
        View row = row(activity, 0);
        assertEquals("Alpha", text(row, config.offerItemConfig().getTitleViewId()));
        assertEquals("Task Alpha", text(row, config.offerItemConfig().getSubtitleViewId()));
        // "10" is the price of the type-1 offer (1 × 10).
        assertEquals("10", text(row, config.offerItemConfig().getAmountViewId()));
        assertEquals("Gems", text(row, config.offerItemConfig().getCurrencyViewId()));
        root.findViewById(config.toolbarConfig().closeId()).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rowOpensTheDialogWithIconTextsKeywordAndEarn() throws Exception {
        byte[] png = java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");
        // The answer must exist before the wall opens, because the icon is fetched while the list
        // loads.
        sdk.answers.put("/icon.png", new MockResponse().setBody(new Buffer().write(png)));
        OfferWallActivity activity = open(offer(2, "Beta", "com.example.beta", sdk.url("/click"), sdk.url("/icon.png")));
        // The icon request follows /get-offers, which openWall already took, so it is the next one
        // recorded.
        assertEquals("/icon.png", sdk.next().getPath());
        row(activity, 0).performClick();
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        OfferDialogStyle style = ConfigRegistry.getInstance().dialogConfig();
        View root = dialog.getWindow().getDecorView();
        assertNotNull(((BitmapDrawable) ((ImageView) root.findViewById(style.getAppIconId())).getDrawable()).getBitmap());
        assertEquals("Beta", text(root, style.getAppNameId()));
        assertEquals("App Beta", text(root, style.getAppDescriptionId()));
        assertEquals("Task Beta", text(root, style.getOfferTitleId()));
        // The HTML list in task_description is shown as bullet lines.
        assertEquals("\u2022 Click Copy\n\t\u2022 Install", text(root, style.getOfferDescriptionId()));
        assertEquals("kw Beta", text(root, style.getKeywordId()));
        assertEquals("Copy", text(root, style.getCopyActionId()));
        // 20 is the price of the type-2 offer (2 × 10).
        assertEquals("Earn 20 Gems", text(root, style.getEarnActionId()));
        root.findViewById(style.getCloseIconId()).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void copyPutsTheKeywordOnTheClipboardAndEarnNotifiesTheOfferUrl() throws Exception {
        OfferWallActivity activity = open(offer(21, "Gamma", "com.example.gamma", sdk.url("/click"), ""));
        row(activity, 0).performClick();
        View root = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
        OfferDialogStyle style = ConfigRegistry.getInstance().dialogConfig();
        // Copy puts the keyword on the clipboard and shows a toast naming it.
        root.findViewById(style.getCopyActionId()).performClick();
        ClipboardManager clipboard = (ClipboardManager) sdk.app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("kw Gamma", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied: kw Gamma", ShadowToast.getTextOfLatestToast());
        root.findViewById(style.getEarnActionId()).performClick();
        // Earn makes the SDK request the offer's own url on the mock server.
        assertEquals("/click", sdk.next().getPath());
        // The tapped offer's package is saved as installing; get(0) relies on it being the only
        // record.
        assertEquals("com.example.gamma", new TrackingDatabase(sdk.app).loadInstallingApps().get(0).packageName);
        ShadowAlarmManager alarms = shadowOf((android.app.AlarmManager) sdk.app.getSystemService(Context.ALARM_SERVICE));
        assertNotNull(alarms.getNextScheduledAlarm());
    }

    @Test
    public void installCheckReportsInstalledKeepsRecentDropsOld() throws Exception {
        // start already took the /init request, so the next request read is the completion report.
        sdk.start();
        long now = System.currentTimeMillis();
        TrackingDatabase db = new TrackingDatabase(sdk.app);
        db.saveInstallingApp(new ImportRecord("com.example.installed", now - 60000));
        db.saveInstallingApp(new ImportRecord("com.example.recent", now - 60000));
        // 86400000 ms is one day, so this record is a minute past a day old, while the other two
        // are one minute old.
        db.saveInstallingApp(new ImportRecord("com.example.old", now - 86400000L - 60000));
        // Only this package gets a launcher activity, so only it counts as installed.
        sdk.install("com.example.installed");
        TaskCheckReceiver.scheduleCheck(sdk.app);
        ShadowAlarmManager alarms = shadowOf((android.app.AlarmManager) sdk.app.getSystemService(Context.ALARM_SERVICE));
        // Fires the scheduled alarm by sending its PendingIntent, as the system would when it goes
        // off.
        alarms.getNextScheduledAlarm().operation.send();
        // Lets the broadcast receiver run on the main looper before its queued service is run.
        sdk.idle();
        sdk.runStartedService();
        RecordedRequest complete = sdk.next();
        assertEquals("/offer/complete", complete.getPath());
        // Only the installed package is reported, with the harness's device id.
        assertEquals("device_id=device1&package_name=com.example.installed", complete.getBody().readUtf8());
        List<ImportRecord> left = db.loadInstallingApps();
        assertEquals(1, left.size());
        // The reported record and the day-old record are gone; the recent uninstalled one is kept
        // for a later check.
        assertEquals("com.example.recent", left.get(0).packageName);
    }

    @Test
    public void polledRewardsReachTheRegisteredListener() throws Exception {
        final List<Integer> amounts = new ArrayList<>();
        // Collects every amount in arrival order so both order and count can be checked.
        AppState.setRewardsListener(rewards -> {
            for (RewardItem reward : rewards) amounts.add(reward.getAmount());
        });
        // Answered before start, so the first poll already gets these two rewards.
        sdk.answer("/get-reward", 200, "[{\"text\":\"a\",\"amount\":5,\"currency\":\"Coins\"},{\"text\":\"b\",\"amount\":10,\"currency\":\"Coins\"}]");
        sdk.start();
        // Advances the main looper two seconds so the delayed poll goes out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecordedRequest poll = sdk.next();
        assertEquals("/get-reward", poll.getPath());
        // The poll body carries the app key, device id and encoded user id, in that order.
        assertEquals("app_key=key&device_id=device1&user_id=user+1", poll.getBody().readUtf8());
        // Runs the main-looper task that hands the parsed rewards to the listener.
        sdk.idle();
        assertEquals(java.util.Arrays.asList(5, 10), amounts);
    }

    @Test
    public void installReferrerQueuesTrack() throws Exception {
        sdk.start();
        // Limited to the app's own package so its receiver gets the broadcast; the referrer value
        // is URL-encoded.
        sdk.app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(sdk.app.getPackageName())
                .putExtra("referrer", "utm_source%3Dtest"));
        sdk.idle();
        // The receiver only queues the request; running the started service sends /track.
        sdk.runStartedService();
        RecordedRequest track = sdk.next();
        assertEquals("/track", track.getPath());
        assertEquals("package_name=com.baratchest.wineringwiner&device_id=device1", track.getBody().readUtf8());
    }
}
