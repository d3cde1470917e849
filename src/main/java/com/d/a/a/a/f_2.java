package com.d.a.a.a;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.d.a.a.a.g.e;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Class to coordinate triggering of viewability cycles. Provides callbacks for
 * timing and information about the current cycle.
 */
public class f_2 implements com.d.a.a.a.d.d_2.a_2 {

    private static b_2 b;
    /**
     * Sends message 0 and re-posts itself every 200 units while b exists. l() removes the pending
     * post and clears b, which ends the chain.
     */
    private static final Runnable j = new Runnable() {
        @Override
        public void run() {
            if (b != null) {
                b.sendEmptyMessage(0);
                b.postDelayed(j, 200);
            }
        }
    };

    /**
     * The single shared instance; the handler always calls back into this one through a().
     */
    private static f_2 a = new f_2();

    private List<a_2> c = new ArrayList<>();

    private com.d.a.a.a.i.a_2 f;

    private int d;
    private double h;
    private double i;

    private com.d.a.a.a.d.a_2 e_3;
    private com.d.a.a.a.i.b_2 g;

    public static f_2 a() {
        return a;
    }

    public f_2() {
        f = new com.d.a.a.a.i.a_2(com.d.a.a.a.e.a_2.a());
        e_3 = new com.d.a.a.a.d.a_2();
        g = new com.d.a.a.a.i.b_2(com.d.a.a.a.e.a_2.a(), new com.d.a.a.a.i.a.c_2());
    }

    public void b() {
        k();
        h();
    }

    public void c() {
        d();
        c.clear();
        g.a();
    }

    public void d() {
        l();
    }

    /**
     * Completely runs a single pass of the viewability tracker
     * This includes walking the tree of all views, and determining which ones to report on
     * It also coordinates the start and end time of the cycle, and notifies listeners of the results
     */
    private void h() {
        i();
        e();
        j();
    }

    /**
     * Resets the view count and marks the start of this pass before any view is visited.
     */
    private void i() {
        d = 0;
        h = com.d.a.a.a.g.d_2.a();
    }

    private void j() {
        i = com.d.a.a.a.g.d_2.a();
        // The pass duration is truncated to long before listeners get it, for example 12.7 becomes
        // 12.
        a((long) (i - h));
    }

    /**
     * Updates the viewability state, builds a JSON object representing the visibility state
     * and passes it on together with the time of the cycle.
     */
    void e() {
        f.c();
        double time = com.d.a.a.a.g.d_2.a();

        com.d.a.a.a.d.d_2 jsonWalker = e_3.a();
        // Each list is handled only when non-empty. With an empty f.a() the tree is not walked and
        // g.a() is called instead.
        if (f.b().size() > 0) {
            JSONObject stateObject = jsonWalker.a(null);
            g.b(stateObject, f.b(), time);
        }
        if (f.a().size() > 0) {
            JSONObject rootState = jsonWalker.a(null);
            // The walk starts from a null root typed ROOT_VIEW, so true is passed as the last
            // argument.
            a(null, jsonWalker, rootState, com.d.a.a.a.i.c_2.ROOT_VIEW);
            com.d.a.a.a.g.b_2.a(rootState);
            g.a(rootState, f.a(), time);
        } else {
            g.a();
        }
        f.d();
    }

    @Override
    public void a(View rootView, com.d.a.a.a.d.d_2 info, JSONObject rootState) {
        // A view failing e.a is skipped with its whole subtree and is not counted.
        if (!e.a(rootView))
            return;

        com.d.a.a.a.i.c_2 rootViewType = f.c(rootView);
        if (rootViewType == com.d.a.a.a.i.c_2.UNDERLYING_VIEW)
            return;

        JSONObject viewState = info.a(rootView);
        com.d.a.a.a.g.b_2.a(rootState, viewState);

        // A view that f maps to an id is recorded by that id and not descended into. Other views
        // get their child ids and are walked recursively.
        if (!a(rootView, viewState)) {
            b(rootView, viewState);
            a(rootView, info, viewState, rootViewType);
        }

        // Incremented after the subtree is walked, so d ends up counting every visited view.
        d++;
    }

    private void a(View rootView, com.d.a.a.a.d.d_2 info, JSONObject rootState, com.d.a.a.a.i.c_2 rootViewType) {
        info.a(rootView, rootState, this, rootViewType == com.d.a.a.a.i.c_2.ROOT_VIEW);
    }

    private boolean a(View view, JSONObject viewObject) {
        String id = f.a(view);
        if (id != null) {
            com.d.a.a.a.g.b_2.a(viewObject, id);
            f.e();
            return true;
        }
        return false;
    }

    private void b(View view, JSONObject viewObject) {
        ArrayList<String> childIds = f.b(view);
        if (childIds != null) {
            com.d.a.a.a.g.b_2.a(viewObject, childIds);
        }
    }

    private void a(long timeSinceLastTick) {
        if (c.size() > 0) {
            for (a_2 listener : c) {
                listener.a(d, timeSinceLastTick);
            }
        }
    }

    private void k() {
        if (b == null) {
            b = new b_2();
            // new b_2() binds to the calling thread's Looper, so k() must run on a thread that has
            // one. A second call while b exists does nothing.
            b.postDelayed(j, 200);
        }
    }

    private void l() {
        if (null != b) {
            b.removeCallbacks(j);
            b = null;
        }
    }

    private static class b_2 extends Handler {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            a().h();
        }
    }

    public interface a_2 {
        void a(int viewCount, long timeSinceLastTick);
    }
}
