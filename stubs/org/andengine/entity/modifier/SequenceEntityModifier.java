/* Stand-in for AndEngine's SequenceEntityModifier (the engine is not served here): runs its modifiers one after another. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class SequenceEntityModifier implements IEntityModifier {
    private final IEntityModifier[] mModifiers;
    private int mCurrentIndex;

    /**
     * An empty array is accepted and counts as finished at once here; AndEngine throws
     * IllegalArgumentException instead.
     */
    public SequenceEntityModifier(IEntityModifier... pModifiers) {
        mModifiers = pModifiers;
    }

    @Override
    public float onUpdate(float pSecondsElapsed, Entity pEntity) {
        float used = 0;
        while (mCurrentIndex < mModifiers.length) {
            used += mModifiers[mCurrentIndex].onUpdate(pSecondsElapsed - used, pEntity);
            if (!mModifiers[mCurrentIndex].isFinished()) {
                break;
            }
            mCurrentIndex++;
        }
        return used;
    }

    @Override
    public boolean isFinished() {
        return mCurrentIndex >= mModifiers.length;
    }

    @Override
    public void reset() {
        mCurrentIndex = 0;
        for (IEntityModifier modifier : mModifiers) {
            modifier.reset();
        }
    }
}
