/*
 * Dims a view to 80% opacity while a touch is down and restores full opacity when the touch ends,
 * is cancelled or lands outside; it always returns false so click handling still gets the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

final class AlphaTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(final View v, final MotionEvent e) {
        final float alpha;
        if (e.getAction() == MotionEvent.ACTION_DOWN) alpha = 0.8f;
        else if (e.getAction() == MotionEvent.ACTION_UP
            || e.getAction() == MotionEvent.ACTION_CANCEL
            || e.getAction() == MotionEvent.ACTION_OUTSIDE) alpha = 1f;
        else return false;

        v.setAlpha(alpha);
        return false;
    }
}
