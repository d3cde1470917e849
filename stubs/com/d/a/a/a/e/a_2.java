// Stand-in for the ad-measurement SDK's session registry, under the name the code uses: the
// registered measurement views by key, in registration order.
package com.d.a.a.a.e;

import com.d.a.a.a.f.a.e;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class a_2 {

    private static final a_2 INSTANCE = new a_2();

    private final Map<String, e> views = new LinkedHashMap<>();

    public static a_2 a() {
        return INSTANCE;
    }

    public synchronized void put(String key, e view) {
        views.put(key, view);
    }

    public synchronized e get(String key) {
        return views.get(key);
    }

    public synchronized List<e> views() {
        return new ArrayList<>(views.values());
    }
}
