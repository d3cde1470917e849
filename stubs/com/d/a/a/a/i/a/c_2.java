// Stand-in for the ad-measurement SDK's publishing queue, under the name the code uses: runs
// its tasks in order on the main thread; clear() drops the ones not yet run.
package com.d.a.a.a.i.a;

import android.os.Handler;
import android.os.Looper;

public class c_2 {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void post(Runnable task) {
        handler.post(task);
    }

    public void clear() {
        handler.removeCallbacksAndMessages(null);
    }
}
