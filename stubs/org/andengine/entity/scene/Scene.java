/*
 * Stand-in for AndEngine's Scene (the engine is not served here): the root entity the engine
 * updates, and its touch areas. A touch is offered to the areas under it (front to back: last
 * registered first, when asked for) until one takes it; with binding enabled, the rest of that
 * touch goes to the area that took it.
 */
package org.andengine.entity.scene;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Scene extends Entity {
    private final CopyOnWriteArrayList<ITouchArea> mTouchAreas = new CopyOnWriteArrayList<>();
    private boolean mOnAreaTouchTraversalFrontToBack;
    private boolean mTouchAreaBindingOnActionDownEnabled;
    private boolean mTouchAreaBindingOnActionMoveEnabled;
    private ITouchArea mBoundTouchArea;

    public void registerTouchArea(ITouchArea pTouchArea) {
        mTouchAreas.add(pTouchArea);
    }

    public void unregisterTouchArea(ITouchArea pTouchArea) {
        mTouchAreas.remove(pTouchArea);
    }

    public void clearTouchAreas() {
        mTouchAreas.clear();
        mBoundTouchArea = null;
    }

    public void setOnAreaTouchTraversalFrontToBack() {
        mOnAreaTouchTraversalFrontToBack = true;
    }

    public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
        mTouchAreaBindingOnActionDownEnabled = pEnabled;
    }

    public void setTouchAreaBindingOnActionMoveEnabled(boolean pEnabled) {
        mTouchAreaBindingOnActionMoveEnabled = pEnabled;
    }

    public void setOnSceneTouchListenerBindingOnActionDownEnabled(boolean pEnabled) {
    }

    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        float x = pSceneTouchEvent.getX();
        float y = pSceneTouchEvent.getY();
        ITouchArea bound = mBoundTouchArea;
        if (bound != null && !pSceneTouchEvent.isActionDown()) {
            if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) {
                mBoundTouchArea = null;
            }
            float[] local = bound.convertSceneToLocalCoordinates(x, y);
            return bound.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
        }
        List<ITouchArea> areas = new ArrayList<>(mTouchAreas);
        if (mOnAreaTouchTraversalFrontToBack) {
            Collections.reverse(areas);
        }
        for (ITouchArea area : areas) {
            if (area.contains(x, y)) {
                float[] local = area.convertSceneToLocalCoordinates(x, y);
                if (area.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
                    if (pSceneTouchEvent.isActionDown() && mTouchAreaBindingOnActionDownEnabled
                            || pSceneTouchEvent.isActionMove() && mTouchAreaBindingOnActionMoveEnabled) {
                        mBoundTouchArea = area;
                    }
                    return true;
                }
            }
        }
        return false;
    }
}
