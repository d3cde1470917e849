package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public final class Offer {

    @com.google.b.a.c_2(a = "offer_id")
    public String offerId;

    @com.google.b.a.c_2(a = "type")
    public int type;

    @com.google.b.a.c_2(a = "title")
    public String title;

    @com.google.b.a.c_2(a = "description")
    public String description;

    @com.google.b.a.c_2(a = "key_word")
    public String keyword;

    @com.google.b.a.c_2(a = "icon")
    public String iconUrl;

    @com.google.b.a.c_2(a = "developer_name")
    public String developerName;

    @com.google.b.a.c_2(a = "task_description")
    public String taskDescription;

    @com.google.b.a.c_2(a = "task_title")
    public String taskTitle;

    @com.google.b.a.c_2(a = "price")
    public int price;

    @com.google.b.a.c_2(a = "url")
    public String url;

    @com.google.b.a.c_2(a = "package_name")
    public String packageName;

    @com.google.b.a.c_2(a = "loadedIcon")
    public Bitmap iconBitmap;

    /**
     * Wraps each Offer in an Offer2, keeping the input order. Null or empty input gives a new
     * empty list, never null, and the input list is not modified.
     */
    public static List<Offer2> toOfferItems(List<Offer> offers) {
        List<Offer2> offerItems = new ArrayList<>();
        if (offers != null && !offers.isEmpty()) {
            for (Offer offer : offers) {
                offerItems.add(new Offer2(offer));
            }
        }
        return offerItems;
    }
}
