/* Stand-in for AndEngine's ease function type (the engine is not served here). */
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
    float getPercentage(float pSecondsElapsed, float pDuration);
}
