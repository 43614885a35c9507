/* Stand-in for AndEngine's audio entity (the engine is not served here): keeps whether it plays, its volume and looping; plays nothing. */
package org.andengine.audio;

public abstract class BaseAudioEntity {
    private boolean mPlaying, mLooping;
    private float mVolume = 1;

    public void play() {
        mPlaying = true;
    }

    public void pause() {
        mPlaying = false;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public float getVolume() {
        return mVolume;
    }

    public void setVolume(float pVolume) {
        mVolume = pVolume;
    }

    public boolean isLooping() {
        return mLooping;
    }

    public void setLooping(boolean pLooping) {
        mLooping = pLooping;
    }
}
