/*
 * Holds three values set once in the constructor and only read afterwards, so a card can't change
 * after it is built. imageId and titleId are both int, so swapping them at a call site still
 * compiles.
 */
package com.project.first.giftcardsforxboxrita_56502.model;

/**
 * One main-screen menu card: the action name MainGameFragment switches on, its icon and its title.
 */
public class MainCardItem
{

    private String action;

    private int imageId;

    private int titleId;

    public MainCardItem(String action, int imageId, int titleId)
    {
        this.action = action;
        this.imageId = imageId;
        this.titleId = titleId;
    }

    public String getAction() {
        return action;
    }

    public int getImageId() {
        return imageId;
    }

    public int getTitleId() {
        return titleId;
    }
}
