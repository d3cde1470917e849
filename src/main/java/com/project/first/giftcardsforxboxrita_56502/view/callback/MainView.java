/*
 * MainActivity implements it; fragments call showBackState or showLogoState to switch the bar, and
 * refreshPoints re-reads the stored coin count.
 */
package com.project.first.giftcardsforxboxrita_56502.view.callback;

import com.project.first.giftcardsforxboxrita_56502.ads.AdManager;

/**
 * What the fragments ask of their host activity: the ad presenter, the coin balance and the top
 * bar's back or logo state.
 */
public interface MainView {

    AdManager getPresenter();

    void refreshPoints();

    void showBackState();

    void showLogoState();
}
