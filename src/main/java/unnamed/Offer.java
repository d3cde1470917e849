package unnamed;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class Offer {

    @SerializedName("offer_id")
    public String offerId;

    @SerializedName("type")
    public int type;

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    @SerializedName("key_word")
    public String keyword;

    @SerializedName("icon")
    public String iconUrl;

    @SerializedName("developer_name")
    public String developerName;

    @SerializedName("task_description")
    public String taskDescription;

    @SerializedName("task_title")
    public String taskTitle;

    @SerializedName("price")
    public int price;

    @SerializedName("url")
    public String url;

    @SerializedName("package_name")
    public String packageName;

    @SerializedName("loadedIcon")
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
