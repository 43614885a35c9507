/*
 * Builds one static step of the coffee-making sequence: a background, two grinder images and a
 * right arrow, all taken from one tiled region, plus an exit-confirmation dialog. createResource
 * must run before createScene, because the sprite builders read the regions and the activity that
 * createResource stores. Taps reach identifyClickButton through the handler that
 * performActionsOnSprite installs. Tapping the arrow clears this scene through SceneManager,
 * builds CoffeeScene4 and switches to it.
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
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.ease.EaseBounceOut;

public class CoffeeScene3 extends Scene implements SpriteClickHandler, IOnSceneTouchListener {

	private GameAnimatedSprite bg, rightArrow,CoffeeGrinder3,CoffeeGrinder;	
	private GameAnimatedSprite dialog,newTransImg, yesButton, noButton;
	private TiledTextureRegion dialogRegion , newTransImgRegion ,mixtureScreenRegion;	

	private Game activity;
	/**
	 * Set by createResource, so it holds the most recently prepared scene and is null until then.
	 */
	private static CoffeeScene3 instance;
	private GameAnimatedSprite[] ingredient;
	private int selectedShake;
	public int count;
	/**
	 * Static, so the value is shared by every instance of this class; initilazeVariable sets it
	 * back to 0 on each createScene.
	 */
	public static int selectedvalue;
	public static int fvalue;
	public static String selected = "", item = "";
	private boolean isIceCollided;

	public static CoffeeScene3 getMixtureSceneInstance() {
		return instance;
	}

	public void createResource() {
		instance = this;
		activity = Game.getGameInstance();

		newTransImgRegion = activity.getTransparentResource();
		dialogRegion = activity.getDialogResource();

		getResourceManager().getTiledRegion(32, 28, "gfx/splash_screen/black_img.png", 1, 1);

		// Each sprite picks its image by frame index from this region: for example, bg uses frame
		// 2 and the arrow uses frame 4.
		mixtureScreenRegion = getResourceManager().getAnimatedRegion("gfx/mixture_screen/", "coffeescene3.xml", new int[] { 0 }, 5);
	}

	private ResourcesManager getResourceManager() {
		return ResourcesManager.getInstance();
	}

	public TiledTextureRegion getMixtureResource() {
		return mixtureScreenRegion;

	}

	/**
	 * Children attached later draw above earlier ones, so bg comes first and the dialog is built
	 * last so its overlay covers the rest. actionsOnScene runs before anything is attached because
	 * it resets the scene.
	 */
	public void createScene() {
		initilazeVariable();
		actionsOnScene();
		bg();
		CoffeeGrinder();
		CoffeeGrinder3();
		arrow();
		activity.admobInterstial();
		dialog();
	}

	/**
	 * Shows the overlay at full scale, then spins the dialog from scale 0 to 1 through 720 degrees
	 * in 0.4 seconds. Old modifiers are cleared first so a spin still running cannot fight the new
	 * one.
	 */
	public void appearDialog() {
		registerTouchArea(newTransImg);
		registerTouchArea(yesButton);
		registerTouchArea(noButton);
		newTransImg.setScale(1.0f);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0.0f, 1.0f), new RotationModifier(0.4f, 0.0f, 720.0f)));
		setOnAreaTouchTraversalFrontToBack();


	}

	/**
	 * Every part starts at scale 0 and stays hidden until appearDialog. The dialog hangs on the
	 * activity's HUD, and the yes and no buttons are its children, so they scale with it; because
	 * they already have a parent, performActionsOnSprite does not reattach them.
	 */
	private void dialog() {

		newTransImg = activity.getAnimatedSprite(0.0f, 0.0f, 100.0f, 100.0f, newTransImgRegion);
		attachChild(newTransImg);
		performActionsOnSprite(newTransImg, "newTransImg");
		registerTouchArea(newTransImg);
		// One frame with a 1 ms duration pins the sprite to frame 0; every static sprite here uses
		// this pattern.
		newTransImg.animate(new long[] { 1 }, new int[] { 0 });
		newTransImg.setScale(0.0f);

		dialog = activity.getAnimatedSprite(10.0f, 25.0f, 80.0f, 35.0f, dialogRegion);
		activity.getHud().attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });
		dialog.setScale(0.0f);

		yesButton = activity.getAnimatedSprite(10.0f, 18.0f, 25.0f, 7.0f, dialogRegion);
		dialog.attachChild(yesButton);
		performActionsOnSprite(yesButton, "yesButton");
		registerTouchArea(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });

		noButton = activity.getAnimatedSprite(43.0f, 18.0f, 25.0f, 7.0f, dialogRegion);
		dialog.attachChild(noButton);
		performActionsOnSprite(noButton, "noButton");
		registerTouchArea(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });

	}

	private void bg() {
		bg = activity.getAnimatedSprite(0.0f, 0.0f, 100.0f, 100.0f, mixtureScreenRegion);
		attachChild(bg);
		bg.animate(new long[] { 1 }, new int[] { 2 });
	

	}

	private void CoffeeGrinder() {
		CoffeeGrinder = activity.getAnimatedSprite(10.0f, 18f, 70f, 60f, mixtureScreenRegion);
		attachChild(CoffeeGrinder);
		CoffeeGrinder.animate(new long[] { 1 }, new int[] { 0 });

	

	}
		private void CoffeeGrinder3() {
			// The timer unregisters itself on its first tick, two seconds in, so it fires only
			// once.
			registerUpdateHandler(new TimerHandler(2, new ITimerCallback() {
				@Override
				public void onTimePassed(final TimerHandler pTimerHandler) {
					unregisterUpdateHandler(pTimerHandler);

					
				}
			}));

			CoffeeGrinder3 = activity.getAnimatedSprite(35.7f, 60.0f, 38f, 16f, mixtureScreenRegion);
			attachChild(CoffeeGrinder3);
			CoffeeGrinder3.animate(new long[] { 1}, new int[] { 1 });

	}
	
	/**
	 * The arrow is never attached here; performActionsOnSprite attaches it because it has no
	 * parent yet. It keeps full scale, so it is visible and tappable from the start.
	 */
	private void arrow() {
		rightArrow = activity.getAnimatedSprite(76.0f, 40.0f, 15.0f, 10.0f, mixtureScreenRegion);
		rightArrow.animate(new long[] { 1 }, new int[] { 4 });
		performActionsOnSprite(rightArrow, "rightArrow");
		registerTouchArea(rightArrow);

	}


	private void visibleRightArrow() {

		rightArrow.setScale(1.0f);
		rightArrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
				new ScaleModifier(2.0f, 1.0f, 1.2f),
				new ScaleModifier(2.0f, 1.2f, 1.0f) ) ) );
		registerTouchArea(rightArrow);
		animateRightArrow(rightArrow);

	}
	

	/**
	 * The start x is read once, when the modifier is built. The loop therefore swings between that
	 * x and x plus getSize("w", 6.0f): out over 1 s with a bounce ease, back over 1 s linearly.
	 */
	private void animateRightArrow(GameAnimatedSprite sprite){
	
		sprite.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(
						new MoveXModifier(1.0f, sprite.getX(), sprite.getX() + activity.getSize("w", 6.0f), EaseBounceOut.getInstance()),
						new MoveXModifier(1.0f, sprite.getX() + activity.getSize("w", 6.0f), sprite.getX())
						)));

	}

	/**
	 * Sets the name that identifyClickButton compares buttonName against and makes this scene the
	 * click handler. The sprite is attached to the scene only when it has no parent.
	 */
	private void performActionsOnSprite(GameAnimatedSprite gameAnimatedSprite, String distinguesh) {
		gameAnimatedSprite.updateCurrentObject(distinguesh);
		gameAnimatedSprite.setClickHandler(this);
		if (!gameAnimatedSprite.hasParent()) {
			attachChild(gameAnimatedSprite);
		}
	}

	private void initilazeVariable() {

		isIceCollided = false;
		selectedvalue = 0;
		count = 0;
		fvalue = 1;

	}

	private void actionsOnScene() {
		reset();
		setCullingEnabled(true);
		setOnAreaTouchTraversalFrontToBack();
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);

	}

	@Override
	public void identifyClickButton(TouchEvent event, String buttonName) {
		// The sound plays unless "soundInfo" is exactly 1; when the preference is missing, the
		// default 0 lets it play.
		if (activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {

			activity.getSound()[0].setVolume(0.3f);
			activity.getSound()[0].play();

		}

		// A tap on the overlay only plays the sound. The yes button ends the process, and the no
		// button scales the overlay and dialog back to 0.
		if (buttonName.equals("newTransImg")) {

		} else if (buttonName.equals("yesButton")) {

			System.exit(0);

		} else if (buttonName.equals("noButton")) {
			newTransImg.setScale(0.0f);
			dialog.clearEntityModifiers();
			dialog.setScale(0.0f);
		}
		  

		 // The arrow's looping modifiers are removed and the current scene is cleared before
		 // CoffeeScene4 is built and set.
		 if (buttonName.equals("rightArrow")) {
			
				rightArrow.clearEntityModifiers();
				SceneManager.getInstance().clearCurrentScene(SceneManager.getInstance().getCurrentScene());
				activity.getCoffeeScene4().createScene();
				SceneManager.getInstance().setScene(activity.getCoffeeScene4());
		}
		

	}
	
	
	
	public int getSelectedShake() {
		return selectedShake;
	}

public class GameAnimationListioner implements AnimatedSprite.IAnimationListener {

		private String spriteId;

		public GameAnimationListioner(String id) {
			this.spriteId = id;
		}

		public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {

		}

		public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
			if (spriteId.equals("fire")) {
				visibleRightArrow();

			}
		}

		public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {

		}

		public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {

			if (spriteId.equals("fries")) {

			}
		}
	}


@Override
public void stopDesireFunction(String desire) {
	if (isIceCollided) {
		ingredient[1].setPosition(activity.getSize("w", 35.0f), activity.getSize("h", 45.0f));

	}
}

@Override
public void moveParticularSprite(TouchEvent event, GameAnimatedSprite gameAnimatedSprite, String currentObject) {
	
}

@Override
public void moveParticularSprite(TouchEvent event, GameSprite gameSprite, String currentObject) {
	
}

public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
	return false;
}

@Override
public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
	return false;
}

}
