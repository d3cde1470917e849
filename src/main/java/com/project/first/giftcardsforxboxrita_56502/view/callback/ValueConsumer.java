/*
 * Declares one abstract method, so a lambda or method reference can serve as the row-tap handler.
 */
package com.project.first.giftcardsforxboxrita_56502.view.callback;

/**
 * Receives the item a list row reports when it is tapped.
 */
public interface ValueConsumer<T> {

    void accept(T value);
}
