/*
 * Stand-in for AndEngine's Engine (the engine is not served here). It draws nothing. While
 * started it ticks on the main looper about 60 times a second, with the time elapsed on the
 * clock, so Robolectric's idleFor lets game time pass: runnables queued for the update thread,
 * its own update handlers, then the scene and the camera's HUD. Touches on the render surface
 * go to the scene in camera coordinates.
 */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.util.concurrent.CopyOnWriteArrayList;

public class Engine implements Runnable {
    private static final long TICK_MILLIS = 16;

    private final Camera mCamera;
    private final MusicManager mMusicManager;
    private final SoundManager mSoundManager;
    private final TextureManager mTextureManager = new TextureManager();
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private final CopyOnWriteArrayList<IUpdateHandler> mUpdateHandlers = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<Runnable> mUpdateThreadRunnables = new CopyOnWriteArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Scene mScene;
    private boolean mRunning;
    private long mLastTickMillis;

    public Engine(EngineOptions pEngineOptions) {
        mCamera = pEngineOptions.getCamera();
        mMusicManager = pEngineOptions.getAudioOptions().needsMusic() ? new MusicManager() : null;
        mSoundManager = pEngineOptions.getAudioOptions().needsSound() ? new SoundManager() : null;
    }

    public Camera getCamera() {
        return mCamera;
    }

    public Scene getScene() {
        return mScene;
    }

    public void setScene(Scene pScene) {
        mScene = pScene;
    }

    public MusicManager getMusicManager() {
        if (mMusicManager == null) {
            throw new IllegalStateException("To enable the MusicManager, set needsMusic in the EngineOptions' AudioOptions.");
        }
        return mMusicManager;
    }

    public SoundManager getSoundManager() {
        if (mSoundManager == null) {
            throw new IllegalStateException("To enable the SoundManager, set needsSound in the EngineOptions' AudioOptions.");
        }
        return mSoundManager;
    }

    public TextureManager getTextureManager() {
        return mTextureManager;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mVertexBufferObjectManager;
    }

    public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.add(pUpdateHandler);
    }

    public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.remove(pUpdateHandler);
    }

    public void runOnUpdateThread(Runnable pRunnable) {
        mUpdateThreadRunnables.add(pRunnable);
    }

    public synchronized void start() {
        if (!mRunning) {
            mRunning = true;
            mLastTickMillis = SystemClock.uptimeMillis();
            // Each tick here is posted to the main looper 16 ms after the last one, so game
            // updates run on the UI thread; AndEngine runs its updates on a separate update thread
            // of its own.
            mHandler.postDelayed(this, TICK_MILLIS);
        }
    }

    public synchronized void stop() {
        mRunning = false;
        mHandler.removeCallbacks(this);
    }

    @Override
    public void run() {
        long now = SystemClock.uptimeMillis();
        onUpdate((now - mLastTickMillis) / 1000f);
        mLastTickMillis = now;
        synchronized (this) {
            if (mRunning) {
                mHandler.postDelayed(this, TICK_MILLIS);
            }
        }
    }

    private void onUpdate(float pSecondsElapsed) {
        for (Runnable runnable : mUpdateThreadRunnables) {
            mUpdateThreadRunnables.remove(runnable);
            runnable.run();
        }
        for (IUpdateHandler handler : mUpdateHandlers) {
            if (mUpdateHandlers.contains(handler)) {
                handler.onUpdate(pSecondsElapsed);
            }
        }
        if (mScene != null) {
            mScene.onUpdate(pSecondsElapsed);
        }
        if (mCamera.getHUD() != null) {
            mCamera.getHUD().onUpdate(pSecondsElapsed);
        }
    }

    /** A touch on the render surface, in the surface's pixels, offered to the scene in camera coordinates. */
    public boolean onTouch(View pView, MotionEvent pEvent) {
        float x = mCamera.getXMin() + pEvent.getX() * mCamera.getWidth() / pView.getWidth();
        float y = mCamera.getYMin() + pEvent.getY() * mCamera.getHeight() / pView.getHeight();
        if (mScene != null) {
            mScene.onSceneTouchEvent(new TouchEvent(x, y, pEvent.getActionMasked()));
        }
        return true;
    }
}
