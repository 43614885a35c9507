/* Stand-in for AndEngine's TouchEvent (the engine is not served here): a touch in scene coordinates. */
package org.andengine.input.touch;

import android.view.MotionEvent;

/**
 * Only the position and action are kept. AndEngine's pooled event also carries a pointer id and
 * the MotionEvent it came from.
 */
public class TouchEvent {
    private final float mX, mY;
    private final int mAction;

    public TouchEvent(float pX, float pY, int pAction) {
        mX = pX;
        mY = pY;
        mAction = pAction;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public int getAction() {
        return mAction;
    }

    public boolean isActionDown() {
        return mAction == MotionEvent.ACTION_DOWN;
    }

    public boolean isActionMove() {
        return mAction == MotionEvent.ACTION_MOVE;
    }

    public boolean isActionUp() {
        return mAction == MotionEvent.ACTION_UP;
    }

    public boolean isActionCancel() {
        return mAction == MotionEvent.ACTION_CANCEL;
    }
}
