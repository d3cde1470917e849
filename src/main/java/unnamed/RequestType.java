/*
 * Names each server endpoint with its URL path, which is appended to the configured base URL.
 */
package unnamed;

public enum RequestType {

    INIT("/init"),

    OFFERWALL("/get-offers"),

    REWARDS("/get-reward"),

    COMPLETE("/offer/complete"),

    DISABLE("/offer/disable"),

    INSTALL("/track");

    public final String path;

    RequestType(String path) {
        this.path = path;
    }

    /**
     * Exact, case-sensitive match on the path; returns null when nothing matches and throws on a
     * null path.
     */
    public static RequestType fromPath(String path) {
        for (RequestType type : getAll()) {
            if (path.equals(type.path)) {
                return type;
            }
        }
        return null;
    }

    public static RequestType[] getAll() {
        // Returns a separate array, so callers may change it without affecting the enum.
        return RequestType.values().clone();
    }
}
