package com.tormetia.coffee.maker.scene;

import com.tormetia.coffee.maker.Game;
import com.tormetia.coffee.maker.manager.SceneManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;

/**
 * First scene: the splash image full screen, then the menu once Game has built it.
 */
public class SplashScene extends Scene {
	private Game activity;

	public void createResource() {
		activity = Game.getGameInstance();
	}

	public void createScene() {
		attachChild(new Sprite(0, 0, activity.getSize("w", 100), activity.getSize("h", 100),
				activity.getSplashResourceRegion()[0], activity.getVertexBufferObjectManager()));
		registerUpdateHandler(new TimerHandler(3f, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// The menu is built by Game's loader; until then wait another 3 s.
				if (activity.getMenuScene() == null) {
					pTimerHandler.reset();
					return;
				}
				SplashScene.this.unregisterUpdateHandler(pTimerHandler);
				activity.getMenuScene().createScene();
				SceneManager.getInstance().setScene(activity.getMenuScene());
			}
		}));
	}
}
