/* Stand-in for AndEngine's ScaleModifier (the engine is not served here). */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class ScaleModifier extends DurationEntityModifier {
    private final float mFromScaleX, mToScaleX, mFromScaleY, mToScaleY;

    public ScaleModifier(float pDuration, float pFromScale, float pToScale) {
        this(pDuration, pFromScale, pToScale, pFromScale, pToScale, null);
    }

    public ScaleModifier(float pDuration, float pFromScaleX, float pToScaleX, float pFromScaleY,
                         float pToScaleY, IEaseFunction pEaseFunction) {
        super(pDuration, pEaseFunction);
        mFromScaleX = pFromScaleX;
        mToScaleX = pToScaleX;
        mFromScaleY = pFromScaleY;
        mToScaleY = pToScaleY;
    }

    @Override
    protected void onSetValue(Entity pEntity, float pPercentage) {
        pEntity.setScale(mFromScaleX + (mToScaleX - mFromScaleX) * pPercentage,
                mFromScaleY + (mToScaleY - mFromScaleY) * pPercentage);
    }
}
