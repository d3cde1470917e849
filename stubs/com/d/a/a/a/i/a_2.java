// Stand-in for the ad-measurement SDK's view cache, under the name the code uses. c() fills it
// for one pass from the registered views: the on-screen tracked ad views by id (a()), the ids of
// the others (b()), each ancestor of an on-screen ad view with the ad ids below it, and the
// views drawn beneath those ancestors' paths. d() empties it after the pass.
package com.d.a.a.a.i;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.d.a.a.a.f.a.e;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class a_2 {

    private final com.d.a.a.a.e.a_2 registry;
    private final Map<View, String> adViews = new HashMap<>();
    private final Map<View, ArrayList<String>> parentViews = new HashMap<>();
    private final Set<View> underlyingViews = new HashSet<>();
    private final List<String> onScreenIds = new ArrayList<>();
    private final List<String> otherIds = new ArrayList<>();
    private View lastFound;

    public a_2(com.d.a.a.a.e.a_2 registry) {
        this.registry = registry;
    }

    public void c() {
        for (e session : registry.views()) {
            View view = session.trackedView();
            if (view == null || !view.isAttachedToWindow() || !view.isShown()) {
                otherIds.add(session.id());
                continue;
            }
            adViews.put(view, session.id());
            onScreenIds.add(session.id());
            View child = view;
            for (ViewParent p = view.getParent(); p instanceof ViewGroup; p = p.getParent()) {
                ViewGroup parent = (ViewGroup) p;
                ArrayList<String> ids = parentViews.get(parent);
                if (ids == null) {
                    ids = new ArrayList<>();
                    parentViews.put(parent, ids);
                }
                ids.add(session.id());
                for (int i = 0; i < parent.indexOfChild(child); i++) {
                    underlyingViews.add(parent.getChildAt(i));
                }
                child = parent;
            }
        }
    }

    public List<String> a() {
        return onScreenIds;
    }

    public List<String> b() {
        return otherIds;
    }

    public c_2 c(View view) {
        if (parentViews.containsKey(view)) {
            return view.getParent() instanceof View ? c_2.PARENT_VIEW : c_2.ROOT_VIEW;
        }
        return underlyingViews.contains(view) ? c_2.UNDERLYING_VIEW : c_2.OBSTRUCTION_VIEW;
    }

    /** The ad id of a tracked ad view, or null. */
    public String a(View view) {
        lastFound = view;
        return adViews.get(view);
    }

    /** The ad view last looked up was recorded: it is not recorded again in this pass. */
    public void e() {
        adViews.remove(lastFound);
    }

    /** The ad ids below a view, or null. */
    public ArrayList<String> b(View view) {
        return parentViews.get(view);
    }

    public void d() {
        adViews.clear();
        parentViews.clear();
        underlyingViews.clear();
        onScreenIds.clear();
        otherIds.clear();
        lastFound = null;
    }
}
