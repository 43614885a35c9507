/* Stand-in for AndEngine's ParallelEntityModifier (the engine is not served here): runs its modifiers together. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class ParallelEntityModifier implements IEntityModifier {
    private final IEntityModifier[] mModifiers;

    /**
     * An empty array is accepted and counts as finished at once here; AndEngine throws
     * IllegalArgumentException instead.
     */
    public ParallelEntityModifier(IEntityModifier... pModifiers) {
        mModifiers = pModifiers;
    }

    @Override
    public float onUpdate(float pSecondsElapsed, Entity pEntity) {
        float used = 0;
        for (IEntityModifier modifier : mModifiers) {
            if (!modifier.isFinished()) {
                used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pEntity));
            }
        }
        return used;
    }

    @Override
    public boolean isFinished() {
        for (IEntityModifier modifier : mModifiers) {
            if (!modifier.isFinished()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void reset() {
        for (IEntityModifier modifier : mModifiers) {
            modifier.reset();
        }
    }
}
