/*
 * Builds the decoration screen and handles its buttons. createResource takes regions from Game and
 * ResourcesManager; createScene then attaches the background, the coffee, four hidden item
 * sprites, a ScreenCapture, the top buttons and a dialog whose yes button ends the process. The
 * public animate methods reveal an item at the grid position held in Game.value, with higher
 * positions gated by purchase. Touches arrive by sprite name in identifyClickButton. The val flag
 * records whether eat has shown the picture, so the home and no handlers restore the right view.
 */
package com.tormetia.coffee.maker.scene;

import android.os.Environment;
import android.view.View;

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
import org.andengine.entity.util.ScreenCapture;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.debug.Debug;

import java.io.File;

/**
 * The chosen coffee (Game.value 1 or 2) with the items picked from the native list and grid; eat
 * saves the picture that Game lets the player rub away, home goes back to the menu.
 */
public class DecorationScene extends Scene implements SpriteClickHandler {
	/**
	 * 5 while the eating picture is shown, else 0; Game's back key reads it.
	 */
	public int val;
	/**
	 * This is set in createResource. Every sprite-building method reads it, so createResource must
	 * run before createScene.
	 */
	private Game activity;
	private TiledTextureRegion decorationScreenRegion;
	private TiledTextureRegion spoonRegion;
	private TiledTextureRegion plateRegion;
	private TiledTextureRegion cupRegion;
	private TiledTextureRegion creamRegion;
	private TiledTextureRegion newTransImgRegion;
	private TiledTextureRegion dialogRegion;
	private GameAnimatedSprite bg;
	private GameAnimatedSprite coffee;
	private GameAnimatedSprite spoon;
	private GameAnimatedSprite plate;
	private GameAnimatedSprite cup;
	private GameAnimatedSprite cream;
	private GameAnimatedSprite eatButton;
	private GameAnimatedSprite homeButton;
	private GameAnimatedSprite newTransImg;
	private GameAnimatedSprite dialog;
	private GameAnimatedSprite yesButton;
	private GameAnimatedSprite noButton;
	private ScreenCapture screenCapture;

	public void createResource() {
		activity = Game.getGameInstance();
		newTransImgRegion = activity.getTransparentResource();
		dialogRegion = activity.getDialogResource();
		// Frames: 0 background, 1 first coffee, 2 second coffee, 3 eat button, 4 home button.
		decorationScreenRegion = getResourceManager().getAnimatedRegion("gfx/decoration_screen/", "decorationscene.xml", new int[] { 0 }, 5);
		// One frame per grid position, 15 each.
		spoonRegion = getResourceManager().getTiledRegion(480, 32, "gfx/decoration_screen/spoon.png", 15, 1);
		// With 480 by 32 and 15 columns, each grid frame is 32 by 32 pixels.
		plateRegion = getResourceManager().getTiledRegion(480, 32, "gfx/decoration_screen/plate.png", 15, 1);
		cupRegion = getResourceManager().getTiledRegion(480, 32, "gfx/decoration_screen/cup.png", 15, 1);
		creamRegion = getResourceManager().getTiledRegion(480, 32, "gfx/decoration_screen/cream.png", 15, 1);
	}

	private ResourcesManager getResourceManager() {
		return ResourcesManager.getInstance();
	}

	/**
	 * The plate is attached before the coffee so it lies under it; the capture after the items.
	 */
	public void createScene() {
		// val is reset here so a rebuilt scene starts in the decorating state that the home and no
		// handlers check.
		val = 0;
		actionsOnScene();
		bg();
		// Attach order sets layering: the plate comes first, then the coffee, then the cup, spoon
		// and cream above them. Coordinates use the same 0 to 100 scale as the full-screen
		// background.
		plate = item(5, 58, 90, 16, plateRegion);
		coffee = activity.getAnimatedSprite(15, 30, 70, 40, decorationScreenRegion);
		attachChild(coffee);
		// Game.value indexes this region directly, so value 1 shows frame 1 and value 2 shows
		// frame 2.
		coffee.animate(new long[] { 1 }, new int[] { activity.value });
		cup = item(3, 42, 22, 22, cupRegion);
		spoon = item(72, 40, 22, 22, spoonRegion);
		cream = item(30, 26, 40, 14, creamRegion);
		screenCapture = new ScreenCapture();
		attachChild(screenCapture);
		// Top strip, above the picture view (20 to 80 % of the height).
		homeButton = button(3, 2, 20, 8, 4, "homeButton");
		eatButton = button(77, 2, 20, 8, 3, "eatButton");
		activity.mList();
		dialog();
	}

	/**
	 * Creates an item already attached but hidden. showItem later picks its frame and makes it
	 * visible.
	 */
	private GameAnimatedSprite item(float x, float y, float w, float h, TiledTextureRegion region) {
		GameAnimatedSprite sprite = activity.getAnimatedSprite(x, y, w, h, region);
		attachChild(sprite);
		sprite.setVisible(false);
		return sprite;
	}

	/**
	 * Takes its frame from the screen region, gives the sprite the name that identifyClickButton
	 * compares against, and attaches and registers it for touches.
	 */
	private GameAnimatedSprite button(float x, float y, float w, float h, int frame, String name) {
		GameAnimatedSprite sprite = activity.getAnimatedSprite(x, y, w, h, decorationScreenRegion);
		sprite.animate(new long[] { 1 }, new int[] { frame });
		performActionsOnSprite(sprite, name);
		registerTouchArea(sprite);
		return sprite;
	}

	/**
	 * Each of these four reveals its item using the grid position in Game.value and the purchase
	 * key that Game holds for that category.
	 */
	public void animatespoon() {
		showItem(spoon, activity.spoon);
	}

	public void animateplate() {
		showItem(plate, activity.plate);
	}

	public void animatecup() {
		showItem(cup, activity.cup);
	}

	public void animatecream() {
		showItem(cream, activity.cream);
	}

	/**
	 * Shows frame Game.value of the item; positions above 5 only once their sku is bought.
	 */
	private void showItem(GameAnimatedSprite item, String sku) {
		// For example, value 3 shows frame 3 with no check. Value 8 shows only if getPurchased
		// returns true for the key; otherwise the item keeps its earlier frame and visibility.
		if (activity.value > 5 && !activity.getPurchased(sku)) {
			return;
		}
		item.animate(new long[] { 1 }, new int[] { activity.value });
		item.setVisible(true);
		// Clearing first stops a running pop-in, so a quick second pick restarts the 0.3 s scale
		// from 0 instead of stacking modifiers.
		item.clearEntityModifiers();
		item.registerEntityModifier(new ScaleModifier(0.3f, 0f, 1f));
	}

	public void appearDialog() {
		// Registering again appends the cover and both buttons to the end of the touch list, so
		// front-to-back traversal tests them before the top buttons.
		registerTouchArea(newTransImg);
		registerTouchArea(yesButton);
		registerTouchArea(noButton);
		newTransImg.setScale(1f);
		dialog.clearEntityModifiers();
		// The dialog grows from 0 to full size while turning 720 degrees, two full turns, in 0.4
		// s.
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(.4f, 0f, 1f), new RotationModifier(.4f, 0, 720)));
	}

	private void dialog() {
		newTransImg = activity.getAnimatedSprite(0, 0, 100, 100, newTransImgRegion);
		attachChild(newTransImg);
		performActionsOnSprite(newTransImg, "newTransImg");
		registerTouchArea(newTransImg);
		newTransImg.animate(new long[] { 1 }, new int[] { 0 });
		// At scale 0 the cover is not seen until appearDialog sets it back to 1.
		newTransImg.setScale(0f);
		dialog = activity.getAnimatedSprite(10, 25, 80, 35, dialogRegion);
		// The dialog is attached to Game's HUD rather than to this scene, so clearCurrentScene,
		// which detaches only this scene's children, leaves it in place.
		activity.getHud().attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });
		dialog.setScale(0f);
		yesButton = activity.getAnimatedSprite(10, 18, 25, 7, dialogRegion);
		// The buttons are children of the dialog, so they scale and turn with it. Because they
		// already have a parent, performActionsOnSprite does not attach them to the scene.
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
		bg = activity.getAnimatedSprite(0, 0, 100, 100, decorationScreenRegion);
		attachChild(bg);
		bg.animate(new long[] { 1 }, new int[] { 0 });
	}

	/**
	 * Names the sprite, sends its touches here, and attaches it to the scene only when nothing
	 * else owns it.
	 */
	private void performActionsOnSprite(GameAnimatedSprite sprite, String distinguesh) {
		sprite.updateCurrentObject(distinguesh);
		sprite.setClickHandler(this);
		if (!sprite.hasParent()) {
			attachChild(sprite);
		}
	}

	private void actionsOnScene() {
		// reset clears state left from an earlier use. Touches bind on down and move, and areas
		// are tested front to back, so the most recently registered is tried first.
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

	/**
	 * Hides the category list and the item grid (mSpoonList(1) hides the grid).
	 */
	private void hideLists() {
		// mSpoonList runs directly on the calling thread. The list visibility is changed inside
		// runOnUiThread because Android views may only be changed on the UI thread.
		activity.mSpoonList(1);
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.mListView.setVisibility(View.INVISIBLE);
			}
		});
	}

	/**
	 * Saves the middle 60 % of the screen, the picture Game.show_eating_xml then loads.
	 */
	private void eat() {
		String folder = Environment.getExternalStorageDirectory() + "/EatingFolder";
		// mkdirs also creates missing parent folders and does nothing when the folder already
		// exists.
		new File(folder).mkdirs();
		String path = folder + "/image_to_eat.png";
		// Example: on a screen 1280 pixels high, this captures from y 256 at full width and 768
		// pixels high, that is 20 % and 60 % of the height.
		screenCapture.capture(0, (int) activity.getSize("h", 20), (int) activity.getSize("w", 100),
				(int) activity.getSize("h", 60), path, new ScreenCapture.IScreenCaptureCallback() {
					@Override
					public void onScreenCaptured(String pFilePath) {
						// The picture view, val and the hidden lists change only after the file is
						// written. After a failed capture, home and no still treat the list as the
						// visible view.
						activity.show_eating_xml();
						val = 5;
						hideLists();
					}

					@Override
					public void onScreenCaptureFailed(String pFilePath, Exception pException) {
						// On failure the screen stays as it is, and only a debug log line is
						// written.
						Debug.e("Screen capture failed: " + pFilePath);
					}
				});
	}

	@Override
	public void identifyClickButton(TouchEvent event, String identify) {
		// Any value other than 1 plays the click, so a missing soundInfo key, which reads as 0,
		// counts as sound on.
		if (activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
			activity.getSound()[0].setVolume(0.3f);
			activity.getSound()[0].play();
		}
		if (identify.equals("yesButton")) {
			// Ends the whole process at once, with no activity finish or cleanup.
			System.exit(0);
		} else if (identify.equals("noButton")) {
			// Collapses the cover and stops the dialog, even while it is still turning.
			newTransImg.setScale(0f);
			dialog.clearEntityModifiers();
			dialog.setScale(0f);
			// Only what Game.onKeyDown hid comes back: the picture when val is 5 (eat hid the list), else the list.
			if (val == 5) {
				activity.setVisibleInvisibleToImageView(View.VISIBLE);
			} else {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						activity.mListView.setVisibility(View.VISIBLE);
					}
				});
			}
		} else if (identify.equals("eatButton")) {
			eat();
		} else if (identify.equals("homeButton")) {
			// Game.invisible_img needs the picture view, which exists only once eat has shown it.
			if (val == 5) {
				activity.invisible_img();
			}
			hideLists();
			// val goes back to 0 before leaving, so the flag no longer says the picture is shown.
			val = 0;
			// Empties this scene, the current one, before the menu is built and set. Showing
			// decoration again needs a fresh createScene.
			getSceneManager().clearCurrentScene(getSceneManager().getCurrentScene());
			activity.getMenuScene().createScene();
			getSceneManager().setScene(activity.getMenuScene());
		}
	}

	/**
	 * Left empty: this scene reacts only to the taps named in identifyClickButton.
	 */
	@Override
	public void stopDesireFunction(String value) {
	}

	@Override
	public void moveParticularSprite(TouchEvent event, GameAnimatedSprite sprite, String spriteId) {
	}

	/**
	 * Dragging is not used on this screen, so both move callbacks do nothing.
	 */
	@Override
	public void moveParticularSprite(TouchEvent event, GameSprite sprite, String spriteId) {
	}
}
