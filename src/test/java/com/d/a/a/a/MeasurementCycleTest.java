/*
 * Robolectric test of the c_2 factories, the d_2.b() lookup by each object's a() id, and the pass
 * cycle driven through f_2.a(). It tracks one view inside a small screen, then steps the paused
 * main looper by hand so that each pass, and each pass that should not happen, can be seen through
 * lastState identity. It ends by calling the public walk directly on the same screen.
 */
package com.d.a.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.d.a.a.a.f.c_2;
import com.d.a.a.a.f.e;
import com.d.a.a.a.f.g;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeasurementCycleTest {

    /** Counts the states in a walked tree, the root excluded, and collects their ad ids. */
    private static int count(JSONObject state, StringBuilder adIds) {
        // optJSONArray returns null for a leaf with no childViews, and the loop guard then counts
        // nothing.
        JSONArray children = state.optJSONArray("childViews");
        int n = 0;
        for (int i = 0; children != null && i < children.length(); i++) {
            JSONObject child = children.optJSONObject(i);
            // optString gives "" when a state has no adId, so only states that carry one add to
            // the builder.
            adIds.append(child.optString("adId"));
            // Adds one for the child plus all its descendants. For example, a root whose single
            // child has one child of its own returns 2.
            n += 1 + count(child, adIds);
        }
        return n;
    }

    /**
     * Advances the paused main looper's clock by millis and runs every task that falls due,
     * including delayed ones.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void factoriesRegisterAndTheCycleWalksTheTrackedViewTree() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Context context = activity.getApplicationContext();
        com.d.a.a.a.f.d_2 display = c_2.a(context, new g("test"));
        com.d.a.a.a.f.f nativeAd = c_2.b(context, new g("test"));
        e video = c_2.c(context, new g("test"));
        assertTrue(d_2.b().a(display.a()) instanceof com.d.a.a.a.f.a.d_2);
        assertTrue(d_2.b().a(nativeAd.a()) instanceof com.d.a.a.a.f.a.h);
        assertNotNull(video.d());
        assertSame(((com.d.a.a.a.f.a.g) d_2.b().a(video.a())).u(), video.d());
        // A directly constructed e is expected to have no d(), unlike the one made through c_2.c.
        assertNull(new e().d());

        // beneath the ad (not walked), the ad, a hidden view (skipped) and a view over the ad
        FrameLayout screen = new FrameLayout(activity);
        View ad = new View(activity);
        View hidden = new View(activity);
        hidden.setVisibility(View.GONE);
        screen.addView(new TextView(activity));
        screen.addView(ad);
        screen.addView(hidden);
        screen.addView(new TextView(activity));
        activity.setContentView(screen);
        d_2.b().a(display.a()).trackView(ad);

        // b runs a pass at once, then one every 200 ms
        f_2.a().b();
        // Zero advance runs only what is already due, which is enough for the immediate pass to
        // leave a state.
        idle(0);
        JSONObject first = d_2.b().a(display.a()).lastState();
        assertNotNull(first);
        // One full 200 ms period; assertNotSame then proves a new state object was produced rather
        // than the old one kept.
        idle(200);
        JSONObject state = d_2.b().a(display.a()).lastState();
        assertNotSame(first, state);
        assertNotNull(d_2.b().a(nativeAd.a()).lastState());
        StringBuilder adIds = new StringBuilder();
        count(state, adIds);
        // The adIds found in the walked tree, joined together, must equal the display object's a()
        // id.
        assertEquals(display.a(), adIds.toString());

        // d stops the ticks
        f_2.a().d();
        // Three periods pass; an identical state object shows that no further pass ran.
        idle(600);
        assertSame(state, d_2.b().a(display.a()).lastState());

        // c also drops a pass's state not yet handed over
        f_2.a().b();
        f_2.a().e();
        // No idle runs between b and c, so the immediate pass is still pending when e and c are
        // called; the unchanged state after 600 ms shows that it never delivered.
        f_2.a().c();
        idle(600);
        assertSame(state, d_2.b().a(display.a()).lastState());

        // the public walk records every visible view of the tree it is given
        JSONObject walked = new JSONObject();
        f_2.a().a(screen, new com.d.a.a.a.d.a_2().a(), walked);
        // 4 is the screen itself plus its three visible children; the GONE view is left out.
        assertEquals(4, count(walked, new StringBuilder()));
        assertFalse(walked.toString().contains("adId"));
    }
}
