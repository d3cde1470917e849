/*
 * Gson fills the single "id" field of a server JSON reply into this read-only holder.
 */
package com.project.first.giftcardsforxboxrita_56502.api;

import com.google.gson.annotations.SerializedName;

public class ActivityResponse
{

    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }
}
