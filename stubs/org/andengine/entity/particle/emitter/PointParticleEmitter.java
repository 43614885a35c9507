/* Stand-in for AndEngine's PointParticleEmitter (the engine is not served here): a plain holder of its centre. */
package org.andengine.entity.particle.emitter;

public class PointParticleEmitter {
    private float mCenterX, mCenterY;

    public PointParticleEmitter(float pCenterX, float pCenterY) {
        setCenter(pCenterX, pCenterY);
    }

    public void setCenter(float pCenterX, float pCenterY) {
        mCenterX = pCenterX;
        mCenterY = pCenterY;
    }
}
