/* Stand-in for AndEngine's DelayModifier (the engine is not served here): only lets its time pass. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class DelayModifier extends DurationEntityModifier {
    public DelayModifier(float pDuration) {
        super(pDuration, null);
    }

    @Override
    protected void onSetValue(Entity pEntity, float pPercentage) {
    }
}
