/*
 * Wraps one started MainActivity and the paused main looper for UI tests. The constructor runs the
 * whole start-up lifecycle and drains posted work, so tests begin from a settled screen. Click
 * helpers also idle the looper afterwards, so every tap's effects, including dialogs and fragment
 * changes, are visible by the next line. Dialog helpers act on whatever dialog was shown last,
 * even one already dismissed.
 */
package com.project.first.giftcardsforxboxrita_56502.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baratchest.wineringwiner.R;
import com.project.first.giftcardsforxboxrita_56502.view.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Drives MainActivity the way a user does: taps (letting the main looper run after each, which
 * ButterKnife's click debouncing needs), list rows, the latest dialog and the network state.
 */
public final class UiDriver {

    /**
     * Built but not yet started; the constructor drives its lifecycle.
     */
    public final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
    public final MainActivity activity;

    public UiDriver() {
        activity = controller.setup().get();
        // Drains work posted during start-up, so the first screen is fully shown.
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    public static void click(View view) {
        // performClick returns true only when a click listener handled it, so a tap on a view with
        // no listener fails here.
        assertTrue(view.performClick());
        idle();
    }

    public void click(int viewId) {
        click(activity.findViewById(viewId));
    }

    /** The row at position in the list with the given id, laid out as on screen. */
    public View row(int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // The list must already be laid out, or no holder exists for the position and this throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public Fragment shown() {
        // Whichever fragment currently fills the container, or null if none.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    public String coinsShown() {
        // The coin count sits in the action bar's custom view, not in the activity layout.
        return text(activity.getSupportActionBar().getCustomView(), R.id.textViewCoins);
    }

    public static Dialog dialog() {
        // The most recently created dialog, which may already be dismissed.
        return ShadowDialog.getLatestDialog();
    }

    public static String dialogText(int id) {
        return ((TextView) dialog().findViewById(id)).getText().toString();
    }

    public static void clickInDialog(int id) {
        click(dialog().findViewById(id));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static int imageRes(View root, int id) {
        // The resource id the shown drawable was created from, so image assertions can compare
        // resource ids.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    public String string(int id) {
        return activity.getString(id);
    }

    public void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
    }
}
