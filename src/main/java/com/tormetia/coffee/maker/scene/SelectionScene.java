/*
 * Builds the coffee-choice scene: a one-frame background, the list that Game's cList supplies, and
 * a hidden dialog whose yes button ends the process. createResource must run before createScene.
 * identifyClickButton handles only the two dialog buttons; no hides the dialog again and shows the
 * list on the UI thread.
 */
package com.tormetia.coffee.maker.scene;

import android.view.View;

import com.tormetia.coffee.maker.Game;
import com.tormetia.coffee.maker.interfaces.SpriteClickHandler;
import com.tormetia.coffee.maker.manager.ResourcesManager;
import com.tormetia.coffee.maker.spritetouch.GameAnimatedSprite;
import com.tormetia.coffee.maker.spritetouch.GameSprite;

import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Choice of coffee: the native title1 list (Game.cList) sets Game.value and opens DecorationScene.
 */
public class SelectionScene extends Scene implements SpriteClickHandler {
	/**
	 * This is set in createResource and read by every other method, so createScene before it would
	 * fail.
	 */
	private Game activity;
	private TiledTextureRegion selectionScreenRegion;
	private TiledTextureRegion newTransImgRegion;
	private TiledTextureRegion dialogRegion;
	private GameAnimatedSprite bg;
	private GameAnimatedSprite newTransImg;
	private GameAnimatedSprite dialog;
	private GameAnimatedSprite yesButton;
	private GameAnimatedSprite noButton;

	public void createResource() {
		activity = Game.getGameInstance();
		newTransImgRegion = activity.getTransparentResource();
		dialogRegion = activity.getDialogResource();
		// A 60 by 100 atlas cut into 1 column and 1 row yields a single frame 0, which bg shows on
		// the full 0 to 100 area.
		selectionScreenRegion = getResourceManager().getTiledRegion(60, 100, "gfx/selection_screen/selection_bg.png", 1, 1);
	}

	private ResourcesManager getResourceManager() {
		return ResourcesManager.getInstance();
	}

	/**
	 * The dialog is built last, so its cover is attached above the background.
	 */
	public void createScene() {
		actionsOnScene();
		bg();
		activity.cList();
		dialog();
	}

	public void appearDialog() {
		// Registering again puts the cover and buttons at the end of the touch list, where
		// front-to-back traversal checks them first.
		registerTouchArea(newTransImg);
		registerTouchArea(yesButton);
		registerTouchArea(noButton);
		newTransImg.setScale(1f);
		dialog.clearEntityModifiers();
		// Scales the dialog up from 0 while spinning it through two full turns in 0.4 s, after
		// dropping any earlier run.
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(.4f, 0f, 1f), new RotationModifier(.4f, 0, 720)));
	}

	private void dialog() {
		newTransImg = activity.getAnimatedSprite(0, 0, 100, 100, newTransImgRegion);
		attachChild(newTransImg);
		performActionsOnSprite(newTransImg, "newTransImg");
		registerTouchArea(newTransImg);
		newTransImg.animate(new long[] { 1 }, new int[] { 0 });
		newTransImg.setScale(0f);
		dialog = activity.getAnimatedSprite(10, 25, 80, 35, dialogRegion);
		// Attached to Game's HUD, not to this scene, so the dialog is drawn over whatever scene is
		// set.
		activity.getHud().attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });
		dialog.setScale(0f);
		yesButton = activity.getAnimatedSprite(10, 18, 25, 7, dialogRegion);
		// The yes and no buttons ride on the dialog, so they appear, shrink and spin with it.
		dialog.attachChild(yesButton);
		performActionsOnSprite(yesButton, "yesButton");
		registerTouchArea(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });
		noButton = activity.getAnimatedSprite(43, 18, 25, 7, dialogRegion);
		dialog.attachChild(noButton);
		performActionsOnSprite(noButton, "noButton");
		registerTouchArea(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });
	}

	private void bg() {
		bg = activity.getAnimatedSprite(0, 0, 100, 100, selectionScreenRegion);
		attachChild(bg);
		bg.animate(new long[] { 1 }, new int[] { 0 });
	}

	/**
	 * Attaches to the scene only a sprite with no parent, so children of the dialog stay where
	 * they are.
	 */
	private void performActionsOnSprite(GameAnimatedSprite sprite, String distinguesh) {
		sprite.updateCurrentObject(distinguesh);
		sprite.setClickHandler(this);
		if (!sprite.hasParent()) {
			attachChild(sprite);
		}
	}

	private void actionsOnScene() {
		// Clears earlier state, then binds touches on down and move and tests areas from the most
		// recent one back.
		reset();
		setCullingEnabled(true);
		setOnAreaTouchTraversalFrontToBack();
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	@Override
	public void identifyClickButton(TouchEvent event, String identify) {
		// Only a stored soundInfo of 1 silences the click. A missing key defaults to 0 and plays
		// it.
		if (activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
			activity.getSound()[0].setVolume(0.3f);
			activity.getSound()[0].play();
		}
		if (identify.equals("yesButton")) {
			// Stops the process immediately.
			System.exit(0);
		} else if (identify.equals("noButton")) {
			// Scale 0 hides the cover and the dialog again and cuts off any spin still running.
			newTransImg.setScale(0f);
			dialog.clearEntityModifiers();
			dialog.setScale(0f);
			// Game.onKeyDown hid the list while the dialog was up.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					activity.cListView.setVisibility(View.VISIBLE);
				}
			});
		}
	}

	/**
	 * Only named taps matter here, so the remaining callbacks of the interface do nothing.
	 */
	@Override
	public void stopDesireFunction(String value) {
	}

	@Override
	public void moveParticularSprite(TouchEvent event, GameAnimatedSprite sprite, String spriteId) {
	}

	@Override
	public void moveParticularSprite(TouchEvent event, GameSprite sprite, String spriteId) {
	}
}
