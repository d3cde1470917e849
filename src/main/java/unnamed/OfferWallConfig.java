package unnamed;

import java.util.ArrayList;
import java.util.List;

public class OfferWallConfig {

    @com.google.b.a.c_2(a = "mode")
    public int mode;

    @com.google.b.a.c_2(a = "callback")
    public int callback;

    /**
     * Starts as an empty list, so it is non-null unless something assigns null.
     */
    @com.google.b.a.c_2(a = "data")
    public List<Offer> offers = new ArrayList<>();

    @com.google.b.a.c_2(a = "reject")
    public int reject;

    @com.google.b.a.c_2(a = "bottom_text")
    public String bottomText;

    @com.google.b.a.c_2(a = "currency")
    public String currency;

    @com.google.b.a.c_2(a = "all_task_title")
    public String allTaskTitle;

    @com.google.b.a.c_2(a = "extra_task_title")
    public String extraTaskTitle;
}
