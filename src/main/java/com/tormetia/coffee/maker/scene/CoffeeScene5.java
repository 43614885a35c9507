/*
 * Runs one step of a coffee-making game as an AndEngine scene: the player drags a small coffee cup
 * onto a larger cup, a timed pour plays, and then a pulsing arrow appears that leads to the
 * selection scene. createResource must run before createScene, since it stores the static
 * instance, the activity and the texture regions that the sprite builders draw from. createScene
 * resets shared state, sets up touch handling, attaches the sprites in draw order and ends with a
 * hidden exit dialog. Sprite touches arrive through the SpriteClickHandler callbacks, which branch
 * on the string id each sprite was tagged with in performActionsOnSprite.
 */
package com.tormetia.coffee.maker.scene;

import com.tormetia.coffee.maker.Game;
import com.tormetia.coffee.maker.interfaces.SpriteClickHandler;
import com.tormetia.coffee.maker.manager.ResourcesManager;
import com.tormetia.coffee.maker.manager.SceneManager;
import com.tormetia.coffee.maker.spritetouch.GameAnimatedSprite;
import com.tormetia.coffee.maker.spritetouch.GameSprite;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Static fields such as selected, item, selectedvalue and fvalue outlive any one instance, so they
 * keep their values between builds of the scene.
 */
public class CoffeeScene5 extends Scene implements SpriteClickHandler, IOnSceneTouchListener {
	private Game activity;
	private GameAnimatedSprite cup;
	private GameAnimatedSprite plate;
	private GameAnimatedSprite water;
	private GameAnimatedSprite milk;
	
	private GameAnimatedSprite coffeecup;
	public static String selected = "";
	private static CoffeeScene5 instance;

	private GameAnimatedSprite[] ingredient;
	private GameAnimatedSprite nxtbtn;
	private GameAnimatedSprite bg;
	private GameAnimatedSprite coffee1;
	private GameAnimatedSprite coffee3;
	private GameAnimatedSprite cupcover;
	private GameAnimatedSprite cupdrop;
	private GameAnimatedSprite cupdrop1;

	private GameAnimatedSprite newTransImg;
	private GameAnimatedSprite noButton;
	private GameAnimatedSprite yesButton;

	private GameAnimatedSprite dialog;

	public static String item = "";
	public static int selectedvalue;
	public int count;
	public static int fvalue;

	private TiledTextureRegion dialogRegion;
	private TiledTextureRegion newTransImgRegion;
	private TiledTextureRegion mixtureScreenRegion;

	private int selectedShake;

	/**
	 * Returns the object last passed through createResource; it stays null until createResource
	 * has run.
	 */
	public static CoffeeScene5 getMixtureSceneInstance() {
		return instance;
	}

	public void createResource() {
		instance = this;
		activity = Game.getGameInstance();
		newTransImgRegion = activity.getTransparentResource();
		dialogRegion = activity.getDialogResource();
		getResourceManager().getTiledRegion(32, 28, "gfx/splash_screen/black_img.png", 1, 1);
		// Every scene sprite except the dialog parts and the overlay takes its frame from this one
		// region; the frame indexes used here run from 0 to 14.
		mixtureScreenRegion = getResourceManager().getAnimatedRegion("gfx/mixture_screen/", "coffeescene5.xml",
				new int[] { 0 }, 17);

	}

	private ResourcesManager getResourceManager() {
		return ResourcesManager.getInstance();
	}

	public TiledTextureRegion getMixtureResource() {
		return mixtureScreenRegion;
	}

	public void createScene() {
		// Static values are reset before any sprite is built, so a rebuilt scene does not inherit
		// the previous round's numbers.
		initilazeVariable();
		actionsOnScene();
		// Sprites are attached back to front: cupcover comes after coffee1, so it draws over the
		// poured coffee, and coffeecup comes after nxtbtn, so it lies above the arrow.
		bg();
		plate();
		cup();
		coffee1();
		cupcover();
		cupdrop();
		cupdrop1();
		Arrow();
		coffeecup();
		activity.admobInterstial();
		dialog();
	}

	/**
	 * Registers the overlay and buttons as touch areas, grows the overlay to full size, and makes
	 * the dialog spin two full turns (720 degrees) while it grows from scale 0 to 1 over 0.4 s.
	 */
	public void appearDialog() {
		registerTouchArea(newTransImg);
		registerTouchArea(yesButton);
		registerTouchArea(noButton);

		newTransImg.setScale(1f);
		// Clearing first stops an open animation that is still running from competing with the new
		// one.
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(.4f,
				0f, 1f), new RotationModifier(.4f, 0, 720)));
		setOnAreaTouchTraversalFrontToBack();

	}

	/**
	 * Builds the dialog at scale 0. The overlay goes on the scene, but the dialog goes on the HUD,
	 * so it draws above every scene sprite. The yes and no buttons are its children, so they scale
	 * and spin with it.
	 */
	private void dialog() {
		newTransImg = activity.getAnimatedSprite(0, 0, 100, 100, newTransImgRegion);
		attachChild(newTransImg);
		performActionsOnSprite(newTransImg, "newTransImg");
		registerTouchArea(newTransImg);
		newTransImg.animate(new long[] { 1 }, new int[] { 0 });
		newTransImg.setScale(0f);
		dialog = activity.getAnimatedSprite(10, 25, 80, 35, dialogRegion);
		activity.getHud().attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });
		dialog.setScale(0f);
		yesButton = activity.getAnimatedSprite(10, 18, 25, 7, dialogRegion);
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
		bg = activity.getAnimatedSprite(0, 0, 100, 100, mixtureScreenRegion);
		attachChild(bg);
		// A one-entry frame list with a 1 ms duration holds the sprite on a single frame, here
		// frame 0; each builder below uses the same pattern.
		bg.animate(new long[] { 1 }, new int[] { 0 });
	}

	private void cup() {
		cup = activity.getAnimatedSprite(32, 56, 58, 30, mixtureScreenRegion);
		attachChild(cup);
		cup.animate(new long[] { 1 }, new int[] { 7 });
	}

	private void cupcover() {
		cupcover = activity.getAnimatedSprite(32.6f, 63.7f, 43.5f, 21.8f, mixtureScreenRegion);
		attachChild(cupcover);
		cupcover.animate(new long[] { 1 }, new int[] { 4 });
	}

	private void plate() {
		plate = activity.getAnimatedSprite(25, 61, 58, 35, mixtureScreenRegion);
		attachChild(plate);
		plate.animate(new long[] { 1 }, new int[] { 13 });
	}

	private void Arrow() {
		nxtbtn = activity.getAnimatedSprite(70, 40, 21, 11, mixtureScreenRegion);
		attachChild(nxtbtn);
		nxtbtn.animate(new long[] { 1 }, new int[] { 12 });
		performActionsOnSprite(nxtbtn, "nxtbtn");
		registerTouchArea(nxtbtn);
		// hidden until the coffee has been poured
		nxtbtn.setScale(0f);

	}

	private void coffeecup() {
		coffeecup = activity.getAnimatedSprite(41, 26, 22, 15, mixtureScreenRegion);
		attachChild(coffeecup);
		coffeecup.animate(new long[] { 1 }, new int[] { 3 });
		performActionsOnSprite(coffeecup, "coffeecup");
		registerTouchArea(coffeecup);
	}

	/**
	 * coffee1, cupdrop and cupdrop1 start invisible; only the pour timeline in
	 * moveParticularSprite turns them on and off.
	 */
	private void coffee1() {
		coffee1 = activity.getAnimatedSprite(36, 57.5f, 37.5f, 14, mixtureScreenRegion);
		attachChild(coffee1);
		coffee1.animate(new long[] { 1 }, new int[] { 1 });
		coffee1.setVisible(false);
	}

	private void cupdrop() {
		cupdrop = activity.getAnimatedSprite(59, 37.3f, 18, 12, mixtureScreenRegion);
		attachChild(cupdrop);
		cupdrop.animate(new long[] { 1 }, new int[] { 5 });
		cupdrop.setVisible(false);
	}

	private void cupdrop1() {
		cupdrop1 = activity.getAnimatedSprite(55, 38, 24, 21, mixtureScreenRegion);
		attachChild(cupdrop1);
		cupdrop1.animate(new long[] { 1 }, new int[] { 6 });
		cupdrop1.setVisible(false);
	}

	/**
	 * Tags the sprite with the id that identifyClickButton and moveParticularSprite compare
	 * against, and sends its clicks to this scene. A sprite is attached only when it has no
	 * parent, so yesButton, already a child of dialog, is not moved onto the scene.
	 */
	private void performActionsOnSprite(GameAnimatedSprite sprite, String distinguesh) {
		sprite.updateCurrentObject(distinguesh);
		sprite.setClickHandler(this);
		if (!sprite.hasParent()) {
			attachChild(sprite);
		}
	}

	private void initilazeVariable() {
		isIceCollided = false;
		selectedvalue = 0;
		count = 0;
		fvalue = 1;

	}

	/**
	 * With front-to-back traversal, later-attached sprites such as the dragged cup get touches
	 * first. Binding on action down keeps move events going to the pressed sprite even when the
	 * finger outruns it, which the drag relies on.
	 */
	private void actionsOnScene() {
		reset();
		setCullingEnabled(true);
		setOnAreaTouchTraversalFrontToBack();
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);

	}

	/**
	 * Returning false leaves area touches to the sprites' own handlers.
	 */
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		return false;
	}

	public int getSelectedShake() {
		return selectedShake;
	}

	@Override
	public void stopDesireFunction(String value) {
		// Acts only when isIceCollided is set, and initilazeVariable clears that flag on every
		// build.
		if (isIceCollided) {
			ingredient[1].setPosition(activity.getSize("w", 35), activity.getSize("h", 45));
		}

	}

	@Override
	public void identifyClickButton(TouchEvent event, String identify) {
		// Plays the click sound at 30% volume unless the stored soundInfo preference is 1. A
		// missing key reads as 0, so sound plays by default.
		if (activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
			activity.getSound()[0].setVolume(0.3f);
			activity.getSound()[0].play();
		}
		// A tap on the overlay has no effect.
		if (identify.equals("newTransImg")) {

		} else if (identify.equals("yesButton")) {
			System.exit(0);

		} else if (identify.equals("noButton")) {
			// Hides the overlay and dialog. Modifiers are cleared first, so a running open
			// animation cannot scale the dialog back up.
			newTransImg.setScale(0f);
			dialog.clearEntityModifiers();
			dialog.setScale(0f);
		}
		if (identify.equals("nxtbtn")) {
			// Stops the looping pulse before the scene is torn down.
			nxtbtn.clearEntityModifiers();

			// The current scene is cleared before the selection scene is built and made current.
			SceneManager.getInstance().clearCurrentScene(SceneManager.getInstance().getCurrentScene());
			activity.getSelectionScene().createScene();
			SceneManager.getInstance().setScene(activity.getSelectionScene());

		} else if (identify.equals("water")) {
			water.animate(new long[] { 1 }, new int[] { 14 });

		} else if (identify.equals("milk")) {
			milk.animate(new long[] { 1 }, new int[] { 9 });

		} else if (identify.equals("coffeecup")) {

		}
	}

	@Override
	public void moveParticularSprite(TouchEvent event, GameAnimatedSprite sprite, String spriteId) {
		if (spriteId.equals("water")) {
			// Centres the sprite under the finger: with a width of 200 and a touch at x = 500, the
			// left edge goes to 400.
			sprite.setPosition(event.getX() - sprite.getWidth() / 2, event.getY() - sprite.getHeight() / 2);
			// On overlap with the cup, water and milk are hidden and coffee3 is shown one second
			// later.
			if (water.collidesWith(cup)) {
				water.setVisible(false);
				milk.setVisible(false);
				registerUpdateHandler(new TimerHandler(1f, new ITimerCallback() {
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						// Removes the finished timer from the scene's update handlers, so it runs
						// once.
						CoffeeScene5.this.unregisterUpdateHandler(pTimerHandler);
						coffee3.setVisible(true);

					}
				}));

			}
		}
		if (spriteId.equals("coffeecup")) {
			sprite.setPosition(event.getX() - sprite.getWidth() / 2, event.getY() - sprite.getHeight() / 2);
			// Pour timeline: at 0 s the drop shows and the coffee cup hides. At 1 s the coffee and
			// second drop appear. At 2 s the second drop hides and the arrow appears. The cup is
			// hidden once it pours, so later moves of the same drag start no second pour.
			if (coffeecup.isVisible() && coffeecup.collidesWith(cup)) {
				// The drop shows and the small cup hides at the same moment, so the cup seems to
				// tip out.
				cupdrop.setVisible(true);
				coffeecup.setVisible(false);
				registerUpdateHandler(new TimerHandler(1f, new ITimerCallback() {
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						CoffeeScene5.this.unregisterUpdateHandler(pTimerHandler);
						cupdrop.setVisible(false);
						coffee1.setVisible(true);
						cupdrop1.setVisible(true);
						registerUpdateHandler(new TimerHandler(1f, new ITimerCallback() {
							@Override
							public void onTimePassed(TimerHandler pTimerHandler) {
								CoffeeScene5.this.unregisterUpdateHandler(pTimerHandler);
								cupdrop1.setVisible(false);
								nxtbtn.setScale(1f);
								// The arrow pulses forever: it grows from 1 to 1.2 over 2 s, then
								// shrinks back over 2 s.
								nxtbtn.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
										new ScaleModifier(2, 1f, 1.2f),
										new ScaleModifier(2, 1.2f, 1f))));
								// Removing these touch areas means that, after the pour, touches
								// no longer reach the emptied cup.
								CoffeeScene5.this.unregisterTouchArea(coffee1);
								CoffeeScene5.this.unregisterTouchArea(coffeecup);
							}

						}));

					}
				}));

			}

		}

	}

	@Override
	public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {

		// Returning false passes scene-level touches on unhandled.
		return false;
	}

	@Override
	public void moveParticularSprite(TouchEvent event, GameSprite sprite, String spriteId) {

	}

	private boolean isIceCollided;

	/**
	 * Carries a sprite id so that one listener class can branch per sprite in its frame-change and
	 * finish callbacks.
	 */
	public class GameAnimationListioner implements AnimatedSprite.IAnimationListener {
		private String spriteId = "";

		public GameAnimationListioner(String spriteId) {
			this.spriteId = spriteId;
		}

		@Override
		public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
		}

		@Override
		public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
			if (spriteId.equals("fire")) {

			}
		}

		@Override
		public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount,
				int pInitialLoopCount) {
		}

		@Override
		public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
			if (spriteId.equals("fries")) {
			}
		}
	}
}
