/*
 * Checks the menu's sound button and the back-key quit dialog. The theme must pause and resume
 * with the activity. The sound button stores soundInfo 1 and keeps the theme off across a pause;
 * pressed again, it stores 0 and restarts the theme. openDialog and closeDialog are static so
 * other tests can drive the dialog on any scene with dialog and newTransImg fields.
 */
package com.tormetia.coffee.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.junit.Test;

public class MenuSceneTest extends GameTestBase {
    @Test
    public void soundButtonSilencesClicksAndThemeAlsoAcrossPause() {
        toMenu();
        Music theme = game.getMusic()[0];
        Sound click = game.getSound()[0];
        controller.pause();
        assertFalse(theme.isPlaying());
        controller.resume();
        assertTrue(theme.isPlaying());
        tap(50, 63);
        assertEquals(1, game.getSharedPreferences().getInt("soundInfo", 0));
        assertFalse(theme.isPlaying());
        controller.pause();
        controller.resume();
        assertFalse(theme.isPlaying());
        // The click volume is set to 1 by hand so the next steps show that the sound button leaves
        // it alone while the play button sets it to 0.3.
        click.setVolume(1f);
        tap(50, 63);
        assertEquals(1f, click.getVolume(), 0);
        assertEquals(0, game.getSharedPreferences().getInt("soundInfo", 1));
        assertTrue(theme.isPlaying());
        tap(50, 46);
        assertEquals(0.3f, click.getVolume(), 1e-6f);
    }

    @Test
    public void backKeyOpensTheQuitDialogAndNoClosesIt() {
        toMenu();
        openDialog(this, current());
        closeDialog(this, current());
        tap(50, 46);
        openDialog(this, game.getMixtureScene());
        closeDialog(this, game.getMixtureScene());
    }

    /** Back key, then the dialog's grow-in time; the dialog and its overlay are then full size. */
    static void openDialog(GameTestBase test, Scene scene) {
        test.game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        pass(450);
        // At 450 ms the dialog's scale may stop just short of 1, hence the tolerance, while the
        // overlay must be exactly 1.
        assertEquals(1f, ((Entity) field(scene, "dialog")).getScaleX(), 1e-4f);
        assertEquals(1f, ((Entity) field(scene, "newTransImg")).getScaleX(), 0);
    }

    /** A tap on "no", a child of the dialog (10,25 80x35 %) at 43,18 25x7 % of it. */
    static void closeDialog(GameTestBase test, Scene scene) {
        test.tap(65.5f, 46.5f);
        // Closing needs no wait: both the dialog and its overlay are back at scale 0 right after
        // the tap.
        assertEquals(0f, ((Entity) field(scene, "dialog")).getScaleX(), 0);
        assertEquals(0f, ((Entity) field(scene, "newTransImg")).getScaleX(), 0);
    }
}
