/*
 * A single-method callback, so the caller can pass a lambda to receive the card's coin view.
 */
package com.project.first.giftcardsforxboxrita_56502.view.callback;

import android.widget.TextView;

/**
 * Receives the coin number view of a game card that has just turned to its back.
 */
public interface TextViewConsumer {

    void accept(TextView textView);
}
