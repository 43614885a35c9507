/*
 * Plays the coffee scenes through the render surface with taps and drags at percent coordinates,
 * and advances looper time between steps. playRound walks from the menu's play button through the
 * mixture scenes and coffee scenes 4 and 5 to the selection. It asserts the current scene after
 * each step and collects sprites on the way. The tests then check a two-round replay, taps on
 * arrows not yet grown in, a crank and button that start only once, and a pour that falls short.
 */
package com.tormetia.coffee.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import com.tormetia.coffee.maker.manager.SceneManager;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.junit.Test;

/** The five coffee scenes played by touches on the render surface and engine time only. */
public class CoffeeFlowTest extends GameTestBase {
    private Scene play() {
        toMenu();
        // The play button sits at 50,46 percent, and 700 ms covers the switch to the mixture
        // scene.
        tap(50, 46);
        pass(700);
        return game.getMixtureScene();
    }

    /**
     * A down, one move and an up at the end point, with no time passing between them.
     */
    private void drag(float fromX, float fromY, float toX, float toY) {
        touch(MotionEvent.ACTION_DOWN, fromX, fromY);
        touch(MotionEvent.ACTION_MOVE, toX, toY);
        touch(MotionEvent.ACTION_UP, toX, toY);
    }

    /** From the menu's play button to the selection; returns sprites of scenes 3, 4, 5 and the selection. */
    private Entity[] playRound() {
        tap(50, 46);
        pass(700);
        assertSame(game.getMixtureScene(), current());
        // After the crank at 89,40 and 1.7 s, the arrow at 85,60 leads to scene 2. Then 7.4 s
        // after the tap at 36,42, the game is on scene 3 with no further tap.
        tap(89, 40);
        pass(1700);
        tap(85, 60);
        assertSame(game.getMixtureScene2(), current());
        tap(36, 42);
        pass(7400);
        assertSame(game.getMixtureScene3(), current());
        // The arrow is read while scene 3 still holds it, so the test can later check that leaving
        // the scene detached it.
        Entity arrow3 = field(game.getMixtureScene3(), "rightArrow");
        tap(83, 45);
        assertSame(game.getCoffeeScene4(), current());
        // The arrows of scenes 4 and 5 are still hidden here.
        tap(83, 45);
        assertSame(game.getCoffeeScene4(), current());
        // A tap at 50,28 and 0.8 s show both cups, and only then does the scene-4 arrow lead on.
        tap(50, 28);
        pass(800);
        assertTrue(this.<Entity>field(game.getCoffeeScene4(), "coffeecup").isVisible());
        assertTrue(this.<Entity>field(game.getCoffeeScene4(), "coffeecup1").isVisible());
        Entity arrow4 = field(game.getCoffeeScene4(), "rightArrow");
        tap(83, 45);
        assertSame(game.getCoffeeScene5(), current());
        tap(80, 45);
        assertSame(game.getCoffeeScene5(), current());
        // The drag from 52,33 to 61,71 pours. After 2.1 s the scene-5 arrow at 80,45 leads to the
        // selection, which it did not do before the pour.
        drag(52, 33, 61, 71);
        pass(2100);
        Entity arrow5 = field(game.getCoffeeScene5(), "nxtbtn");
        tap(80, 45);
        assertSame(game.getSelectionScene(), current());
        pass(20);
        assertEquals(View.VISIBLE, game.cListView.getVisibility());
        return new Entity[] { arrow3, arrow4, arrow5, field(game.getSelectionScene(), "bg") };
    }

    @Test
    public void playsTwoRoundsThroughToTheDecoration() {
        toMenu();
        Entity[] firstRound = playRound();
        // The first coffee opens the decoration, whose home button at 13,6 returns to the menu for
        // a second round.
        game.cListView.performItemClick(null, 0, 0);
        pass(50);
        tap(13, 6);
        assertSame(game.getMenuScene(), current());
        playRound();
        // Each scene was emptied when the player left it, so it holds only this round's sprites.
        for (Entity sprite : firstRound) {
            assertFalse(sprite.hasParent());
        }
        // The second coffee row then opens the decoration, so the selection still works after a
        // replay.
        game.cListView.performItemClick(null, 1, 1);
        pass(50);
        assertSame(game.getDecorationScene(), current());
    }

    @Test
    public void arrowsStillScaledToZeroTakeNoTap() {
        Scene scene1 = play();
        // The arrow does nothing when tapped before the crank, and still nothing 1.5 s after the
        // crank. 200 ms later it leads on, which the test name ties to the arrow's scale still
        // being zero.
        tap(85, 60);
        tap(89, 40);
        pass(1500);
        tap(85, 60);
        assertSame(scene1, current());
        pass(200);
        tap(85, 60);
        assertSame(game.getMixtureScene2(), current());
    }

    @Test
    public void crankAndButtonStartOnce() {
        play();
        tap(89, 40);
        pass(1700);
        tap(85, 60);
        // Two taps at 36,42, one second apart, must leave the beans at the 180 degrees a single
        // start reaches by then.
        tap(36, 42);
        pass(1000);
        tap(36, 42);
        pass(500);
        // A second start would have turned the beans back to 60 degrees.
        assertEquals(180, this.<Entity>field(game.getMixtureScene2(), "coffeebean2").getRotation(), 5);
        pass(5900);
        // In scene 4, the cup tapped at 50,28 is hidden again after 0.6 s, and a second tap 0.2 s
        // later leaves coffee4 hidden.
        tap(83, 45);
        tap(50, 28);
        pass(600);
        assertFalse(this.<Entity>field(game.getCoffeeScene4(), "coffeecup").isVisible());
        pass(200);
        tap(50, 28);
        assertFalse(this.<Entity>field(game.getCoffeeScene4(), "coffee4").isVisible());
    }

    @Test
    public void aDragShortOfTheCupPoursNothing() {
        toMenu();
        // Scene 5 is built and set straight from the menu. A drag ending at 50,30 is short, so
        // after 2.5 s no drop shows, the cup stays and the next button keeps scale 0.
        game.getCoffeeScene5().createScene();
        SceneManager.getInstance().setScene(game.getCoffeeScene5());
        drag(52, 33, 50, 30);
        pass(2500);
        assertFalse(this.<Entity>field(game.getCoffeeScene5(), "cupdrop").isVisible());
        assertTrue(this.<Entity>field(game.getCoffeeScene5(), "coffeecup").isVisible());
        assertEquals(0, this.<Entity>field(game.getCoffeeScene5(), "nxtbtn").getScaleX(), 0);
    }
}
