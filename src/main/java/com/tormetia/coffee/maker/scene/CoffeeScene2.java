/*
 * Builds the grinding step: a background, a grinder with two bean sprites and a crank as its
 * children, and the same quit dialog as the first step. createResource must run before
 * createScene. Tapping the crank spins it and the beans. A timer chain then hides the beans one
 * after another and, 7.3 seconds after the tap, replaces this scene with the one returned by
 * getMixtureScene3. Taps from all tagged sprites arrive at identifyClickButton, which plays a
 * click sound and then acts on the sprite's name.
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
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class CoffeeScene2 extends Scene implements SpriteClickHandler {
	private Game activity;
	private TiledTextureRegion mixtureScreenRegion;
	private TiledTextureRegion newTransImgRegion;
	private GameAnimatedSprite coffeebean2;
	private GameAnimatedSprite coffeebean3;
	private GameAnimatedSprite CoffeeGrinder1;
	private GameAnimatedSprite operatingcrank;
	private GameAnimatedSprite newTransImg;
	private GameAnimatedSprite bg;
	private GameAnimatedSprite yesButton;
	private GameAnimatedSprite noButton;
	private boolean isIceCollided;
	private GameAnimatedSprite rightArrow;
	/**
	 * Static and reset by every createScene call (selectedvalue to 0, fvalue to 1), so the values
	 * are shared across instances.
	 */
	public static int selectedvalue;
	private GameAnimatedSprite dialog;
	private TiledTextureRegion dialogRegion;
	/**
	 * count and count1 are reset to 0 by each createScene call. count2 and select are not reset.
	 */
	public int count=0;
	public int count1=0;
	public int count2;
	public static int fvalue;
	String select="";
	private int selectedShake;
	/**
	 * Set by createResource, so getMixtureSceneInstance returns null before that runs.
	 */
	private static CoffeeScene2 instance;
	public static CoffeeScene2 getMixtureSceneInstance() {
		return instance;
	}
	/**
	 * Must run before createScene, which uses activity and both regions without checks. The
	 * black_img region is requested, but its return value is not kept.
	 */
	public void createResource(){
		instance=this;
		activity = Game.getGameInstance();
		newTransImgRegion=activity.getTransparentResource();
		dialogRegion=activity.getDialogResource();
		getResourceManager().getTiledRegion(32,28,"gfx/splash_screen/black_img.png", 1, 1);
		mixtureScreenRegion=getResourceManager().getAnimatedRegion("gfx/mixture_screen/", "coffeescene2.xml", new int[]{0}, 6);
		
	}
	private ResourcesManager getResourceManager(){
		return ResourcesManager.getInstance();
	}
	public TiledTextureRegion getMixtureResource(){
		return mixtureScreenRegion;
	}
	/**
	 * Sprites are attached in draw order, so the overlay built in dialog() is added last and
	 * covers the background and the grinder group.
	 */
	public void createScene(){
		initilazeVariable();
		actionsOnScene();
		bg();
		CoffeeGrinder1();
		
		activity.admobInterstial();
		dialog();
		
		
	}
	/**
	 * Spins the dialog in, scale 0 to 1 and 720 degrees over 0.4 seconds, after clearing any
	 * earlier modifier and showing the full-screen overlay.
	 */
	public void appearDialog()
	{
		registerTouchArea(newTransImg);
		registerTouchArea(yesButton);
		registerTouchArea(noButton);
		newTransImg.setScale(1.0f);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0.0f, 1.0f), new RotationModifier(0.4f, 0.0f, 720.0f)));
	}
	private void dialog()
	{
		newTransImg = activity.getAnimatedSprite(0, 0, 100, 100, newTransImgRegion);
		attachChild(newTransImg);
		performActionsOnSprite(newTransImg, "newTransImg");
		registerTouchArea(newTransImg);
		newTransImg.animate(new long[]{1}, new int[]{0});
		newTransImg.setScale(0.0f);
		
		// Attached to the HUD so it draws above this scene. Its buttons are children, so they
		// scale and spin with it.
		dialog = activity.getAnimatedSprite(10, 25, 80, 35, dialogRegion);
		activity.getHud().attachChild(dialog);
		dialog.animate(new long[]{1}, new int[]{2});
		dialog.setScale(0.0f);
	
		yesButton = activity.getAnimatedSprite(10, 18, 25, 7, dialogRegion);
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
	/**
	 * Shows the arrow at full size and makes it tappable. No pulse animation is added here.
	 */
	private void visibleRightArrow() {
		rightArrow.setScale(1f);
		registerTouchArea(rightArrow);
	}
	private void performActionsOnSprite(GameAnimatedSprite object, String distinguesh) {
		object.updateCurrentObject(distinguesh);
		object.setClickHandler(this);
		if (!object.hasParent())
			attachChild(object);
		
	}
	private void initilazeVariable() {
		isIceCollided = false;
		selectedvalue=0;
		count=0;
		count1=0;
		fvalue=1;
	}
	    private void actionsOnScene() {
		reset();
		setCullingEnabled(true);
		setOnAreaTouchTraversalFrontToBack();
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}
	    private void bg(){
			bg = activity.getAnimatedSprite(0, 0, 100, 100, mixtureScreenRegion);
			attachChild(bg);
			bg.animate(new long[]{1}, new int[]{1});
		}
	    /**
	     * The beans and the crank are children of the grinder, so their positions are relative to
	     * it and they move with it. coffeebean3 is attached before coffeebean2, so coffeebean2
	     * draws on top of it. Both use frame 2, so hiding coffeebean2 at 3 seconds leaves
	     * coffeebean3 showing in nearly the same place.
	     */
	    private void CoffeeGrinder1(){
	    	CoffeeGrinder1= activity.getAnimatedSprite(13, 30, 72, 36, mixtureScreenRegion);
			attachChild(CoffeeGrinder1);
			CoffeeGrinder1.animate(new long[]{1}, new int[]{0});
			
			coffeebean3= activity.getAnimatedSprite(16.5f, 8, 40, 20, mixtureScreenRegion);
			CoffeeGrinder1.attachChild(coffeebean3);
			coffeebean3.animate(new long[]{1}, new int[]{2});
			
			coffeebean2= activity.getAnimatedSprite(11.5f, 5, 51.3f, 26, mixtureScreenRegion);
			CoffeeGrinder1.attachChild(coffeebean2);
			coffeebean2.animate(new long[]{1}, new int[]{2});
			
			operatingcrank= activity.getAnimatedSprite(3, 1.9f, 40, 20, mixtureScreenRegion);
			CoffeeGrinder1.attachChild(operatingcrank);
			operatingcrank.animate(new long[]{1}, new int[]{5});
			// The crank is the only sprite in the grinder group that reacts to taps.
			performActionsOnSprite(operatingcrank, "operatingcrank");
			registerTouchArea(operatingcrank);
			
			
		}
	private SceneManager getSceneManager() {
		return SceneManager.getInstance();
	}
	@Override
	public void identifyClickButton(TouchEvent ev, String objName) {
		// The click sound plays unless "soundInfo" is stored as 1. A missing value reads as 0.
		if(activity.getSharedPreferences().getInt("soundInfo", 0)!=1)
		{
			activity.getSound()[0].setVolume(0.3f);
			activity.getSound()[0].play();
		}
		if(objName.equals("newTransImg")){
			
		}
	
		else if(objName.equals("yesButton"))
		{
			// Yes ends the whole process at once.
			System.exit(0);
		}
		else if(objName.equals("noButton"))
		{
			// No hides the overlay and the dialog. Modifiers are cleared first so a spin-in that
			// is still running cannot scale the dialog back up.
			newTransImg.setScale(0);
			dialog.clearEntityModifiers();
			dialog.setScale(0);
		}
		else 
		{
			// Of the tagged sprites, only operatingcrank reaches this branch. The spin and timers
			// below run for any name that is not one of the three dialog names.
			if(objName.equals("operatingcrank")){
				// The crank makes two full turns over 6 seconds. Its pivot sits 50 units in from
				// the right and bottom edges of its own size.
				operatingcrank.registerEntityModifier(new RotationModifier(6.0f, 0.0f, 720.0f));
				operatingcrank.setRotationCenter(operatingcrank.getWidth() - 50,
						operatingcrank.getHeight() - 50);
			}
			
				coffeebean2.registerEntityModifier(new RotationModifier(3.0f,0.0f, 360.0f));
				// Removing the crank's touch area means a second tap cannot restart the spins and
				// timers.
				unregisterTouchArea(operatingcrank);
				
				
				// Timeline from the tap: coffeebean2 spins one turn from 0 to 3 s. At 3 s it hides
				// and coffeebean3 spins one turn until 6 s. At 6.7 s coffeebean3 hides, and at 7.3
				// s the scene switches. Each handler unregisters itself, so it fires only once.
				registerUpdateHandler(new TimerHandler(3.0f, new ITimerCallback() {
	                @Override
	                public void onTimePassed(final TimerHandler pTimerHandler) {
	                    CoffeeScene2.this.unregisterUpdateHandler(pTimerHandler);
	                   
	                    coffeebean2.setVisible(false);
	                    coffeebean3.registerEntityModifier(new RotationModifier(3.0f, 0.0f, 360.0f));
	                    
	                }
	            }));
				registerUpdateHandler(new TimerHandler(6.7f, new ITimerCallback() {
		                @Override
		                public void onTimePassed(final TimerHandler pTimerHandler) {
		                    CoffeeScene2.this.unregisterUpdateHandler(pTimerHandler);
		                   
		                    coffeebean3.setVisible(false);
		                    
		                }
		            }));
				registerUpdateHandler(new TimerHandler(7.3f, new ITimerCallback() {
		                @Override
		                public void onTimePassed(final TimerHandler pTimerHandler) {
		                    CoffeeScene2.this.unregisterUpdateHandler(pTimerHandler);
		                    // Clears the current scene, builds the next one, and only then sets
		                    // it, so the new scene is complete when it is shown.
		                    getSceneManager().clearCurrentScene(getSceneManager().getCurrentScene());
		    				activity.getMixtureScene3().createScene();
		    				getSceneManager().setScene(activity.getMixtureScene3());
		                   
		                }
		            }));
					
		}
	}
	
	/**
	 * Listens to a sprite's animation and remembers the id it was created with. When an animation
	 * with id "burger" finishes, it reveals the right arrow. The other callbacks do nothing.
	 */
	public class GameAnimationListioner implements AnimatedSprite.IAnimationListener {

		private String spriteId;

		public GameAnimationListioner(String id) {
			this.spriteId = id;
		}

		@Override
		public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
				int pInitialLoopCount) {
		}

		@Override
		public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,
				int pOldFrameIndex, int pNewFrameIndex) {

		}

		@Override
		public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
			
		}

		@Override
		public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
		if (spriteId.equals("burger")) {
				visibleRightArrow();
			} 
			
		}

	}
	 public int getSelectedShake(){
			return selectedShake;
		}

	/**
	 * Always returns false, so scene-level touches are reported as not handled.
	 */
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
		
		return false;
	}
	
	@Override
	public void stopDesireFunction(String objName) {

		if (isIceCollided) {
			ingredient[1].setPosition(
					activity.getSize("w", 35),
					activity.getSize("h", 45));
		}
	}

	private GameAnimatedSprite[] ingredient;
	@Override
	public void moveParticularSprite(TouchEvent ev, GameAnimatedSprite object,
			String objName) {
		
	}
	@Override
	public void moveParticularSprite(TouchEvent ev, GameSprite object,
			String objName) {
		
	}
	
}
