// Stand-in for the SimpleRatingBar library's RotationRatingBar: a row of five stars. A touch or
// setRating sets the rating (whole stars), fills that many stars and reports the new rating to
// the listener.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RotationRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(RotationRatingBar ratingBar, float rating);
    }

    private static final int NUM_STARS = 5;
    private static final int FILLED = Color.rgb(0xFF, 0xB3, 0x00);
    private static final int EMPTY = Color.LTGRAY;

    private float rating;
    private OnRatingChangeListener listener;

    public RotationRatingBar(Context context) {
        this(context, null);
    }

    public RotationRatingBar(Context context, AttributeSet attrs) {
        // Five stars are fixed and the attributes go unread here, whereas the library takes its
        // star count and other settings from XML attributes.
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < NUM_STARS; i++) {
            TextView star = new TextView(context);
            star.setText("\u2605");
            star.setTextSize(32);
            star.setGravity(Gravity.CENTER);
            addView(star, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        showStars();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public float getRating() {
        return rating;
    }

    /** Sets the rating, kept within 0 to five stars, and reports it when it changed. */
    public void setRating(float value) {
        float newRating = Math.max(0, Math.min(NUM_STARS, value));
        if (newRating == rating) {
            return;
        }
        rating = newRating;
        showStars();
        if (listener != null) {
            listener.onRatingChange(this, rating);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getWidth() == 0 || event.getAction() == MotionEvent.ACTION_CANCEL) {
            return false;
        }
        setRating((float) Math.ceil(event.getX() * NUM_STARS / getWidth()));
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    private void showStars() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView star = (TextView) getChildAt(i);
            boolean filled = i < rating;
            star.setTextColor(filled ? FILLED : EMPTY);
            if (filled) {
                star.animate().rotationBy(360).setDuration(300);
            }
        }
    }
}
