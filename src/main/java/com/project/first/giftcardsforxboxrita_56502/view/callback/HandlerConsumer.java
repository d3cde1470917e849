/*
 * Single-method callback, so a lambda can take the Handler once the countdown ends.
 */
package com.project.first.giftcardsforxboxrita_56502.view.callback;

import android.os.Handler;

/**
 * Receives the countdown's handler once the countdown has ended.
 */
public interface HandlerConsumer {

    void accept(Handler handler);
}
