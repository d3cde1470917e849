// Stand-in for the ad-measurement SDK's JSON utilities, under the name the code uses: add a
// child state, set a view's ad id or the ad ids below it, and size a walked root to its children.
package com.d.a.a.a.g;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public final class b_2 {

    static final String CHILDREN = "childViews";

    private b_2() {
    }

    public static void a(JSONObject parent, JSONObject child) {
        JSONArray children = parent.optJSONArray(CHILDREN);
        if (children == null) {
            children = new JSONArray();
            put(parent, CHILDREN, children);
        }
        children.put(child);
    }

    public static void a(JSONObject state, String adId) {
        put(state, "adId", adId);
    }

    public static void a(JSONObject state, ArrayList<String> childAdIds) {
        put(state, "childAdIds", new JSONArray(childAdIds));
    }

    /** Makes a root state as wide and high as the furthest edge of its children. */
    public static void a(JSONObject root) {
        JSONArray children = root.optJSONArray(CHILDREN);
        int width = root.optInt("width");
        int height = root.optInt("height");
        for (int i = 0; children != null && i < children.length(); i++) {
            JSONObject child = children.optJSONObject(i);
            width = Math.max(width, child.optInt("x") + child.optInt("width"));
            height = Math.max(height, child.optInt("y") + child.optInt("height"));
        }
        put(root, "width", width);
        put(root, "height", height);
    }

    private static void put(JSONObject state, String key, Object value) {
        try {
            state.put(key, value);
        } catch (JSONException ignored) {
            // keys are never null and values are never NaN
        }
    }
}
