// Stand-in for the ad-measurement SDK's node processor, under the name the code uses.
// a(view) makes a view's state (its place on screen and size); a(view, state, visitor, root)
// hands each child of view to the visitor. With a null view and root set, the children are the
// root views of the on-screen tracked ad views.
package com.d.a.a.a.d;

import android.view.View;
import android.view.ViewGroup;

import com.d.a.a.a.f.a.e;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class d_2 {

    public interface a_2 {
        void a(View view, d_2 processor, JSONObject parentState);
    }

    public JSONObject a(View view) {
        JSONObject state = new JSONObject();
        int[] location = new int[2];
        if (view != null) {
            view.getLocationOnScreen(location);
        }
        try {
            state.put("x", location[0]);
            state.put("y", location[1]);
            state.put("width", view != null ? view.getWidth() : 0);
            state.put("height", view != null ? view.getHeight() : 0);
        } catch (JSONException ignored) {
            // keys are never null and values are finite
        }
        return state;
    }

    public void a(View view, JSONObject state, a_2 visitor, boolean root) {
        if (view == null) {
            if (root) {
                for (View rootView : rootViews()) {
                    visitor.a(rootView, this, state);
                }
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                visitor.a(group.getChildAt(i), this, state);
            }
        }
    }

    private static List<View> rootViews() {
        List<View> roots = new ArrayList<>();
        for (e session : com.d.a.a.a.e.a_2.a().views()) {
            View view = session.trackedView();
            if (view != null && view.isAttachedToWindow() && !roots.contains(view.getRootView())) {
                roots.add(view.getRootView());
            }
        }
        return roots;
    }
}
