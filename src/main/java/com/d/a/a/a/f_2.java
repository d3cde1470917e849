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

    private static CycleHandler handler;
    /**
     * Sends message 0 and re-posts itself every 200 units while handler exists. stopTimer()
     * removes the pending post and clears handler, which ends the chain.
     */
    private static final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (handler != null) {
                handler.sendEmptyMessage(0);
                handler.postDelayed(tick, 200);
            }
        }
    };

    /**
     * The single shared instance; the handler always calls back into this one through a().
     */
    private static f_2 instance = new f_2();

    private List<a_2> listeners = new ArrayList<>();

    private com.d.a.a.a.i.a_2 viewCache;

    private int viewCount;
    private double startTime;
    private double endTime;

    private com.d.a.a.a.d.a_2 nodeProcessorSource;
    private com.d.a.a.a.i.b_2 statePublisher;

    public static f_2 a() {
        return instance;
    }

    public f_2() {
        viewCache = new com.d.a.a.a.i.a_2(com.d.a.a.a.e.a_2.a());
        nodeProcessorSource = new com.d.a.a.a.d.a_2();
        statePublisher = new com.d.a.a.a.i.b_2(com.d.a.a.a.e.a_2.a(), new com.d.a.a.a.i.a.c_2());
    }

    public void b() {
        startTimer();
        runCycle();
    }

    public void c() {
        d();
        listeners.clear();
        statePublisher.a();
    }

    public void d() {
        stopTimer();
    }

    /**
     * Completely runs a single pass of the viewability tracker
     * This includes walking the tree of all views, and determining which ones to report on
     * It also coordinates the start and end time of the cycle, and notifies listeners of the results
     */
    private void runCycle() {
        beforeWalk();
        e();
        afterWalk();
    }

    /**
     * Resets the view count and marks the start of this pass before any view is visited.
     */
    private void beforeWalk() {
        viewCount = 0;
        startTime = com.d.a.a.a.g.d_2.a();
    }

    private void afterWalk() {
        endTime = com.d.a.a.a.g.d_2.a();
        // The pass duration is truncated to long before listeners get it, for example 12.7 becomes
        // 12.
        notifyListeners((long) (endTime - startTime));
    }

    /**
     * Updates the viewability state, builds a JSON object representing the visibility state
     * and passes it on together with the time of the cycle.
     */
    void e() {
        viewCache.c();
        double time = com.d.a.a.a.g.d_2.a();

        com.d.a.a.a.d.d_2 jsonWalker = nodeProcessorSource.a();
        // Each list is handled only when non-empty. With an empty viewCache.a() the tree is not
        // walked and statePublisher.a() is called instead.
        if (viewCache.b().size() > 0) {
            JSONObject stateObject = jsonWalker.a(null);
            statePublisher.b(stateObject, viewCache.b(), time);
        }
        if (viewCache.a().size() > 0) {
            JSONObject rootState = jsonWalker.a(null);
            // The walk starts from a null root typed ROOT_VIEW, so true is passed as the last
            // argument.
            walkChildren(null, jsonWalker, rootState, com.d.a.a.a.i.c_2.ROOT_VIEW);
            com.d.a.a.a.g.b_2.a(rootState);
            statePublisher.a(rootState, viewCache.a(), time);
        } else {
            statePublisher.a();
        }
        viewCache.d();
    }

    @Override
    public void a(View rootView, com.d.a.a.a.d.d_2 info, JSONObject rootState) {
        // A view failing e.a is skipped with its whole subtree and is not counted.
        if (!e.a(rootView))
            return;

        com.d.a.a.a.i.c_2 rootViewType = viewCache.c(rootView);
        if (rootViewType == com.d.a.a.a.i.c_2.UNDERLYING_VIEW)
            return;

        JSONObject viewState = info.a(rootView);
        com.d.a.a.a.g.b_2.a(rootState, viewState);

        // A view that viewCache maps to an id is recorded by that id and not descended into.
        // Other views get their child ids and are walked recursively.
        if (!recordAdId(rootView, viewState)) {
            recordChildIds(rootView, viewState);
            walkChildren(rootView, info, viewState, rootViewType);
        }

        // Incremented after the subtree is walked, so viewCount ends up counting every visited
        // view.
        viewCount++;
    }

    private void walkChildren(View rootView, com.d.a.a.a.d.d_2 info, JSONObject rootState, com.d.a.a.a.i.c_2 rootViewType) {
        info.a(rootView, rootState, this, rootViewType == com.d.a.a.a.i.c_2.ROOT_VIEW);
    }

    private boolean recordAdId(View view, JSONObject viewObject) {
        String id = viewCache.a(view);
        if (id != null) {
            com.d.a.a.a.g.b_2.a(viewObject, id);
            viewCache.e();
            return true;
        }
        return false;
    }

    private void recordChildIds(View view, JSONObject viewObject) {
        ArrayList<String> childIds = viewCache.b(view);
        if (childIds != null) {
            com.d.a.a.a.g.b_2.a(viewObject, childIds);
        }
    }

    private void notifyListeners(long timeSinceLastTick) {
        if (listeners.size() > 0) {
            for (a_2 listener : listeners) {
                listener.a(viewCount, timeSinceLastTick);
            }
        }
    }

    private void startTimer() {
        if (handler == null) {
            handler = new CycleHandler();
            // new CycleHandler() binds to the calling thread's Looper, so startTimer() must run on
            // a thread that has one. A second call while handler exists does nothing.
            handler.postDelayed(tick, 200);
        }
    }

    private void stopTimer() {
        if (null != handler) {
            handler.removeCallbacks(tick);
            handler = null;
        }
    }

    private static class CycleHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            a().runCycle();
        }
    }

    public interface a_2 {
        void a(int viewCount, long timeSinceLastTick);
    }
}
