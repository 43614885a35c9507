package com.tormetia.coffee.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.tormetia.coffee.maker.scene.SplashScene;

import org.junit.Test;

public class StartTest extends GameTestBase {
    @Test
    public void launcherStartsOnSplashThenMenu() {
        assertEquals(Game.class.getName(), game.getPackageManager()
                .getLaunchIntentForPackage(game.getPackageName()).getComponent().getClassName());
        assertTrue(engineScene() instanceof SplashScene);
        assertTrue(game.getMusic()[0].isPlaying());
        assertNotNull(game.getSound()[6]);
        toMenu();
        assertNotNull(game.getDecorationScene());
        assertSame(game.getMenuScene(), engineScene());
        assertSame(game.getMenuScene(), current());
    }
}
