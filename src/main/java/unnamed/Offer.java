package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public final class Offer {

    @com.google.gson.annotations.SerializedName("offer_id")
    public String offerId;

    @com.google.gson.annotations.SerializedName("type")
    public int type;

    @com.google.gson.annotations.SerializedName("title")
    public String title;

    @com.google.gson.annotations.SerializedName("description")
    public String description;

    @com.google.gson.annotations.SerializedName("key_word")
    public String keyword;

    @com.google.gson.annotations.SerializedName("icon")
    public String iconUrl;

    @com.google.gson.annotations.SerializedName("developer_name")
    public String developerName;

    @com.google.gson.annotations.SerializedName("task_description")
    public String taskDescription;

    @com.google.gson.annotations.SerializedName("task_title")
    public String taskTitle;

    @com.google.gson.annotations.SerializedName("price")
    public int price;

    @com.google.gson.annotations.SerializedName("url")
    public String url;

    @com.google.gson.annotations.SerializedName("package_name")
    public String packageName;

    @com.google.gson.annotations.SerializedName("loadedIcon")
    public Bitmap iconBitmap;

    /**
     * Wraps each Offer in an OfferItem, keeping the input order. Null or empty input gives a new
     * empty list, never null, and the input list is not modified.
     */
    public static List<OfferItem> toOfferItems(List<Offer> offers) {
        List<OfferItem> offerItems = new ArrayList<>();
        if (offers != null && !offers.isEmpty()) {
            for (Offer offer : offers) {
                offerItems.add(new OfferItem(offer));
            }
        }
        return offerItems;
    }
}
