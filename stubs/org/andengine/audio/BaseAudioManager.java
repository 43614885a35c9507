/* Stand-in for AndEngine's audio manager (the engine is not served here): keeps the master volume. */
package org.andengine.audio;

public abstract class BaseAudioManager {
    private float mMasterVolume = 1;

    public float getMasterVolume() {
        return mMasterVolume;
    }

    public void setMasterVolume(float pMasterVolume) {
        mMasterVolume = pMasterVolume;
    }
}
