/* Stand-in for AndEngine's EngineOptions (the engine is not served here): the camera and whether music and sound are wanted. */
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
    private final Camera mCamera;
    private final AudioOptions mAudioOptions = new AudioOptions();
    private final RenderOptions mRenderOptions = new RenderOptions();

    /**
     * The fullscreen flag, orientation and resolution policy are dropped here, and
     * setWakeLockOptions below keeps nothing; AndEngine's EngineOptions stores each of them for
     * the engine and activity to apply.
     */
    public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation,
                         RatioResolutionPolicy pResolutionPolicy, Camera pCamera) {
        mCamera = pCamera;
    }

    public Camera getCamera() {
        return mCamera;
    }

    public AudioOptions getAudioOptions() {
        return mAudioOptions;
    }

    public RenderOptions getRenderOptions() {
        return mRenderOptions;
    }

    public EngineOptions setWakeLockOptions(WakeLockOptions pWakeLockOptions) {
        return this;
    }

    public static class AudioOptions {
        private boolean mNeedsMusic, mNeedsSound;

        public AudioOptions setNeedsMusic(boolean pNeedsMusic) {
            mNeedsMusic = pNeedsMusic;
            return this;
        }

        public AudioOptions setNeedsSound(boolean pNeedsSound) {
            mNeedsSound = pNeedsSound;
            return this;
        }

        public boolean needsMusic() {
            return mNeedsMusic;
        }

        public boolean needsSound() {
            return mNeedsSound;
        }
    }

    /** Kept, not applied: nothing renders. */
    public static class RenderOptions {
        public RenderOptions setDithering(boolean pDithering) {
            return this;
        }
    }
}
