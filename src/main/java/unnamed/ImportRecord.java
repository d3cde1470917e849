/*
 * An immutable pair of package name and save time, as TrackingDatabase stores it and returns it
 * from loadInstallingApps.
 */
package unnamed;

/**
 * An imported offer's app, saved with the time its offer was taken, until the install check
 * reports or drops it.
 */
public final class ImportRecord {
    public final String packageName;
    /**
     * Epoch milliseconds, as the tests build it from System.currentTimeMillis.
     */
    public final long timestamp;

    public ImportRecord(String packageName, long timestamp) {
        this.packageName = packageName;
        this.timestamp = timestamp;
    }
}
