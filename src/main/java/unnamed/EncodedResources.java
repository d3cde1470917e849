/*
 * Lazily loads a bitmap bundled as a class-path resource and hands every caller the same instance.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * The close icon, a plain placeholder: close.png beside this class (a 24 x 24 white cross on a
 * transparent ground), shipped in the SDK's jar so the SDK needs no Android resources. It is
 * decoded on first use and cached.
 */
final class EncodedResources {

    private static Bitmap cachedBitmap;

    /**
     * Synchronized, so two threads calling at once decode the stream only once and both get the
     * same Bitmap.
     */
    static synchronized Bitmap getCachedBitmap() {
        if (cachedBitmap == null) {
            // A null result is not cached, so a failed decode is tried again on the next call.
            cachedBitmap = BitmapFactory.decodeStream(EncodedResources.class.getResourceAsStream("close.png"));
        }
        return cachedBitmap;
    }
}
