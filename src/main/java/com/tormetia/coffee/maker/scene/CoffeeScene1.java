/*
 * Builds the first coffee-making step: a background and grinder, a coffee bean that slides in,
 * hidden bean sprites, a pulsing arrow and a quit dialog. createResource must run before
 * createScene, because createScene builds every sprite from the regions it loads and reaches the
 * Game through the activity field it sets. Each tappable sprite is tagged with a name and sends
 * taps to identifyClickButton, which plays a click sound and then acts on that name. Tapping the
 * bean starts a chain of one-shot timers that swaps bean sprites and then reveals the arrow;
 * tapping the arrow tears this scene down and shows the scene returned by getMixtureScene2, built
 * fresh.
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
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class CoffeeScene1 extends Scene implements SpriteClickHandler {
	private Game activity;
	private TiledTextureRegion mixtureScreenRegion;
	private TiledTextureRegion newTransImgRegion;
	private GameAnimatedSprite coffeebean;
	private GameAnimatedSprite coffeebean2;
	private GameAnimatedSprite coffeebean1;
	private GameAnimatedSprite coffeebean3;
	private GameAnimatedSprite coffeebean4;
	private GameAnimatedSprite coffeebean5;
	private GameAnimatedSprite CoffeeGrinder;
	private GameAnimatedSprite newTransImg;
	private GameAnimatedSprite bg;
	private GameAnimatedSprite yesButton;
	private GameAnimatedSprite noButton;
	private boolean isIceCollided;
	private GameAnimatedSprite rightArrow;
	private GameAnimatedSprite dialog;
	private TiledTextureRegion dialogRegion;
	/**
	 * Static, so one value is shared by all instances, and every createScene call resets it to 0.
	 */
	public static int burgervalue;
	/**
	 * Set by createResource, so getMixtureSceneInstance returns null until that has run, and the
	 * most recently prepared instance after that.
	 */
	private static CoffeeScene1 instance;
	public static CoffeeScene1 getMixtureSceneInstance() {
		return instance;
	}
	/**
	 * Must run before createScene, which reads activity and mixtureScreenRegion without checks.
	 * The black_img region is requested, but its return value is not kept.
	 */
	public void createResource(){
		instance=this;
		activity = Game.getGameInstance();
		newTransImgRegion=activity.getTransparentResource();
		dialogRegion=activity.getDialogResource();
		getResourceManager().getTiledRegion(32,28,"gfx/splash_screen/black_img.png", 1, 1);
		mixtureScreenRegion=getResourceManager().getAnimatedRegion("gfx/mixture_screen/", "coffeescene1.xml", new int[]{0}, 7);
		
	}
	private ResourcesManager getResourceManager(){
		return ResourcesManager.getInstance();
	}
	public TiledTextureRegion getMixtureResource(){
		return mixtureScreenRegion;
	}
	/**
	 * The order matters: scene-level touch settings come first, and sprites are attached in draw
	 * order. The background therefore sits under the grinder and beans, and the overlay built in
	 * dialog(), attached last, covers them all.
	 */
	public void createScene(){
		initilazeVariable();
		actionsOnScene();
		bg();		
		CoffeeGrinder();
		coffeebean();
		coffeebean2();
		coffeebean1();
		coffeebean3();
		coffeebean4();
		coffeebean5();
		arrow();		
		
		activity.admobInterstial();
		dialog();
		
	}
	/**
	 * Shows the quit dialog. The full-screen overlay is set to scale 1, and the dialog spins in,
	 * growing from 0 to full size while turning 720 degrees (two turns) over 0.4 seconds. Older
	 * modifiers are cleared first so a half-run animation cannot fight the new one. This only
	 * works after createScene, because before that the sprites are still null.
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
		// A single one-frame entry pins the sprite to frame 0.
		newTransImg.animate(new long[]{1}, new int[]{0});
		// The overlay starts at scale 0, so it stays hidden until appearDialog sets it to 1.
		newTransImg.setScale(0.0f);
		// The dialog hangs off the HUD rather than this scene, so it draws above the whole scene.
		// The buttons are its children, so scaling or spinning the dialog carries them along, and
		// their positions are relative to it.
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
	private void bg(){
		bg = activity.getAnimatedSprite(0, 0, 100, 100, mixtureScreenRegion);
		attachChild(bg);
		bg.animate(new long[]{1}, new int[]{1});
	}
	private void CoffeeGrinder(){
		CoffeeGrinder = activity.getAnimatedSprite(14, 30, 56, 45, mixtureScreenRegion);
		attachChild(CoffeeGrinder);
		CoffeeGrinder.animate(new long[]{1}, new int[]{0});
		
	}
	private void coffeebean(){
		// Starts at x 100 and slides to getSize("w", 80) over 0.6 seconds. The x where it ends is
		// later the starting point for coffeebean2's slide.
		coffeebean = activity.getAnimatedSprite(100, 32, 18, 17, mixtureScreenRegion);
		attachChild(coffeebean);
		coffeebean.animate(new long[]{1}, new int[]{2});
		performActionsOnSprite(coffeebean, "coffeebean");
		registerTouchArea(coffeebean);
		coffeebean.registerEntityModifier(new MoveXModifier(0.6f, coffeebean.getX(),activity.getSize("w",80)));
	}	
	private void coffeebean2(){
		coffeebean2 = activity.getAnimatedSprite(60, 25, 32, 12, mixtureScreenRegion);
		attachChild(coffeebean2);
		coffeebean2.animate(new long[]{1}, new int[]{4});
		// Hidden until the bean is tapped. At that point it takes the first bean's place.
		coffeebean2.setVisible(false);
	}	
	private void coffeebean1(){
		 // coffeebean1, 3, 4 and 5 share the small frame-3 image. The timers in
		 // identifyClickButton show them one after another, each hiding the one before.
		 coffeebean1 = activity.getAnimatedSprite(62, 34, 5, 4, mixtureScreenRegion);
				 attachChild(coffeebean1);
		 coffeebean1.animate(new long[]{1}, new int[]{3});
		 coffeebean1.setVisible(false);
	}
	private void coffeebean3(){
		 coffeebean3 = activity.getAnimatedSprite(58, 36, 5, 4, mixtureScreenRegion);
				 attachChild(coffeebean3);
		 coffeebean3.animate(new long[]{1}, new int[]{3});
		 coffeebean3.setVisible(false);
	}
	private void coffeebean4(){
		 coffeebean4 = activity.getAnimatedSprite(54, 38, 5, 4, mixtureScreenRegion);
				 attachChild(coffeebean4);
		 coffeebean4.animate(new long[]{1}, new int[]{3});
		 coffeebean4.setVisible(false);
	}
	private void coffeebean5(){
		 coffeebean5 = activity.getAnimatedSprite(58, 36, 5, 4, mixtureScreenRegion);
				 attachChild(coffeebean5);
		 coffeebean5.animate(new long[]{1}, new int[]{3});
		 coffeebean5.setVisible(false);
	}
	private void arrow(){
		// This sprite has no parent, so performActionsOnSprite attaches it to the scene. Scale 0
		// keeps it out of sight until visibleRightArrow runs.
		rightArrow = activity.getAnimatedSprite(77, 55, 16, 11, mixtureScreenRegion);
		performActionsOnSprite(rightArrow, "rightArrow");
		registerTouchArea(rightArrow);
		rightArrow.animate(new long[]{1}, new int[]{6});
		rightArrow.setScale(0);
		
	}
	
	/**
	 * Pulses the arrow: it grows from 1 to 1.2 over 2 seconds, shrinks back over 2 seconds, and
	 * loops without end, one cycle every 4 seconds. Tapping the arrow clears the loop.
	 */
	private void visibleRightArrow(){
		rightArrow.setScale(1f);
		rightArrow
				.registerEntityModifier(new LoopEntityModifier(
						new SequenceEntityModifier(new ScaleModifier(2f, 1f,
								1.2f), new ScaleModifier(2f, 1.2f, 1f))));
	registerTouchArea(rightArrow);
	}
	/**
	 * Tags the sprite with the name that identifyClickButton later receives, and sends its clicks
	 * here. Only parentless sprites are attached to the scene, so the dialog's buttons stay
	 * children of the dialog.
	 */
	private void performActionsOnSprite(GameAnimatedSprite object, String distinguesh) {
		object.updateCurrentObject(distinguesh);
		object.setClickHandler(this);
		if (!object.hasParent())
			attachChild(object);
		
	}
	private void initilazeVariable() {
		isIceCollided = false;
		burgervalue=0;
		
	}
	/**
	 * reset() runs first to clear earlier entity state. Front-to-back traversal offers a touch to
	 * the topmost registered area first, and the binding flags tie the events that follow to the
	 * area that received the down or move.
	 */
	private void actionsOnScene() {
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
		// Plays the click sound on every tap unless "soundInfo" is stored as 1. A missing
		// preference reads as 0, so the sound plays.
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
			// No hides the overlay and the dialog. Clearing modifiers first stops a spin-in that
			// is still running from scaling the dialog back up.
			newTransImg.setScale(0);
			dialog.clearEntityModifiers();
			dialog.setScale(0);
		}
		else{
			// Any other name reaches this branch, and both the bean test and the arrow test below
			// are checked for it.
			if(objName.equals("coffeebean"))
			{
				coffeebean.setVisible(false);
				coffeebean2.setVisible(true);
				
			
			// Timeline from the tap: at 0.6 s coffeebean1 shows; at 0.9 s it swaps to coffeebean3;
			// at 1.1 s to coffeebean4; at 1.4 s coffeebean4 hides and coffeebean2 slides away; at
			// 1.6 s the arrow appears. Each callback unregisters its own handler, so it runs once
			// and leaves the update list.
			registerUpdateHandler(new TimerHandler(0.6f, new ITimerCallback() {
                @Override
                public void onTimePassed(final TimerHandler pTimerHandler) {
                    CoffeeScene1.this.unregisterUpdateHandler(pTimerHandler);
                    coffeebean1.setVisible(true);
                   
                }
            }));
			registerUpdateHandler(new TimerHandler(0.9f, new ITimerCallback() {
                @Override
                public void onTimePassed(final TimerHandler pTimerHandler) {
                    CoffeeScene1.this.unregisterUpdateHandler(pTimerHandler);
                    coffeebean3.setVisible(true);
                    coffeebean1.setVisible(false);
                   
                }
            }));
			registerUpdateHandler(new TimerHandler(1.1f, new ITimerCallback() {
                @Override
                public void onTimePassed(final TimerHandler pTimerHandler) {
                    CoffeeScene1.this.unregisterUpdateHandler(pTimerHandler);
                    coffeebean4.setVisible(true);
                    coffeebean3.setVisible(false);
                 
                   
                }
            }));
			registerUpdateHandler(new TimerHandler(1.4f, new ITimerCallback() {
                @Override
                public void onTimePassed(final TimerHandler pTimerHandler) {
                    CoffeeScene1.this.unregisterUpdateHandler(pTimerHandler);
                    
                    
                   coffeebean5.setVisible(true);
                   coffeebean4.setVisible(false);
                   coffeebean5.setVisible(false);
                   // Slides coffeebean2 from coffeebean's current x (where the entry slide ended)
                   // to x 740 over 0.6 seconds, finishing 2.0 seconds after the tap.
                   coffeebean2.registerEntityModifier(new MoveXModifier(0.6f, coffeebean.getX(),740f));
                   
                }
                
            }));
			registerUpdateHandler(new TimerHandler(1.6f, new ITimerCallback() {
                @Override
                public void onTimePassed(final TimerHandler pTimerHandler) {
                    CoffeeScene1.this.unregisterUpdateHandler(pTimerHandler);
                    visibleRightArrow();
                    
                   
                }
            }));
			
			}
			if (objName.equals("rightArrow")) {
				// Stops the endless pulse loop before the scene is torn down.
				rightArrow.clearEntityModifiers();
					// The steps run in this order: clear the current scene, build the next one,
					// then switch to it. Because createScene runs before setScene, the new scene
					// is complete when it is shown.
					getSceneManager().clearCurrentScene(getSceneManager().getCurrentScene());
					activity.getMixtureScene2().createScene();
					getSceneManager().setScene(activity.getMixtureScene2());
		}
			
		}
	}
	/**
	 * Always returns false, so touches on the scene itself are reported as not handled.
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
