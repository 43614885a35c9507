/* Stand-in for AndEngine's RotationModifier (the engine is not served here). */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class RotationModifier extends DurationEntityModifier {
    private final float mFromRotation, mToRotation;

    public RotationModifier(float pDuration, float pFromRotation, float pToRotation) {
        super(pDuration, null);
        mFromRotation = pFromRotation;
        mToRotation = pToRotation;
    }

    @Override
    protected void onSetValue(Entity pEntity, float pPercentage) {
        pEntity.setRotation(mFromRotation + (mToRotation - mFromRotation) * pPercentage);
    }
}
