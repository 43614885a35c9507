/* Stand-in for AndEngine's RatioResolutionPolicy (the engine is not served here); kept, not applied: nothing renders. */
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
    public RatioResolutionPolicy(float pCameraWidth, float pCameraHeight) {
    }
}
