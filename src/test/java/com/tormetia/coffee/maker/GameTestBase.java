package com.tormetia.coffee.maker;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.tormetia.coffee.maker.manager.SceneManager;

import org.andengine.entity.scene.Scene;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.time.Duration;

/** Starts Game as Robolectric launches it and drives it by engine time and touches on the render surface. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    protected ActivityController<Game> controller;
    protected Game game;

    @Before
    public void startGame() {
        // The loader's background work runs at once, so its 0.2 s timer is registered before time passes.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        controller = Robolectric.buildActivity(Game.class).setup();
        game = controller.get();
    }

    @After
    public void resetLoader() {
        ShadowPausedAsyncTask.reset();
    }

    protected static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits for the splash to hand over to the menu. */
    protected void toMenu() {
        pass(3500);
    }

    protected Scene current() {
        return SceneManager.getInstance().getCurrentScene();
    }

    protected Scene engineScene() {
        return game.getEngine().getScene();
    }

    /** A touch on the render surface at a point given in percent of the screen, as the scenes place sprites. */
    protected void touch(int action, float xPercent, float yPercent) {
        View surface = game.findViewById(R.id.xmllayoutRenderSurfaceView);
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, xPercent / 100 * surface.getWidth(),
                yPercent / 100 * surface.getHeight(), 0);
        surface.dispatchTouchEvent(event);
        event.recycle();
    }

    protected void tap(float xPercent, float yPercent) {
        touch(MotionEvent.ACTION_DOWN, xPercent, yPercent);
        touch(MotionEvent.ACTION_UP, xPercent, yPercent);
        pass(20);
    }

    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
