/* Stand-in for AndEngine's MoveXModifier (the engine is not served here). */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveXModifier extends DurationEntityModifier {
    private final float mFromX, mToX;

    public MoveXModifier(float pDuration, float pFromX, float pToX) {
        this(pDuration, pFromX, pToX, null);
    }

    public MoveXModifier(float pDuration, float pFromX, float pToX, IEaseFunction pEaseFunction) {
        super(pDuration, pEaseFunction);
        mFromX = pFromX;
        mToX = pToX;
    }

    @Override
    protected void onSetValue(Entity pEntity, float pPercentage) {
        pEntity.setX(mFromX + (mToX - mFromX) * pPercentage);
    }
}
