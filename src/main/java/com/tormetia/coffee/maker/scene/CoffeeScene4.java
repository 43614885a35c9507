/*
 * Builds the brewing step: a coffee machine with a pulsing button, two empty cups, and hidden pour
 * and filled-cup sprites, all cut from one tiled region, plus the same exit dialog as the other
 * steps. createResource must run before createScene. One tap on the button shows the pour, and 0.7
 * seconds later a timer swaps it for the filled cups and reveals the arrow. Tapping the arrow
 * clears this scene, builds CoffeeScene5 and switches to it. The rest of the scene state is only
 * set up or reset by initilazeVariable.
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
import org.andengine.entity.modifier.DelayModifier;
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
import org.andengine.util.modifier.ease.EaseBounceOut;

public class CoffeeScene4 extends Scene implements SpriteClickHandler, IOnSceneTouchListener {

	private GameAnimatedSprite bg, rightArrow,button0,coffeecup,coffee5,coffee4,cup,coffeecup1,cup1,coffeemachine;
	private GameAnimatedSprite dialog,newTransImg, yesButton, noButton;
	private TiledTextureRegion dialogRegion , newTransImgRegion ,mixtureScreenRegion;	

	private Game activity;
	/**
	 * Set in createResource and null until then; getMixtureSceneInstance returns the last scene
	 * prepared.
	 */
	private static CoffeeScene4 instance;
	private GameAnimatedSprite[] ingredient;
	private int selectedShake;
	public int count;
	public static int selectedvalue;
	public static int fvalue;
	public static String selected = "", item = "";
	private boolean isIceCollided;

	public static CoffeeScene4 getMixtureSceneInstance() {
		return instance;
	}

	public void createResource() {
		instance = this;
		activity = Game.getGameInstance();

		newTransImgRegion = activity.getTransparentResource();
		dialogRegion = activity.getDialogResource();

		getResourceManager().getTiledRegion(32, 28, "gfx/splash_screen/black_img.png", 1, 1);

		// Sprites choose frames from this region by index: 0 for the background, 1 and 2 for the
		// idle and pressed button, 3 for the machine, 4 and 5 for the pours, 6 for the filled
		// cups, 7 for the empty cups and 8 for the arrow.
		mixtureScreenRegion = getResourceManager().getAnimatedRegion("gfx/mixture_screen/", "coffeescene4.xml", new int[] { 0 }, 9);
	}

	private ResourcesManager getResourceManager() {
		return ResourcesManager.getInstance();
	}

	public TiledTextureRegion getMixtureResource() {
		return mixtureScreenRegion;

	}

	/**
	 * The call order is the draw order. The filled cups are added after the empty cups at the same
	 * spots so they cover them when shown, the pour streams sit above both, and the dialog comes
	 * last so it draws over everything.
	 */
	public void createScene() {
		initilazeVariable();
		actionsOnScene();
		bg();
		coffeemachine();
		button0();
		cup();
		cup1();
		coffeecup();
		coffeecup1();
		coffee4();
		coffee5();
	
		arrow();
	
		activity.admobInterstial();
		dialog();
	}

	

	/**
	 * Shows the overlay and spins the dialog from scale 0 to 1 through 720 degrees in 0.4 seconds.
	 * Old modifiers are cleared first so a running spin does not overlap the new one.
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
	 * Everything starts at scale 0. The dialog lives on the HUD, and the yes and no buttons are
	 * its children, so they appear and hide with it.
	 */
	private void dialog() {

		newTransImg = activity.getAnimatedSprite(0.0f, 0.0f, 100.0f, 100.0f, newTransImgRegion);
		attachChild(newTransImg);
		performActionsOnSprite(newTransImg, "newTransImg");
		registerTouchArea(newTransImg);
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
	

	/**
	 * Waits the given delay, then loops a squash and stretch with bounce easing. Over 1.4 s, x
	 * scale goes from 1.1 to 1.0 while y goes from 1.0 to 1.1, then it reverses; a full cycle
	 * takes 2.8 s.
	 */
	private void animateSprite(GameAnimatedSprite icon, float delay) {

		icon.registerEntityModifier(new SequenceEntityModifier(
				new DelayModifier(delay),
				new LoopEntityModifier(new SequenceEntityModifier(						
						new ScaleModifier(1.4f, 1.1f, 1.0f, 1.0f, 1.1f, EaseBounceOut.getInstance()),
						new ScaleModifier(1.4f, 1.0f, 1.1f, 1.1f, 1.0f, EaseBounceOut.getInstance()))
						)));
	}


	private void bg() {
		bg = activity.getAnimatedSprite(0.0f, 0.0f, 100.0f, 100.0f, mixtureScreenRegion);
		attachChild(bg);
		bg.animate(new long[] { 1 }, new int[] { 0 });
	

	}

	private void coffeemachine() {
		coffeemachine = activity.getAnimatedSprite(16.0f, 18f, 70f, 60f, mixtureScreenRegion);
		attachChild(coffeemachine);
		coffeemachine.animate(new long[] { 1 }, new int[] { 3 });
	}

	/**
	 * The button is the only tappable sprite in the brew step. Its pulse starts 0.1 s after the
	 * scene is built.
	 */
	private void button0() {
		button0 = activity.getAnimatedSprite(39.5f, 21f, 22f, 14f, mixtureScreenRegion);
		attachChild(button0);
		button0.animate(new long[] { 1 }, new int[] { 1 });
		performActionsOnSprite(button0, "button0");
		registerTouchArea(button0);
		animateSprite(button0, 0.1f);
		button0.setScale(1.0f);
	}

	private void cup() {
		
		cup= activity.getAnimatedSprite(27.0f, 51f, 21f, 11f, mixtureScreenRegion);
		attachChild(cup);
		cup.animate(new long[] { 1 }, new int[] { 7 });
	}
	private void cup1() {
		
		cup1= activity.getAnimatedSprite(50.0f, 51f, 21f, 11f, mixtureScreenRegion);
		attachChild(cup1);
		cup1.animate(new long[] { 1 }, new int[] { 7 });
	}
	private void coffee4() {
		
		// The pour stream stays hidden until button0 is tapped.
		coffee4= activity.getAnimatedSprite(40.0f, 47f, 9f, 11f, mixtureScreenRegion);
		attachChild(coffee4);
		coffee4.animate(new long[] { 1 }, new int[] { 4 });
		coffee4.setVisible(false);
	}

	
		
	
	private void coffee5() {
		
		coffee5= activity.getAnimatedSprite(51.5f, 47f, 9f, 11f, mixtureScreenRegion);
		attachChild(coffee5);
		coffee5.animate(new long[] { 1 }, new int[] { 5 });
		coffee5.setVisible(false);
	
	}
	

	private void coffeecup() {
		
		// Same position and size as cup. Because it is attached later, it covers the empty cup
		// once it is made visible.
		coffeecup= activity.getAnimatedSprite(27.0f, 51f, 21f, 11f, mixtureScreenRegion);
		attachChild(coffeecup);
		coffeecup.animate(new long[] { 1 }, new int[] { 6 });
		coffeecup.setVisible(false);
	}
	
	private void coffeecup1() {
		
		coffeecup1= activity.getAnimatedSprite(50.0f, 51f, 21f, 11f, mixtureScreenRegion);
		attachChild(coffeecup1);
		coffeecup1.animate(new long[] { 1 }, new int[] { 6 });
		coffeecup1.setVisible(false);
	}
	
	
	/**
	 * The arrow is scaled to 0, so it stays hidden until visibleRightArrow runs after the pour.
	 */
	private void arrow() {
		rightArrow = activity.getAnimatedSprite(76.0f, 40.0f, 15.0f, 10.0f, mixtureScreenRegion);
		rightArrow.animate(new long[] { 1 }, new int[] { 8 });
		performActionsOnSprite(rightArrow, "rightArrow");
		registerTouchArea(rightArrow);
		rightArrow.setScale(0.0f);
	

	}

	/**
	 * Restores full scale and adds an endless 4-second pulse, 1.0 to 1.2 and back.
	 */
	private void visibleRightArrow() {

		rightArrow.setScale(1.0f);
		rightArrow.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
				new ScaleModifier(2.0f, 1.0f, 1.2f),
				new ScaleModifier(2.0f, 1.2f, 1.0f) ) ) );
		registerTouchArea(rightArrow);
	

	}

	/**
	 * Sets the name that identifyClickButton matches on and routes clicks here. The sprite is
	 * attached to the scene only when it has no parent, so the dialog buttons stay on the dialog.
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

	/**
	 * reset runs before any sprite is attached. The binding flags keep a touch that starts on an
	 * area tied to that area while the finger moves.
	 */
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
		// The sound plays unless "soundInfo" is exactly 1; a missing preference defaults to 0 and
		// lets it play.
		if (activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {

			activity.getSound()[0].setVolume(0.3f);
			activity.getSound()[0].play();

		}

		// The yes button ends the process. The no button hides the overlay and dialog by scaling
		// them to 0.
		if (buttonName.equals("newTransImg")) {

		} else if (buttonName.equals("yesButton")) {

			System.exit(0);

		} else if (buttonName.equals("noButton")) {
			newTransImg.setScale(0.0f);
			dialog.clearEntityModifiers();
			dialog.setScale(0.0f);
		}
		
		if (buttonName.equals("button0")) {
			
			
			// Switches to the pressed frame and removes the touch area, so the pour can start only
			// once per createScene. Both streams show at once.
			button0.animate(new long[] { 1 }, new int[] { 2 });
			unregisterTouchArea(button0);
			coffee4.setVisible(true);
			coffee5.setVisible(true);
			
			// after the pour, show the filled cups and the next arrow
			registerUpdateHandler(new TimerHandler(0.7f, new ITimerCallback() {
				@Override
				public void onTimePassed(final TimerHandler pTimerHandler) {
					unregisterUpdateHandler(pTimerHandler);
					// The streams are hidden before the filled cups appear, so only one image of
					// each cup shows. Clearing button0's modifiers freezes its pulse at whatever
					// scale it had reached.
					coffee4.setVisible(false);
					coffee5.setVisible(false);
					coffeecup.setVisible(true);
					coffeecup1.setVisible(true);
					button0.clearEntityModifiers();
					visibleRightArrow();
				}
			}));
			
			
		}else if (buttonName.equals("rightArrow")) {
			
			// The arrow's pulse is cleared and the current scene is torn down before CoffeeScene5
			// is built and set as the scene.
			rightArrow.clearEntityModifiers();
			SceneManager.getInstance().clearCurrentScene(SceneManager.getInstance().getCurrentScene());
			activity.getCoffeeScene5().createScene();
			SceneManager.getInstance().setScene(activity.getCoffeeScene5());
			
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
	// Repositions ingredient[1] only when isIceCollided is true; initilazeVariable sets it to
	// false on every createScene.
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

/**
 * Returning false here, as onSceneTouchEvent does, leaves the touch unhandled by this scene.
 */
public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
	return false;
}

@Override
public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
	return false;
}

}
