/*
 * show first settles the main looper, then prints the visible tree depth-first through print. It
 * then draws the decor view into an ARGB_8888 bitmap and writes it as a PNG to the given path.
 */
package starts;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Used by the README's start commands: prints what a started screen shows (each visible view that
 * has an id, a text or an image) and writes the screen as a PNG.
 */
final class ScreenDump {

    private ScreenDump() {
    }

    static void show(Activity activity, String png) throws IOException {
        // Runs pending layout and posted work first, so both the printout and the drawing reflect
        // the finished screen.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        System.out.println("=== " + activity.getClass().getName() + " shows:");
        print(root, 0);
        // The decor view must already be laid out; a width or height of 0 makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(png);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== screenshot: " + file.getAbsolutePath());
    }

    private static void print(View view, int depth) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Ids above 0x7f000000 belong to the app's own resource package, so framework ids are
        // never looked up by name.
        boolean named = view.getId() != View.NO_ID && view.getId() > 0x7f000000;
        if (named || view instanceof TextView || view instanceof ImageView) {
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < depth; i++) line.append("  ");
            line.append(view.getClass().getSimpleName());
            if (named) line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            if (view instanceof TextView) line.append(" \"").append(((TextView) view).getText()).append('"');
            System.out.println(line);
            // Depth grows only under a printed line, so unprinted containers add no indentation.
            depth++;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth);
            }
        }
    }
}
