/*
 * Configuration read by Gson, holding the offer list under the "data" key, plus mode, callback,
 * reject flags and display strings. Because the class has a no-arg constructor, offers keeps its
 * empty-list start value when the JSON has no "data" key.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OfferWallConfig {

    @SerializedName("mode")
    public int mode;

    @SerializedName("callback")
    public int callback;

    @SerializedName("data")
    public List<Offer> offers = new ArrayList<>();

    @SerializedName("reject")
    public int reject;

    @SerializedName("bottom_text")
    public String bottomText;

    @SerializedName("currency")
    public String currency;

    @SerializedName("all_task_title")
    public String allTaskTitle;

    @SerializedName("extra_task_title")
    public String extraTaskTitle;
}
