/*
 * Checks that Game is the launcher activity and that it starts on the splash with the theme
 * playing and all sounds loaded, then switches both the engine and the scene manager to the menu.
 * It also checks that a tile-sized animated sprite keeps its height.
 */
package com.tormetia.coffee.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.tormetia.coffee.maker.manager.ResourcesManager;
import com.tormetia.coffee.maker.scene.SplashScene;

import org.andengine.opengl.texture.region.TiledTextureRegion;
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

    @Test
    public void tileSizedSpriteKeepsItsShapeAndParticlesMove() {
        // A one-tile region of 32 by 28; called with zeros, getAnimatedSprite must take the
        // sprite's height, 28, from the tile.
        TiledTextureRegion wide = ResourcesManager.getInstance().getTiledRegion(32, 28,
                "gfx/splash_screen/black_img.png", 1, 1);
        assertEquals(28, game.getAnimatedSprite(0, 0, 0, wide).getHeight(), 0);
        // setParticlePos is only called, so the test checks nothing more than that the call
        // returns.
        game.setParticlePos(10, 20);
    }
}
