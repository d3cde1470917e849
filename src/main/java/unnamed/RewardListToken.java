package unnamed;

import java.util.List;

import com.elvolia.cardswin.AppState;
import com.google.gson.reflect.TypeToken;

/**
 * Type token for a list of rewards.
 */
public final class RewardListToken extends TypeToken<List<Reward>> {

    /**
     * Only stored here; nothing in this class reads it.
     */
    final AppState owner;

    public RewardListToken(AppState appState) {
        this.owner = appState;
    }

}
