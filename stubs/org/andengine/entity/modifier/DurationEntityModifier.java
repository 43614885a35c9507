/* Stand-in for AndEngine's DurationEntityModifier (the engine is not served here): a value eased over a duration. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * This class has no start or finish listeners; AndEngine's duration modifiers notify an
 * IModifierListener at both points.
 */
public abstract class DurationEntityModifier implements IEntityModifier {
    private final float mDuration;
    private final IEaseFunction mEaseFunction;
    private float mSecondsElapsed;

    protected DurationEntityModifier(float pDuration, IEaseFunction pEaseFunction) {
        mDuration = pDuration;
        mEaseFunction = pEaseFunction;
    }

    @Override
    public float onUpdate(float pSecondsElapsed, Entity pEntity) {
        float used = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
        mSecondsElapsed += used;
        float percentage = mDuration == 0 ? 1 : mEaseFunction == null ? mSecondsElapsed / mDuration
                : mEaseFunction.getPercentage(mSecondsElapsed, mDuration);
        onSetValue(pEntity, percentage);
        return used;
    }

    @Override
    public boolean isFinished() {
        return mSecondsElapsed >= mDuration;
    }

    @Override
    public void reset() {
        mSecondsElapsed = 0;
    }

    protected abstract void onSetValue(Entity pEntity, float pPercentage);
}
