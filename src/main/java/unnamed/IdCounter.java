/*
 * Hands out increasing int ids from one static counter; the pre-increment makes the first call
 * return 1.
 */
package unnamed;

public final class IdCounter {

    private static int counter;

    public static int nextId() {
        return ++counter;
    }
}
