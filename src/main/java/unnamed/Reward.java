/*
 * Reward entry read by Gson with text, amount and currency, plus a helper that turns a list of
 * rewards into RewardItem objects.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import com.elvolia.cardswin.model.RewardItem;
import com.google.gson.annotations.SerializedName;

public final class Reward {

    @SerializedName("text")
    public String text;

    @SerializedName("amount")
    public int amount;

    @SerializedName("currency")
    public String currency;

    /**
     * Wraps each Reward in a RewardItem and keeps the input order; null or empty input gives a new
     * empty list, never null.
     */
    public static List<RewardItem> toRewardItems(List<Reward> rewards) {
        List<RewardItem> rewardItems = new ArrayList<>();
        if (rewards != null && !rewards.isEmpty()) {
            for (Reward reward : rewards) {
                rewardItems.add(new RewardItem(reward));
            }
        }
        return rewardItems;
    }

}
