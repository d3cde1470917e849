// Stand-in for the ad-measurement SDK's state publisher, under the name the code uses:
// a(state, ids, time) hands the walked state to the on-screen ads, b(state, ids, time) the
// empty state to the others, each through a queue of its own; a() drops the on-screen states not
// yet handed over, and the empty states b() posted still reach their ads.
package com.d.a.a.a.i;

import com.d.a.a.a.f.a.e;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class b_2 {

    private final com.d.a.a.a.e.a_2 registry;
    private final com.d.a.a.a.i.a.c_2 queue;
    private final com.d.a.a.a.i.a.c_2 offScreenQueue = new com.d.a.a.a.i.a.c_2();

    public b_2(com.d.a.a.a.e.a_2 registry, com.d.a.a.a.i.a.c_2 queue) {
        this.registry = registry;
        this.queue = queue;
    }

    public void a(JSONObject state, List<String> ids, double time) {
        publish(queue, state, ids, time);
    }

    public void b(JSONObject state, List<String> ids, double time) {
        publish(offScreenQueue, state, ids, time);
    }

    public void a() {
        queue.clear();
    }

    private void publish(com.d.a.a.a.i.a.c_2 through, final JSONObject state, List<String> ids, final double time) {
        // the view cache empties its lists once the pass is over
        final List<String> targets = new ArrayList<>(ids);
        through.post(() -> {
            for (String id : targets) {
                e view = registry.get(id);
                if (view != null) {
                    view.receiveState(state, time);
                }
            }
        });
    }
}
