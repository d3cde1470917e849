/*
 * Lazily creates one registry that owns a single instance of each wall, row and dialog style
 * object, all built together with the registry. Those objects take their view ids from IdCounter
 * in field initialisers, so building them once keeps every id fixed for the process. The getters
 * return the same objects on every call.
 */
package com.elvolia.cardswin.config.views;

import com.elvolia.cardswin.ui.dialog.OfferDialogStyle;
import com.elvolia.cardswin.ui.style.OfferLayoutStyle;

/**
 * Holds the look of the offer wall, its rows and its dialog. One instance lives for the process, so
 * the view ids it hands out stay the same for every OfferWallActivity.
 */
public final class ConfigRegistry {

    private static ConfigRegistry instance;

    private final LayoutConfig layoutConfig = new LayoutConfig();
    private final ToolbarConfig toolbarConfig = new ToolbarConfig();
    private final RecyclerConfig recyclerConfig = new RecyclerConfig();
    private final FooterConfig footerConfig = new FooterConfig();
    private final EmptyStateConfig emptyStateConfig = new EmptyStateConfig();
    private final ProgressBarConfig progressBarConfig = new ProgressBarConfig();
    private final OfferLayoutStyle offerItemConfig = new OfferLayoutStyle();
    private final OfferDialogStyle dialogConfig = new OfferDialogStyle();

    /**
     * synchronized makes the null check and the creation one step, so two threads calling at once
     * still share one registry and one set of ids.
     */
    public static synchronized ConfigRegistry getInstance() {
        if (instance == null) {
            instance = new ConfigRegistry();
        }
        return instance;
    }

    public LayoutConfig layoutConfig() {
        return layoutConfig;
    }

    public ToolbarConfig toolbarConfig() {
        return toolbarConfig;
    }

    public RecyclerConfig recyclerConfig() {
        return recyclerConfig;
    }

    public FooterConfig footerConfig() {
        return footerConfig;
    }

    public EmptyStateConfig emptyStateConfig() {
        return emptyStateConfig;
    }

    public ProgressBarConfig progressBarConfig() {
        return progressBarConfig;
    }

    public OfferLayoutStyle offerItemConfig() {
        return offerItemConfig;
    }

    public OfferDialogStyle dialogConfig() {
        return dialogConfig;
    }
}
