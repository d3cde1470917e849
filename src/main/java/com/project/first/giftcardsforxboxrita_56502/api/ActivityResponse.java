package com.project.first.giftcardsforxboxrita_56502.api;

public class ActivityResponse
{

    /**
     * Filled from the response key "id".
     */
    @com.google.gson.annotations.SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }
}
