// Stand-in for the ad-measurement SDK's view base, under the name the code uses: one measured
// ad, known by its id. k() starts it; from then on it keeps the last state the measurement
// cycle publishes to it. trackView sets the on-screen view the cycle measures for it.
package com.d.a.a.a.f.a;

import android.content.Context;
import android.view.View;

import org.json.JSONObject;

public abstract class e {

    private final String id;
    private boolean started;
    private View trackedView;
    private JSONObject lastState;

    public e(Context context, String id, com.d.a.a.a.f.g headerInfo) {
        this.id = id;
    }

    public abstract k a();

    public abstract i b();

    public void k() {
        started = true;
    }

    public String id() {
        return id;
    }

    public void trackView(View view) {
        trackedView = view;
    }

    public View trackedView() {
        return trackedView;
    }

    /** Called on the main thread by the state publisher; ignored until k() started the view. */
    public void receiveState(JSONObject state, double time) {
        if (started) {
            lastState = state;
        }
    }

    public JSONObject lastState() {
        return lastState;
    }
}
