/*
 * Names the kinds of offer with the integer code each carries. The codes skip numbers (0–4, then
 * 10, 20, 21), so value, not ordinal, holds the code.
 */
package unnamed;

public enum OfferType {
    NONE(0),
    APP_INSTALL(1),
    KEYWORD_INSTALL(2),
    CUSTOM_INSTALL(3),
    VIDEO_OFFER(4),
    OUT_OFFERWALL(10),
    IMPORTED_INSTALL(20),
    IMPORTED_KEYWORD(21);

    public final int value;

    OfferType(int value) {
        this.value = value;
    }
}
