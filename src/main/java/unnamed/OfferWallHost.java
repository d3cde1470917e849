package unnamed;

/**
 * The screen a KeywordNotifierTask reports to; ActivityOfferWallHost wraps OfferWallActivity.
 */
public interface OfferWallHost {
}
