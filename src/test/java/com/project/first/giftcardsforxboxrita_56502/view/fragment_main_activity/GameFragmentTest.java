/*
 * Robolectric tests of the card game that the main screen's row 4 opens. Flipping a card rolls
 * coins and credits them. Confirming the win dialog spends one of three lives. Losing the last
 * life starts a thirty-minute countdown with an alarm-driven notification, and from the limit
 * dialog a rate-us dialog can follow under day-based waits. openGame fills the ui and screen
 * fields, so it must run before flip, timerShown or reachLimit. Time is advanced by idling the
 * main looper, and waits are faked by back-dating start times in Preferences.
 */
package com.project.first.giftcardsforxboxrita_56502.view.fragment_main_activity;

import static com.project.first.giftcardsforxboxrita_56502.view.UiDriver.click;
import static com.project.first.giftcardsforxboxrita_56502.view.UiDriver.clickInDialog;
import static com.project.first.giftcardsforxboxrita_56502.view.UiDriver.dialogText;
import static com.project.first.giftcardsforxboxrita_56502.view.UiDriver.imageRes;
import static com.project.first.giftcardsforxboxrita_56502.view.UiDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.baratchest.wineringwiner.R;
import com.project.first.giftcardsforxboxrita_56502.dialog.CustomDialogManager;
import com.project.first.giftcardsforxboxrita_56502.notification.NotificationReceiver;
import com.project.first.giftcardsforxboxrita_56502.prefs.Preferences;
import com.project.first.giftcardsforxboxrita_56502.view.UiDriver;
import com.willy.ratingbar.RotationRatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class GameFragmentTest {

    /**
     * One day in milliseconds, used to back-date the rate-us start time.
     */
    private static final long DAY = 86400000L;

    private UiDriver ui;
    private View screen;

    private void openGame() {
        ui = new UiDriver();
        screen = ui.activity.getWindow().getDecorView();
        click(ui.row(R.id.mainCardRecyclerView, 4));
    }

    /** Flips the card at position and returns the coins it shows once turned. */
    private int flip(int position) {
        View card = ui.row(R.id.cardRecyclerView, position);
        click(card);
        // One simulated second lets the flip finish; without it the front coins text is not yet
        // shown and the assertion below fails.
        UiDriver.idleFor(Duration.ofSeconds(1));
        assertTrue(card.findViewById(R.id.tvRvItemFlipFrontCoinsNum).isShown());
        // The text must be a plain integer; a grouped value such as "1,000" would make parseInt
        // throw.
        return Integer.parseInt(text(card, R.id.tvRvItemFlipFrontCoinsNum));
    }

    /** A flip shows the rolled coins and the win dialog and credits them; confirming costs a life. */
    @Test
    public void cardGame_flipWinsCoinsAndConfirmCostsALife() {
        openGame();
        assertFalse(ui.row(R.id.cardRecyclerView, 0).findViewById(R.id.tvRvItemFlipFrontCoinsNum).isShown());
        int won = flip(0);

        assertTrue(won > 0);
        // The message carries the same rolled number the card shows. The coins are credited as
        // soon as the dialog appears, before any button is pressed.
        assertEquals("You won " + won + " coins!", dialogText(R.id.textViewMsgDialog));
        assertEquals(won, Preferences.getCoinsEarned());
        clickInDialog(R.id.buttonPositiveDialog);
        // Lives start at 3, so one confirmed win leaves 2: the second icon stays lit and the third
        // switches to its disabled image.
        assertEquals(2, Preferences.getLivesCount());
        assertEquals(R.drawable.img_life, imageRes(screen, R.id.imageViewLifeSnd));
        assertEquals(R.drawable.img_life_disable, imageRes(screen, R.id.imageViewLifeThird));
        assertEquals(String.valueOf(won), ui.coinsShown());
    }

    private String timerShown() {
        // Joins the four digit views as mm:ss; for example 3, 0, 0, 0 gives "30:00".
        return text(screen, R.id.textViewTimerFst) + text(screen, R.id.textViewTimerSnd) + ":"
                + text(screen, R.id.textViewTimerThird) + text(screen, R.id.textViewTimerForth);
    }

    /** A life per confirmed win; at 0 the countdown (30:00 in a half-hour zone too), limit dialog and notification; taps toast; the end restores 3. */
    @Test
    public void lives_countdownAndNotification() {
        TimeZone defaultZone = TimeZone.getDefault();
        // Kolkata is UTC+5:30, so a countdown rendered as a local clock time would be shifted by
        // thirty minutes and fail the 30:00 check. The default zone is JVM-wide, hence the restore
        // in finally.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            countdownAndNotification();
        } finally {
            TimeZone.setDefault(defaultZone);
        }
    }

    private void countdownAndNotification() {
        openGame();
        // Starting from 3 lives, the confirms leave 2, 1, then 0, and the last one opens the limit
        // dialog.
        for (int i = 0; i < 3; i++) {
            flip(i);
            clickInDialog(R.id.buttonPositiveDialog);
            assertEquals(2 - i, Preferences.getLivesCount());
        }
        assertEquals(ui.string(R.string.title_limit), dialogText(R.id.textViewTitleDialog));
        // INVISIBLE rather than GONE keeps the hearts' space in the layout while the timer digits
        // show.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.lifeContainer).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.textViewTimerFst).getVisibility());
        assertEquals("30:00", timerShown());
        UiDriver.idleFor(Duration.ofSeconds(1));
        assertEquals("29:59", timerShown());

        ShadowAlarmManager alarms = shadowOf((AlarmManager) ui.activity.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The alarm is due 1800000 ms (30 minutes) from now; the one-minute tolerance absorbs the
        // time between scheduling and this check.
        assertEquals(System.currentTimeMillis() + 1800000L, alarm.getTriggerAtMs(), 60000L);
        Intent due = shadowOf(alarm.operation).getSavedIntent();
        // Robolectric does not fire alarms, so the receiver is called directly with the intent
        // saved in the alarm's PendingIntent.
        new NotificationReceiver().onReceive(ui.activity, due);
        Notification posted = shadowOf((NotificationManager) ui.activity.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals(ui.string(R.string.push_game_title), shadowOf(posted).getContentTitle());

        // The limit dialog's negative button leaves the countdown running, so a later card tap
        // only toasts.
        clickInDialog(R.id.buttonNegativeDialog);
        click(ui.row(R.id.cardRecyclerView, 4));
        assertEquals(ui.string(R.string.timer_is_not_ready), ShadowToast.getTextOfLatestToast());

        // Thirty-one minutes outlasts the 30-minute countdown, so lives are back at 3 and the
        // hearts replace the timer.
        UiDriver.idleFor(Duration.ofMinutes(31));
        assertEquals(3, Preferences.getLivesCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lifeContainer).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.textViewTimerFst).getVisibility());
        assertEquals(R.drawable.img_life, imageRes(screen, R.id.imageViewLifeThird));
    }

    /** A pause and resume without a stop while the countdown runs leaves one loop: a second takes one second off. */
    @Test
    public void countdown_pauseAndResumeKeepsPace() {
        openGame();
        reachLimit(0);
        UiDriver.idleFor(Duration.ofSeconds(1));
        // Pause and resume without a stop: if resume started a second tick loop beside the first,
        // two seconds would pass per second and the timer would read 29:57.
        ui.controller.pause().resume();
        UiDriver.idleFor(Duration.ofSeconds(1));
        assertEquals("29:58", timerShown());
    }

    /** Loses the last life (one left) and leaves the limit dialog showing. */
    private void reachLimit(int position) {
        // One life left, so a single confirmed win reaches 0 whatever earlier flips did.
        Preferences.setLivesCount(1);
        flip(position);
        clickInDialog(R.id.buttonPositiveDialog);
        assertEquals(ui.string(R.string.title_limit), dialogText(R.id.textViewTitleDialog));
    }

    /** A day after the first start the limit's "More coins" asks for a rating; 4 stars open the store page. */
    @Test
    public void rateDialog_highRatingOpensStore() {
        openGame();
        reachLimit(0);
        // Back-dated one day plus a second, so the one-day wait has just passed.
        Preferences.setRateUsTimerStartTime(System.currentTimeMillis() - DAY - 1000);
        // The limit dialog's positive button (More coins) goes back to the main fragment and shows
        // the rate-us dialog there.
        clickInDialog(R.id.buttonPositiveDialog);
        assertTrue(ui.shown() instanceof MainGameFragment);
        assertEquals(ui.string(R.string.title_rate_us), dialogText(R.id.textViewTitleDialog));

        // No rating is set, so the bar's starting value decides, and here it leads to the store.
        clickInDialog(R.id.buttonPositiveDialog);
        Intent store = shadowOf(ui.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is built from the runtime package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + ui.activity.getPackageName(), store.getDataString());
        assertTrue(Preferences.isRateNowClicked());
    }

    /** "Later" restarts the wait (7 days); 3 stars or less get the sorry dialog, whose close costs no life. */
    @Test
    public void rateDialog_laterWaitsSevenDays_lowRatingSorry() {
        openGame();
        reachLimit(0);
        Preferences.setRateUsTimerStartTime(System.currentTimeMillis() - DAY - 1000);
        // Once the wait has passed, the limit dialog's negative button also leads to rate-us.
        clickInDialog(R.id.buttonNegativeDialog);
        assertEquals(ui.string(R.string.title_rate_us), dialogText(R.id.textViewTitleDialog));
        clickInDialog(R.id.buttonNegativeDialog);
        assertTrue(Preferences.isRateLaterClicked());
        // Later restarts the wait from now; 5 s of tolerance covers the run time up to this read.
        assertEquals(System.currentTimeMillis(), Preferences.getRateUsTimerStartTime(), 5000);

        UiDriver.idleFor(Duration.ofMinutes(31));
        // Six days after Later is short of the seven-day wait, so only the limit dialog appears.
        Preferences.setRateUsTimerStartTime(System.currentTimeMillis() - 6 * DAY);
        reachLimit(1);
        clickInDialog(R.id.buttonNegativeDialog);
        assertEquals(ui.string(R.string.title_limit), dialogText(R.id.textViewTitleDialog));

        UiDriver.idleFor(Duration.ofMinutes(31));
        Preferences.setRateUsTimerStartTime(System.currentTimeMillis() - 7 * DAY - 1000);
        reachLimit(2);
        clickInDialog(R.id.buttonNegativeDialog);
        assertEquals(ui.string(R.string.title_rate_us), dialogText(R.id.textViewTitleDialog));
        ((RotationRatingBar) UiDriver.dialog().findViewById(R.id.rotationRatingBarDialog)).setRating(3);
        clickInDialog(R.id.buttonPositiveDialog);
        assertEquals(ui.string(R.string.title_sorry), dialogText(R.id.textViewTitleDialog));
        clickInDialog(R.id.buttonPositiveDialog);
        // Closing the sorry dialog leaves lives at 0 and starts no activity.
        assertEquals(0, Preferences.getLivesCount());
        assertTrue(shadowOf(ui.activity).getNextStartedActivity() == null);
    }

    /** One dialog manager shown again: the two-button and rating dialogs bring back what an earlier dialog hid. */
    @Test
    public void dialogManager_reusedShowsEachDialogsControls() {
        ui = new UiDriver();
        // Built directly, with null as the second argument and no game screen, so only the
        // manager's own dialog switching is exercised.
        CustomDialogManager manager = new CustomDialogManager(ui.activity, null);
        manager.showPositiveDialog(R.drawable.img_coins_allert, R.string.title_win, R.string.msg_you_won, R.string.button_ok, 5, 1);
        manager.showTwoButtonDialog(R.drawable.img_limit_alert, R.string.title_limit, R.string.msg_game_limit,
                R.string.button_more_coins, R.string.button_ok, false, -1);
        // The positive-only dialog shown first hid the negative button; the two-button dialog must
        // show it again.
        assertEquals(View.VISIBLE, UiDriver.dialog().findViewById(R.id.buttonNegativeDialog).getVisibility());
        manager.showRatingDialog(R.drawable.img_limit_alert, R.string.title_rate_us, R.string.msg_rate,
                R.string.button_rate_now, R.string.button_later, null);
        assertEquals(View.VISIBLE, UiDriver.dialog().findViewById(R.id.rotationRatingBarDialog).getVisibility());
    }
}
