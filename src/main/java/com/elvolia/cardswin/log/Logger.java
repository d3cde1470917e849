package com.elvolia.cardswin.log;

/**
 * Static logging helpers gated by a flag that starts false until setEnabled(true). While it is
 * disabled every call returns at once, and logError delegates to logWithThrowable with an empty
 * message.
 */
public final class Logger {
    private static boolean enabled;

    public static void log(final String tag, final String message) {
        if (!enabled) return;
        new StringBuilder().append(tag).append(": ").append(message);
    }

    public static void logWithThrowable(final String tag, final String message, final Throwable throwable) {
        if (!enabled) return;
        new StringBuilder().append(tag).append(": ").append(message);
    }

    public static void logError(final String tag, final Throwable throwable) {
        logWithThrowable(tag, "", throwable);
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }
}
