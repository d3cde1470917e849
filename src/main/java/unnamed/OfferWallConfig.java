package unnamed;

import java.util.ArrayList;
import java.util.List;

public class OfferWallConfig {

    @com.google.gson.annotations.SerializedName("mode")
    public int mode;

    @com.google.gson.annotations.SerializedName("callback")
    public int callback;

    /**
     * Starts as an empty list, so it is non-null unless something assigns null.
     */
    @com.google.gson.annotations.SerializedName("data")
    public List<Offer> offers = new ArrayList<>();

    @com.google.gson.annotations.SerializedName("reject")
    public int reject;

    @com.google.gson.annotations.SerializedName("bottom_text")
    public String bottomText;

    @com.google.gson.annotations.SerializedName("currency")
    public String currency;

    @com.google.gson.annotations.SerializedName("all_task_title")
    public String allTaskTitle;

    @com.google.gson.annotations.SerializedName("extra_task_title")
    public String extraTaskTitle;
}
