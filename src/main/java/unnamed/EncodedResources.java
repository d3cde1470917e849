package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * The close icon, a plain placeholder: a 24 x 24 PNG of a white cross on a transparent ground,
 * kept here as Base64 so the SDK needs no resources. It is decoded on first use and cached.
 */
final class EncodedResources {

    private static final String CLOSE_ICON_PNG = "iVBORw0KGgoAAAANSUhEUgAAABgAAAAYCAYAAADgdz34AAAAW0lEQVR42mNgGAWkgP9QQDP9/5EAuYYT1EuOJSTrIUUD2b4mRiMlQUrQAIoNx2cQ1QzHZiDVDcdlCc0yIV1cT7Pwp0sKokseoEsupks5RJeSlCS9NK9wRgE2AAAYhI6Auwt1pQAAAABJRU5ErkJggg==";

    private static Bitmap cachedBitmap;

    static synchronized Bitmap getCachedBitmap() {
        if (cachedBitmap == null) {
            byte[] png = Base64.decode(CLOSE_ICON_PNG, Base64.DEFAULT);
            cachedBitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
        }
        return cachedBitmap;
    }
}
