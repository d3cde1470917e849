// Stand-in for the EasyFlipView library's view: a FrameLayout whose first child is the front and
// second child the back. flipTheView() turns it over (a Y rotation, sides swapped half-way) and,
// once the flip duration has passed, tells the listener which side now shows.
package com.wajahatkarim3.easyflipview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class EasyFlipView extends FrameLayout {

    public enum FlipState {
        FRONT_SIDE,
        BACK_SIDE
    }

    public interface OnFlipAnimationListener {
        void onViewFlipCompleted(EasyFlipView easyFlipView, FlipState newCurrentSide);
    }

    private FlipState side = FlipState.FRONT_SIDE;
    private int flipDuration = 400;
    private boolean flipping;
    private OnFlipAnimationListener listener;

    public EasyFlipView(Context context) {
        super(context);
    }

    public EasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showSide(side);
    }

    public boolean isFrontSide() {
        return side == FlipState.FRONT_SIDE;
    }

    public boolean isBackSide() {
        return side == FlipState.BACK_SIDE;
    }

    public void setFlipDuration(int flipDuration) {
        this.flipDuration = flipDuration;
    }

    public void setOnFlipListener(OnFlipAnimationListener listener) {
        this.listener = listener;
    }

    /** Turns the view to its other side; ignored while a flip is still running. */
    public void flipTheView() {
        if (flipping) {
            return;
        }
        flipping = true;
        final FlipState next = isFrontSide() ? FlipState.BACK_SIDE : FlipState.FRONT_SIDE;
        final int half = flipDuration / 2;
        animate().rotationY(90).setDuration(half);
        postDelayed(() -> {
            showSide(next);
            setRotationY(-90);
            animate().rotationY(0).setDuration(flipDuration - half);
        }, half);
        postDelayed(() -> {
            flipping = false;
            side = next;
            setRotationY(0);
            if (listener != null) {
                listener.onViewFlipCompleted(this, next);
            }
        }, flipDuration);
    }

    private void showSide(FlipState state) {
        for (int i = 0; i < getChildCount(); i++) {
            // Every child after the first counts as the back side here, whereas the library hosts
            // only two children and throws on more.
            boolean front = i == 0;
            getChildAt(i).setVisibility(front == (state == FlipState.FRONT_SIDE) ? View.VISIBLE : View.GONE);
        }
    }
}
