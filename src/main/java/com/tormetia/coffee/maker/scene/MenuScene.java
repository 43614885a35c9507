/*
 * Builds the menu scene from one texture pack and handles its buttons. createResource must run
 * before createScene, which attaches the background, the play and sound buttons and a hidden
 * dialog, each routed by name to identifyClickButton. The soundInfo preference, where 1 means off,
 * decides the sound button frame and whether taps click. Toggling it commits the new value, plays
 * or pauses the first music track and redraws the button. Play empties the current scene, then
 * builds and sets the mixture scene.
 */
package com.tormetia.coffee.maker.scene;

import com.tormetia.coffee.maker.Game;
import com.tormetia.coffee.maker.interfaces.SpriteClickHandler;
import com.tormetia.coffee.maker.manager.ResourcesManager;
import com.tormetia.coffee.maker.manager.SceneManager;
import com.tormetia.coffee.maker.spritetouch.GameAnimatedSprite;
import com.tormetia.coffee.maker.spritetouch.GameSprite;

import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Menu: the play button starts CoffeeScene1, the sound button flips "soundInfo" and the theme.
 */
public class MenuScene extends Scene implements SpriteClickHandler {
	private Game activity;
	private TiledTextureRegion menuScreenRegion;
	private TiledTextureRegion newTransImgRegion;
	private TiledTextureRegion dialogRegion;
	private GameAnimatedSprite bg;
	private GameAnimatedSprite playButton;
	private GameAnimatedSprite soundButton;
	private GameAnimatedSprite newTransImg;
	private GameAnimatedSprite dialog;
	private GameAnimatedSprite yesButton;
	private GameAnimatedSprite noButton;

	public void createResource() {
		activity = Game.getGameInstance();
		newTransImgRegion = activity.getTransparentResource();
		dialogRegion = activity.getDialogResource();
		// Frames: 0 background, 1 play button, 2 sound on, 3 sound off.
		menuScreenRegion = getResourceManager().getAnimatedRegion("gfx/menu_screen/", "menuscene.xml", new int[]{0}, 4);
	}

	private ResourcesManager getResourceManager() {
		return ResourcesManager.getInstance();
	}

	/**
	 * The order sets layering: background first, then buttons, then the dialog cover on top. The
	 * menu is rebuilt each time it is shown because leaving a scene empties it.
	 */
	public void createScene() {
		actionsOnScene();
		bg();
		playButton();
		soundButton();
		dialog();
	}

	public void appearDialog() {
		// Registering again appends these areas to the end of the touch list, so front-to-back
		// traversal checks them before play and sound.
		registerTouchArea(newTransImg);
		registerTouchArea(yesButton);
		registerTouchArea(noButton);
		newTransImg.setScale(1.0f);
		dialog.clearEntityModifiers();
		// Grows the dialog from 0 to 1 while turning it twice (720 degrees) in 0.4 s. Clearing
		// first drops any unfinished run.
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0.0f, 1.0f), new RotationModifier(0.4f, 0.0f, 720.0f)));
	}

	private void dialog() {
		newTransImg = activity.getAnimatedSprite(0, 0, 100, 100, newTransImgRegion);
		attachChild(newTransImg);
		performActionsOnSprite(newTransImg, "newTransImg");
		registerTouchArea(newTransImg);
		newTransImg.animate(new long[]{1}, new int[]{0});
		newTransImg.setScale(0.0f);
		dialog = activity.getAnimatedSprite(10, 25, 80, 35, dialogRegion);
		// The dialog hangs on Game's HUD, outside this scene, so emptying the scene does not
		// detach it.
		activity.getHud().attachChild(dialog);
		dialog.animate(new long[]{1}, new int[]{2});
		dialog.setScale(0.0f);
		yesButton = activity.getAnimatedSprite(10, 18, 25, 7, dialogRegion);
		// As a child of the dialog, each button scales and turns with it and is not attached to
		// the scene again.
		dialog.attachChild(yesButton);
		performActionsOnSprite(yesButton, "yesButton");
		registerTouchArea(yesButton);
		yesButton.animate(new long[]{1}, new int[]{3});
		noButton = activity.getAnimatedSprite(43, 18, 25, 7, dialogRegion);
		dialog.attachChild(noButton);
		performActionsOnSprite(noButton, "noButton");
		registerTouchArea(noButton);
		noButton.animate(new long[]{1}, new int[]{0});
	}

	private void bg() {
		bg = activity.getAnimatedSprite(0, 0, 100, 100, menuScreenRegion);
		attachChild(bg);
		bg.animate(new long[]{1}, new int[]{0});
	}

	private void playButton() {
		// x 30 with width 40 centres the button on the 0 to 100 scale, since 30 + 40 / 2 = 50.
		playButton = activity.getAnimatedSprite(30, 40, 40, 12, menuScreenRegion);
		playButton.animate(new long[]{1}, new int[]{1});
		performActionsOnSprite(playButton, "playButton");
		registerTouchArea(playButton);
	}

	private void soundButton() {
		soundButton = activity.getAnimatedSprite(30, 58, 40, 10, menuScreenRegion);
		// The frame comes from the saved setting before the button is wired, so it shows the
		// current state from the start.
		showSoundState();
		performActionsOnSprite(soundButton, "soundButton");
		registerTouchArea(soundButton);
	}

	private void showSoundState() {
		// soundInfo 1 means sound off.
		soundButton.animate(new long[]{1}, new int[]{activity.getSharedPreferences().getInt("soundInfo", 0) == 1 ? 3 : 2});
	}

	/**
	 * Attaches only sprites that have no parent yet, which keeps the dialog buttons on the dialog.
	 */
	private void performActionsOnSprite(GameAnimatedSprite object, String distinguesh) {
		object.updateCurrentObject(distinguesh);
		object.setClickHandler(this);
		if (!object.hasParent())
			attachChild(object);
	}

	private void actionsOnScene() {
		// reset clears leftover state before touches are set to bind on down and move and
		// traversal goes front to back.
		reset();
		setCullingEnabled(true);
		setOnAreaTouchTraversalFrontToBack();
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	private SceneManager getSceneManager() {
		return SceneManager.getInstance();
	}

	@Override
	public void identifyClickButton(TouchEvent ev, String objName) {
		// The click plays unless soundInfo is exactly 1. A missing key reads as 0, so it counts as
		// on.
		if (activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
			activity.getSound()[0].setVolume(0.3f);
			activity.getSound()[0].play();
		}
		if (objName.equals("yesButton")) {
			// Ends the process at once, without finishing the activity.
			System.exit(0);
		} else if (objName.equals("noButton")) {
			// Shrinks the cover and dialog back to 0 and drops any rotation still running.
			newTransImg.setScale(0);
			dialog.clearEntityModifiers();
			dialog.setScale(0);
		} else if (objName.equals("playButton")) {
			// The current scene is this menu, so the menu is emptied before the mixture scene is
			// built and shown.
			getSceneManager().clearCurrentScene(getSceneManager().getCurrentScene());
			activity.getMixtureScene().createScene();
			getSceneManager().setScene(activity.getMixtureScene());
		} else if (objName.equals("soundButton")) {
			// Example: a stored 1 becomes 0 and the first track plays; 0 or a missing key becomes
			// 1 and the track pauses. commit writes synchronously, so showSoundState reads the new
			// value.
			if (activity.getSharedPreferences().getInt("soundInfo", 0) == 1) {
				activity.getEditor().putInt("soundInfo", 0).commit();
				activity.getMusic()[0].play();
			} else {
				activity.getEditor().putInt("soundInfo", 1).commit();
				activity.getMusic()[0].pause();
			}
			// Reads the value just committed, so the frame switches between 2 and 3.
			showSoundState();
		}
	}

	/**
	 * Only taps are handled on the menu, so release and move callbacks are empty.
	 */
	@Override
	public void stopDesireFunction(String objName) {
	}

	@Override
	public void moveParticularSprite(TouchEvent ev, GameAnimatedSprite object, String objName) {
	}

	@Override
	public void moveParticularSprite(TouchEvent ev, GameSprite object, String objName) {
	}
}
