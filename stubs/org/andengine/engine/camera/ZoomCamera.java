/* Stand-in for AndEngine's ZoomCamera (the engine is not served here): a camera that never zooms or moves here. */
package org.andengine.engine.camera;

public class ZoomCamera extends Camera {
    public ZoomCamera(float pX, float pY, float pWidth, float pHeight) {
        super(pX, pY, pWidth, pHeight);
    }

    public void setBoundsEnabled(boolean pBoundsEnabled) {
    }
}
