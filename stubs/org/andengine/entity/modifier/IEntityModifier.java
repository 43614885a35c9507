/* Stand-in for AndEngine's IEntityModifier (the engine is not served here): changes an entity over engine time. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public interface IEntityModifier {
    /** Advances by up to pSecondsElapsed and returns the seconds it used. */
    float onUpdate(float pSecondsElapsed, Entity pEntity);

    boolean isFinished();

    void reset();
}
