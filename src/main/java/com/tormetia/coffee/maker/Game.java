/*
 * Runs the coffee game as an AndEngine activity: it builds the camera and engine options, loads
 * the shared graphics and audio, shows a splash scene and then builds every other scene's
 * resources on a delayed engine timer. Most other code reaches this activity through the static
 * instance, uses getSize to turn percentage coordinates into screen pixels, and calls the public
 * helpers to switch Android overlays (lists, item grids, the eating image, ads) from the game
 * thread. Paid grid items use an in-app billing helper, and their unlock flags live in the same
 * private SharedPreferences file as the sound setting. The preference editor exists only once
 * onCreateResources has run.
 */
package com.tormetia.coffee.maker;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.tormetia.coffee.maker.bgwork.AsyncTaskLoader;
import com.tormetia.coffee.maker.interfaces.IAsyncCallback;
import com.tormetia.coffee.maker.manager.ResourcesManager;
import com.tormetia.coffee.maker.manager.SceneManager;
import com.tormetia.coffee.maker.scene.CoffeeScene1;
import com.tormetia.coffee.maker.scene.CoffeeScene2;
import com.tormetia.coffee.maker.scene.CoffeeScene3;
import com.tormetia.coffee.maker.scene.CoffeeScene4;
import com.tormetia.coffee.maker.scene.CoffeeScene5;
import com.tormetia.coffee.maker.scene.DecorationScene;
import com.tormetia.coffee.maker.scene.MenuScene;
import com.tormetia.coffee.maker.scene.SelectionScene;
import com.tormetia.coffee.maker.scene.SplashScene;
import com.tormetia.coffee.maker.spritetouch.GameAnimatedSprite;
import com.tormetia.coffee.maker.spritetouch.GameSprite;
import com.tormetia.coffee.maker.util.IabHelper;
import com.tormetia.coffee.maker.util.IabResult;
import com.tormetia.coffee.maker.util.Inventory;
import com.tormetia.coffee.maker.util.Purchase;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleLayoutGameActivity;
import org.andengine.util.debug.Debug;
import org.lucasr.twowayview.TwoWayView;

/**
 * The activity is also the touch listener for the eating image, so onTouch is only active while
 * touch_reg has registered it on img.
 */
public class Game extends SimpleLayoutGameActivity implements View.OnTouchListener {
    /**
     * Screen size in physical pixels, filled in by initliazeVariable; until then both are 0 and
     * getSize returns 0 for every input.
     */
    private static int screenWidth;
    private static int screenHeight;
    // ===========================================================
    // Camera And Resolution Variable
    // ===========================================================
    public ZoomCamera m_Camera;
    /**
     * The same HUD object is attached to the camera in setEngineAndCamera, so anything clearHud
     * removes disappears from every scene.
     */
    private HUD hud;
    private TextureRegion[] splashResourceRegion;
    /**
     * Created on the UI thread by initliazeVariable, so it stays null until that runnable has run
     * and posts work to the main looper after that.
     */
    protected Handler handler;
    // ===========================================================
    // Level game Variable
    // ===========================================================
    private CoffeeScene1 mixtureScreen;
    private TiledTextureRegion transImgRegion;
    private TiledTextureRegion dialogRegion;
    private DecorationScene decorationScreen;

    /**
     * Shared selection value: cList sets it to 1 or 2 for the chosen list row, and every item grid
     * click then overwrites it with the grid position.
     */
    public int value;
    private SelectionScene selectionScreen;

    private MenuScene menuScreen;
    /**
     * Starts centred at (0, 0) and is only moved by setParticlePos.
     */
    private PointParticleEmitter particleEmitter = new PointParticleEmitter(0, 0);
    private TextureRegion particleRegion;
    private Sound[] sound;
    private ImageView viewForEat;
    /**
     * Both are set by saveData in onCreateResources; setPurchesd and getPurchased need them and
     * cannot be used before that point.
     */
    private SharedPreferences saveData;
    private SharedPreferences.Editor editData;
    private Music[] music;
    private CoffeeScene2 mixtureScene2;
    private CoffeeScene3 mixtureScene3;
    private CoffeeScene4 coffeeScreen4;
    private CoffeeScene5 coffeeScreen5;
    private InterstitialAd adMobInterstitial;
    // ===========================================================
    // Custom List
    // ===========================================================
    public TwoWayView mListView, cListView;
    /**
     * Both the eating overlay and the eating view returned by getViewForEat are looked up from
     * R.id.imagetoeat, so they refer to the same view.
     */
    public ImageView img;
    /**
     * All four item lists load into igrid_2 from the single R.id.item_grid view, so whichever list
     * method ran last decides the adapter and click handler.
     */
    public GridView igrid_1, igrid_2;
    public Game activity;
    private AdView adViewAdMobBanner;
    //IabHelper instance class
    public IabHelper mHelper;
    RelativeLayout layout;
    /**
     * bit holds the current eating image; each touch replaces it with a copy that has one more
     * transparent circle cut into it.
     */
    Bitmap bit, bit2;

    // ===========================================================
    // Helper who enable the In-App billing process
    // ===========================================================
    public IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        // On success the SKU string is checked against the four grid flag names, so a purchase of
        // any other SKU saves no flag.
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            if (result.isFailure()) {
                Debug.i("Purchase has failed");
            } else {
                // Remember items unlocked through the purchase flow
                String sku = purchase.getSku();
                if (sku.equals(cup) || sku.equals(cream)
                        || sku.equals(plate) || sku.equals(spoon)) {
                    // The flag is stored under the SKU string itself, which is the same key
                    // getPurchased reads when a grid item above position 5 is clicked.
                    setPurchesd(sku, true);
                }
                if (sku.equals(ITEM_NAME)) {
                    consumeItem();
                }
            }
        }
    };
    /**
     * Called after consumeItem queries the inventory; only a successful query leads to a consume
     * request for ITEM_NAME.
     */
    IabHelper.QueryInventoryFinishedListener mReceivedInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            if (!result.isFailure()) {
                // The purchase looked up under ITEM_NAME is handed to consumeAsync, whose result
                // goes to mConsumeFinishedListener.
                mHelper.consumeAsync(inventory.getPurchase(ITEM_NAME),
                        mConsumeFinishedListener);
            }
        }
    };
    /**
     * The consume result is only read here, and nothing in this class depends on whether it
     * succeeded.
     */
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            result.isSuccess();
        }
    };

    /**
     * Set as the first step of onCreateEngineOptions; getGameInstance returns null before
     * AndEngine has called that method.
     */
    private static Game instance;

    private String ITEM_NAME;
    public static Game getGameInstance(){
        return instance;
    }

    /**
     * AndEngine calls this first, before onCreateResources and onCreateScene, so billing setup,
     * screen metrics and the HUD all exist before any resources load.
     */
    @Override
    public EngineOptions onCreateEngineOptions() {
        instance = this;
        loadInApp();
        initliazeVariable();
        return setEngineAndCamera();
    }

    /**
     * Builds the billing helper from the app's public key and starts setup at once; the setup
     * result is only logged, and purchase calls made later go through the same mHelper.
     */
    public void loadInApp() {
        String base64EncodedPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAgQ4EmDbyw3ucQc9gULStvir3ZlsZtE6w1o98x4QSh+KaVsEWtfin6iU1gkZHwR3m/l2JSOSSAFr9Cv+voM1bfpGoXVJl673ll0anuu/NufPcx1jn1CidtJcr2M1T9/N5JVFCTRBIvs/wgPZ3OBHLMPV/Dxf1v3xS2+wV3qonlRI9iOHzv1JJLSF9N49lj/TVuFUK4cqM9rOWGhuJyohkrWLB5hZWD/ietpX2LjI9HlBUYjjC3nrJonqepkT7GMtPo0Ca+V3CRmzEuxwpFXim4/Sk6/5zZ0BoB3qapNLoBT+9Ikp1OkpmgiLzMO51xdYlkgZ7wXsN69m9I+Cv6gwMNwIDAQAB";

        mHelper = new IabHelper(this, base64EncodedPublicKey);

        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                if (!result.isSuccess()) {
                    Debug.i("In-app Billing setup failed: " + result);
                } else {
                    Debug.i("In-app Billing is set up OK");
                }
            }
        });
    }

    public void consumeItem() {
        mHelper.queryInventoryAsync(mReceivedInventoryListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing helper handles the purchase-flow results it recognises; only results it
        // rejects go on to the default activity handling.
        if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * commit writes the flag to disk synchronously, so it is already saved by the time the
     * purchase callback returns.
     */
    public void setPurchesd(String item_name, Boolean purchsed) {
        editData.putBoolean(item_name, purchsed);
        editData.commit();
    }

    /**
     * Returns false for any SKU never saved, so an item counts as locked until a successful
     * purchase is stored.
     */
    public Boolean getPurchased(String item_name) {
        return saveData.getBoolean(item_name, false);
    }


    // ===========================================================
    // Initialize variables here
    // ===========================================================
    private void initliazeVariable() {
        // The metrics are read in pixels, and the camera, the resolution policy and getSize all
        // use these same two values.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;
        hud = new HUD();
        // The Handler is created on the UI thread so that it binds to the main looper rather than
        // to the thread calling onCreateEngineOptions.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handler = new Handler();
            }
        });
    }

    public Handler getGameHandler() {
        return handler;
    }

    /**
     * The camera covers exactly the screen's pixel size starting at the origin, and bounds are
     * turned on for it.
     */
    private EngineOptions setEngineAndCamera() {
        m_Camera = new ZoomCamera(0, 0, screenWidth, screenHeight);
        m_Camera.setHUD(hud);
        m_Camera.setBoundsEnabled(true);
        // The first argument asks for a fullscreen engine; RatioResolutionPolicy keeps the
        // screen's own aspect ratio, which the camera already matches.
        EngineOptions engineOptions = new EngineOptions(true,
                ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(
                screenWidth, screenHeight), m_Camera);
        // Music and sound must be enabled here before onCreateResources loads the theme music and
        // effect files.
        engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
        engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
        engineOptions.getRenderOptions().setDithering(true);
        return engineOptions;
    }

    /**
     * ResourcesManager has to be prepared before any getResourceManager call below, because those
     * calls need the engine, activity, camera and vertex buffer manager passed in here.
     */
    @Override
    public void onCreateResources() {
        ResourcesManager.prepareManager(mEngine, this, m_Camera,
                getVertexBufferObjectManager());

        // Loaded here, before the scenes are built, so getParticleRegion already has a region when
        // scene resources are created.
        particleRegion = initializeParticleSystem("gfx/splash_screen/particle_point.png");

        // The preference file is opened here, which also resets soundInfo to 0 on every start, so
        // onResumeGame plays music unless soundInfo is later set to 1.
        saveData();

        // Splash graphics load synchronously here because onCreateScene builds the splash scene at
        // once from getSplashResourceRegion.
        setSplashResourceRegion(new TextureRegion[]{getResourceManager()
                .getSimpleRegion(480, 800,
                        "gfx/splash_screen/splash_bg.png")
        });

        // A single-tile region (1 column, 1 row) that any scene can get through
        // getTransparentResource.
        transImgRegion = getResourceManager().getTiledRegion(32, 28,
                "gfx/splash_screen/black_img.png", 1, 1);

        // The dialog region is shared by the scenes through getDialogResource.
        dialogRegion = getResourceManager().getAnimatedRegion("gfx/dialog/",
                "dialog.xml", new int[]{0}, 4);

        // For Eating.xml
        setViewForEat((ImageView) findViewById(R.id.imagetoeat));

        // Set up music
        setMusic(getResourceManager().loadMusicResource(
                new String[]{"themeSound.mp3",
                }));

        // Set up sound
        setSound(getResourceManager()
                .loadSoundResource(
                        new String[]{"fry.mp3", "oil.mp3", "cut.mp3",
                                "blender.mp3", "add_water.mp3",
                                "blender.mp3", "add_powder.mp3",}));
    }

    public TiledTextureRegion getTransparentResource() {
        return transImgRegion;
    }

    public TiledTextureRegion getDialogResource() {
        return dialogRegion;
    }

    private ResourcesManager getResourceManager() {
        return ResourcesManager.getInstance();
    }

    public TextureRegion getParticleRegion() {
        return particleRegion;
    }

    /**
     * The music array holds only the theme track, so index 0 is the only valid entry; onPauseGame
     * and onResumeGame use it.
     */
    public void setMusic(Music[] themeMusic) {
        this.music = themeMusic;
    }

    public Music[] getMusic() {
        return music;
    }

    public void setSound(Sound[] sound) {
        this.sound = sound;
    }

    /**
     * The effects are indexed in load order: 0 fry, 1 oil, 2 cut, 3 blender, 4 add_water, 5
     * blender again, 6 add_powder.
     */
    public Sound[] getSound() {
        return sound;
    }

    public ImageView getViewForEat() {
        return viewForEat;
    }

    private void setViewForEat(ImageView imageView) {
        this.viewForEat = imageView;
    }

    /**
     * The other scene resources load in the background, so the splash scene has to be built
     * entirely from resources loaded in onCreateResources.
     */
    @Override
    public Scene onCreateScene() {
        // Scheduled before the splash scene is returned; the timer fires after 0.2 seconds, so
        // every getter for the other scenes returns null until then.
        loadGameAsset(0.2f);
        SplashScene splashScreen = new SplashScene();
        splashScreen.createResource();
        splashScreen.createScene();
        return splashScreen;
    }

    // ===========================================================
    // Here we will start to load all resources (GFX)
    // ===========================================================
    private void loadGameAsset(final float delay) {
        // workToDo only registers a timer, so the real resource loading happens when the engine
        // runs that timer, not on the loader's thread.
        IAsyncCallback callback = new IAsyncCallback() {
            @Override
            public void workToDo() {
                // The delay is in seconds, the same value passed to loadGameAsset.
                mEngine.registerUpdateHandler(new TimerHandler(delay,
                        new ITimerCallback() {
                            @Override
                            public void onTimePassed(
                                    TimerHandler pTimerHandler) {
                                // The timer unregisters itself first so the scene resources are
                                // created only once and not on every tick.
                                mEngine.unregisterUpdateHandler(pTimerHandler);

                                // Each call builds a new scene object and loads its resources,
                                // replacing whatever that field held before.
                                menuScreenResource();
                                selectionScreenResource();
                                mixtureScreenResource();
                                mixtureScreen2Resource();
                                mixtureScreen3Resource();
                                coffeeScreen4Resource();
                                coffeeScreen5Resource();
                                decorationScreenResource();
                            }
                        }));
            }

            @Override
            public void onComplete() {
            }
        };
        // The loader is started from the UI thread.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                new AsyncTaskLoader().execute(callback);
            }
        });
    }

    private void decorationScreenResource() {
        decorationScreen = new DecorationScene();
        decorationScreen.createResource();
    }

    public DecorationScene getDecorationScene() {
        return decorationScreen;
    }

    // ===========================================================
    // Load mixture Screen Of the Game(GFX)
    // ===========================================================
    private void mixtureScreenResource() {
        mixtureScreen = new CoffeeScene1();
        mixtureScreen.createResource();
    }

    /**
     * Like the other scene getters here, it returns null until the loading timer has fired, and
     * later returns the same object each time.
     */
    public CoffeeScene1 getMixtureScene() {
        return mixtureScreen;
    }

    // ===========================================================
    // Load Selection Screen Of the Game(GFX)
    // ===========================================================
    private void selectionScreenResource() {
        selectionScreen = new SelectionScene();
        selectionScreen.createResource();
    }

    public SelectionScene getSelectionScene() {
        return selectionScreen;
    }

    // ===========================================================
    // Load mixture Screen 2 Of the Game(GFX)
    // ===========================================================
    private void mixtureScreen2Resource() {
        mixtureScene2 = new CoffeeScene2();
        mixtureScene2.createResource();
    }

    public CoffeeScene2 getMixtureScene2() {
        return mixtureScene2;
    }

    // ===========================================================
    // Load mixture Screen 3 Of the Game(GFX)
    // ===========================================================
    private void mixtureScreen3Resource() {
        mixtureScene3 = new CoffeeScene3();
        mixtureScene3.createResource();
    }

    public CoffeeScene3 getMixtureScene3() {
        return mixtureScene3;
    }

    // ===========================================================
    // Load Prepare Screen Of the Game(GFX)
    // ===========================================================
    private void coffeeScreen4Resource() {
        coffeeScreen4 = new CoffeeScene4();
        coffeeScreen4.createResource();
    }

    public CoffeeScene4 getCoffeeScene4() {
        return coffeeScreen4;
    }

    // ===========================================================
    // Load Coffee Screen Of the Game(GFX)
    // ===========================================================
    private void coffeeScreen5Resource() {
        coffeeScreen5 = new CoffeeScene5();
        coffeeScreen5.createResource();
    }

    public CoffeeScene5 getCoffeeScene5() {
        return coffeeScreen5;
    }

    // ===========================================================
    // Load Menu Screen Of the Game(GFX)
    // ===========================================================
    private void menuScreenResource() {
        menuScreen = new MenuScene();
        menuScreen.createResource();
    }

    public MenuScene getMenuScene() {
        return menuScreen;
    }

    public TextureRegion[] getSplashResourceRegion() {
        return splashResourceRegion;
    }

    private void setSplashResourceRegion(TextureRegion[] splashResourceRegion) {
        this.splashResourceRegion = splashResourceRegion;
    }

    // ===========================================================
    // Open the saved preferences and reset the sound setting.
    // ===========================================================
    private void saveData() {
        // The file is named "Data" and is private to the app; the purchase flags are stored in it
        // as well.
        saveData = getSharedPreferences("Data", MODE_PRIVATE);
        editData = saveData.edit();
        // commit makes the reset take effect before onResumeGame reads soundInfo.
        editData.putInt("soundInfo", 0);
        editData.commit();
    }

    public SharedPreferences getSharedPreferences() {
        return saveData;
    }

    public SharedPreferences.Editor getEditor() {
        return editData;
    }

    public HUD getHud() {
        return hud;
    }

    // ===========================================================
    // This is method will be use to clear hud();
    // ===========================================================
    public void clearHud() {
        // HUD children and touch areas change on the engine's update thread, so this never alters
        // the HUD while the engine is updating or drawing it.
        runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                getHud().clearTouchAreas();
                getHud().clearEntityModifiers();
                getHud().detachChildren();
            }
        });
    }

    // ===========================================================
    // This is method which we will use to get value of position
    // according to screen width and height;
    // ===========================================================
    public float getSize(String dimension, float size) {
        // Any value of dimension other than "w" scales by the height, so "h" and every other
        // string give the same result.
        float x;
        // Sizes are percentages: getSize("w", 50) on a 480 pixel wide screen is 50 / 100 * 480 =
        // 240, and getSize("h", 10) on an 800 pixel tall screen is 80.
        if (dimension.equals("w")) {
            x = (size / 100) * screenWidth;
        } else
            x = (size / 100) * screenHeight;

        return x;
    }

    /**
     * Back asks the current scene for its dialog and does nothing else; other keys and a null
     * current scene fall through to the same return.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The current-scene check comes first, because equals is called on the current scene in
        // every branch below.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && getSceneManager().getCurrentScene() != null) {

            // Each branch compares the current scene with one of the cached scene objects, so a
            // scene built elsewhere and never stored here matches none of them.
            if (getSceneManager().getCurrentScene().equals(getDecorationScene())) {
                mListView.setVisibility(View.INVISIBLE);
                // When the decoration scene's val is 5, the eating image is hidden as well, so it
                // does not stay visible over the dialog.
                if (getDecorationScene().val == 5) {
                    setVisibleInvisibleToImageView(View.INVISIBLE);
                }
                getDecorationScene().appearDialog();
            } else if (getSceneManager().getCurrentScene().equals(
                    getMenuScene())) {
                getMenuScene().appearDialog();
            } else if (getSceneManager().getCurrentScene().equals(
                    getMixtureScene())) {
                getMixtureScene().appearDialog();
            } else if (getSceneManager().getCurrentScene().equals(
                    getMixtureScene())) {
                getMixtureScene().appearDialog();
            } else if (getSceneManager().getCurrentScene().equals(
                    getMixtureScene2())) {
                getMixtureScene2().appearDialog();
            } else if (getSceneManager().getCurrentScene().equals(
                    getMixtureScene3())) {
                getMixtureScene3().appearDialog();
            } else if (getSceneManager().getCurrentScene().equals(
                    getCoffeeScene4())) {
                getCoffeeScene4().appearDialog();
            } else if (getSceneManager().getCurrentScene().equals(
                    getCoffeeScene5())) {
                getCoffeeScene5().appearDialog();
            } else if (getSceneManager().getCurrentScene().equals(
                    getSelectionScene())) {
                // The selection list is a separate Android view over the game, so it is hidden
                // explicitly once the dialog is shown.
                getSelectionScene().appearDialog();
                cListView.setVisibility(View.INVISIBLE);
            }
        }
        // False is returned for every key, including back.
        return false;
    }

    private SceneManager getSceneManager() {
        return SceneManager.getInstance();
    }

    // ===========================================================
    // This method over ride to get custom layout id
    // ===========================================================
    @Override
    protected int getLayoutID() {
        return R.layout.xml_file;
    }

    /**
     * Content has to be set before findViewById can find the render surface and the banner
     * container in the same layout.
     */
    @Override
    protected void onSetContentView() {
        // Sets the same layout as getLayoutID.
        super.setContentView(R.layout.xml_file);
        mRenderSurfaceView = (RenderSurfaceView) findViewById(R.id.xmllayoutRenderSurfaceView);
        // The ads are created before the renderer is attached, since the banner container comes
        // from the layout set just above.
        loadAdMobLatest();
        mRenderSurfaceView.setRenderer(mEngine, this);
    }

    @Override
    protected int getRenderSurfaceViewID() {
        // Every call to loadAdMobLatest creates a new banner and interstitial and replaces the
        // fields, so the last call decides which objects the show and hide methods act on.
        loadAdMobLatest();
        return R.id.xmllayoutRenderSurfaceView;
    }

    // ===========================================================
    // Create the AdMob banner and the interstitial ad.
    // ===========================================================
    private void loadAdMobLatest() {

        // Smart banner sizing fits the banner to the screen width; the ad unit ids come from
        // string resources.
        adViewAdMobBanner = new AdView(this);
        // The game shows behind the banner.
        adViewAdMobBanner.setBackgroundColor(Color.TRANSPARENT);
        adViewAdMobBanner.setAdSize(AdSize.SMART_BANNER);
        adViewAdMobBanner.setAdUnitId(getString(R.string.add_mob_id));

        RelativeLayout adViewAdMobBannerLayout = (RelativeLayout) findViewById(R.id.lay_admob_banner);
        adViewAdMobBannerLayout.addView(adViewAdMobBanner);
        // The banner starts loading as soon as it is added; the interstitial is requested right
        // after and is shown later by admobInterstial.
        adViewAdMobBanner.loadAd(new AdRequest.Builder().build());
        adMobInterstitial = new InterstitialAd(this);
        adMobInterstitial.setAdUnitId(getString(R.string.add_mob_intersial_id));
        adMobInterstitial.loadAd(new AdRequest.Builder().build());

    }

    // ===========================================================
    // These methods will show admob intersial ads.
    // ===========================================================
    public void admobInterstial() {
        // Ad views may only be touched on the UI thread, and this method is called from game code,
        // so the work is posted there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only a loaded interstitial can be shown.
                if (adMobInterstitial.isLoaded()) {
                    adMobInterstitial.show();
                    // A shown interstitial is used up, so the next one loads now.
                    adMobInterstitial.loadAd(new AdRequest.Builder().build());
                } else {
                    // With no loaded ad, a new request is started so a later call may find one
                    // ready.
                    adMobInterstitial.loadAd(new AdRequest.Builder().build());
                    adMobInterstitial.show();
                }
            }
        });
    }

    // ===========================================================
    // These Two methods hide and show the banner ad.
    // ===========================================================
    public void invisibleAdmob() {
        // Only visibility changes, so the banner keeps its place in the layout and can be shown
        // again by visibleAdmob.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adViewAdMobBanner.setVisibility(View.INVISIBLE);
            }
        });
    }

    public void visibleAdmob() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adViewAdMobBanner.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The theme track at index 0 pauses with the game; onResumeGame decides whether it plays
     * again.
     */
    @Override
    public synchronized void onPauseGame() {
        super.onPauseGame();
        getMusic()[0].pause();
    }

    @Override
    public synchronized void onResumeGame() {
        super.onResumeGame();
        // Any soundInfo value other than 1 counts as sound on; on resume both master volumes go to
        // 0.1 and the theme plays at 0.8, looping.
        if (getSharedPreferences().getInt("soundInfo", 0) != 1) {
            getEngine().getSoundManager().setMasterVolume(0.1f);
            getEngine().getMusicManager().setMasterVolume(0.1f);
            getMusic()[0].setVolume(0.8f);
            getMusic()[0].play();
            getMusic()[0].setLooping(true);
        }

    }

    // ===========================================================
    // This method will use to get camera
    // ===========================================================
    public ZoomCamera getCamera() {
        // Returns the camera built in setEngineAndCamera, which is null before
        // onCreateEngineOptions.
        return m_Camera;
    }

    // ===========================================================
    // This method will use to initialize particle system.
    // ===========================================================
    public TextureRegion initializeParticleSystem(String assets_path) {
        // A 512 by 512 buildable atlas with bilinear filtering; the image at the given asset path
        // has to fit inside it for the build to succeed.
        BuildableBitmapTextureAtlas scaleAtlas = new BuildableBitmapTextureAtlas(
                getTextureManager(), 512, 512, TextureOptions.BILINEAR);
        TextureRegion particle_system = BitmapTextureAtlasTextureRegionFactory
                .createFromAsset(scaleAtlas, this, assets_path);
        try {
            // The arguments are border spacing 0, source spacing 1 and source padding 1 for
            // packing the image into the atlas.
            scaleAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
                    0, 1, 1));
            scaleAtlas.load();
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            // A build failure is only printed, and the region is still returned even though its
            // atlas was not loaded.
            e.printStackTrace();
        }
        return particle_system;
    }

    /**
     * Moves the emitter centre to pixel coordinates; nothing is converted through getSize here.
     */
    public void setParticlePos(float x, float y) {
        particleEmitter.setCenter(x, y);
    }

    // ===========================================================
    // Scene Animated And Simple Sprite
    // ===========================================================
    public GameSprite getSimpleSprite(float x, float y, float m, float n,
                                      TextureRegion commonSimpleRegion) {
        // All four values are percentages: x and width scale by screen width, y and height by
        // screen height.
        return new GameSprite(getSize("w", x), getSize("h", y), getSize("w", m),
                getSize("h", n), commonSimpleRegion,
                getVertexBufferObjectManager());
    }

    /**
     * Only the position is converted from percentages; width and height are the pixel size of the
     * tile at dynamic_Index.
     */
    public GameAnimatedSprite getAnimatedSprite(int dynamic_Index, float x,
                                                float y, TiledTextureRegion commonAnimatedRegion) {
        return new GameAnimatedSprite(getSize("w", x), getSize("h", y),
                commonAnimatedRegion.getWidth(dynamic_Index),
                commonAnimatedRegion.getHeight(dynamic_Index),
                commonAnimatedRegion, getVertexBufferObjectManager());
    }

    /**
     * Position and size are all given as percentages, as in getSimpleSprite.
     */
    public GameAnimatedSprite getAnimatedSprite(float x, float y, float m,
                                                float n, ITiledTextureRegion commonAnimatedRegion) {
        return new GameAnimatedSprite(getSize("w", x), getSize("h", y),
                getSize("w", m), getSize("h", n), commonAnimatedRegion,
                getVertexBufferObjectManager());
    }

    // ===========================================================
    // show eating xml layout
    // ===========================================================
    public void show_eating_xml() {
        // The image is read from a fixed file under external storage on each call, so it always
        // shows what is currently saved there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                layout = (RelativeLayout) findViewById(R.id.layout);
                img = (ImageView) findViewById(R.id.imagetoeat);
                // decodeFile returns null for a missing or unreadable file; the view is then
                // cleared and no touch listener is added.
                bit = BitmapFactory.decodeFile(Environment
                        .getExternalStorageDirectory()
                        + "/EatingFolder"
                        + "/image_to_eat.png");

                if (img.getVisibility() == View.INVISIBLE) {
                    img.setVisibility(View.VISIBLE);
                }
                img.setImageBitmap(bit);
                // Touching is only enabled with a decoded bitmap, because onTouch and
                // getRoundedRectBitmap read bit's width and height.
                if (bit != null) {
                    touch_reg();
                }
            }
        });
    }

    // ===========================================================
    // Register ontouch listener to imageview
    // ===========================================================
    public void touch_reg() {
        // Registers the activity itself, so every touch on img is handled by onTouch.
        img.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Each touch cuts another hole into the current bitmap, so a drag keeps erasing more of
        // the image.
        img.setImageBitmap(getRoundedRectBitmap(bit, event.getX(), event.getY()));
        Debug.e("out" + screenHeight + "Y point" + event.getY());
        // Touch coordinates are relative to the image view; inside this fixed rectangle only an
        // extra log line is written.
        if (event.getY() > 169 && event.getY() < 300 && event.getX() > 90 && event.getX() < 390) {
            Debug.e("in");
        }
        return true;
    }

    // ===========================================================
    // Make touch displaced from the image
    // ===========================================================
    public Bitmap getRoundedRectBitmap(Bitmap bitmap, float pixelsX,
                                       float pixelsY) {
        // The new bitmap is fully transparent and as large as bit; bit must not be null here.
        Bitmap result = Bitmap.createBitmap(bit.getWidth(), bit.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAntiAlias(false);
        float radius = 30f;
        // The circle is drawn in the default opaque colour, marking the area the image must leave
        // out.
        canvas.drawCircle(pixelsX, pixelsY, radius, paint);
        // SRC_OUT keeps source pixels only where the destination is empty, so the image is drawn
        // everywhere except inside the 30 pixel circle around the touch point.
        paint.setXfermode(new PorterDuffXfermode(
                PorterDuff.Mode.SRC_OUT));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        // Storing the result in bit makes the next touch start from the already erased image.
        bit = result;
        return result;
    }

    public void invisible_img() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (img.getVisibility() == View.VISIBLE) {
                    img.setVisibility(View.INVISIBLE);
                }
                // The listener is removed even if the view was already hidden, so touches stop
                // erasing the image.
                img.setOnTouchListener(null);
            }
        });
    }

    // ===========================================================
    // Function to set Visible/Invisible the views given in
    // eating.xml
    // ===========================================================
    public void setVisibleInvisibleToImageView(final int visiblibleOrNot) {
        // Expects one of the View visibility constants and sets it on the UI thread; img must have
        // been set by show_eating_xml first.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                img.setVisibility(visiblibleOrNot);
            }
        });
    }

    /**
     * Binds the selection list and its click handling on the UI thread; only rows 0 and 1 react.
     */
    public void cList() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                cListView = (TwoWayView) findViewById(R.id.title1);
                cListView.setItemMargin(10);
                cListView.setAdapter(new SelectionListAdapter(Game.this));
                cListView.setVisibility(View.VISIBLE);

                cListView
                        .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view,
                                                    int position, long l) {
                                // Rows 0 and 1 do the same thing except for value, 1 or 2, which
                                // is written before the decoration scene is built.
                                if (position == 0) {
                                    value = 1;
                                    // The old scene is cleared before the decoration scene's
                                    // createScene runs, and the list is hidden once the scene has
                                    // been switched.
                                    getSceneManager().clearCurrentScene(getSceneManager().getCurrentScene());
                                    getDecorationScene().createScene();
                                    getSceneManager().setScene(getDecorationScene());
                                    cListView.setVisibility(View.INVISIBLE);
                                }
                                if (position == 1) {
                                    value = 2;
                                    getSceneManager().clearCurrentScene(getSceneManager().getCurrentScene());
                                    getDecorationScene().createScene();
                                    getSceneManager().setScene(getDecorationScene());
                                    cListView.setVisibility(View.INVISIBLE);
                                }
                            }
                        });
            }
        });
    }

    /**
     * Binds the decoration category list; a row click sets btnvalue, and rows 0 to 3 each open
     * their item grid shown with argument 0.
     */
    public void mList() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                mListView = (TwoWayView) findViewById(R.id.list1);
                mListView.setItemMargin(10);
                mListView.setLongClickable(true);
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long l) {
                        // btnvalue is set before the grid opens, because each grid's click handler
                        // only animates when btnvalue matches its own row number.
                        btnvalue = position;

                        if (position == 0) {
                            btnvalue = position;
                            mSpoonList(0);
                        }
                        if (position == 1) {
                            btnvalue = position;
                            mtopinglist(0);
                        }
                        if (position == 2) {
                            btnvalue = position;
                            mextraList(0);
                        }
                        if (position == 3) {
                            btnvalue = position;
                            msyrupList(0);
                        }
                    }
                });
                // The click listener is set before the adapter, so rows can react as soon as they
                // appear.
                mListView.setAdapter(new SimpleListAdapter(Game.this));
                mListView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Row of the category list chosen last: 0 spoon grid, 1 plate grid, 2 cup grid, 3 cream grid.
     */
    private int btnvalue;

    /**
     * Argument 0 shows the grid, 1 hides it, and any other value leaves its visibility as it was.
     */
    public void mSpoonList(final int visibility) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The shared grid view is looked up again on each call and gets a new listener and
                // adapter, replacing the ones from the last list method.
                igrid_2 = (GridView) findViewById(R.id.item_grid);
                igrid_2.setLongClickable(true);

                // A click only animates and closes the grid when btnvalue is 0, meaning the spoon
                // row opened it.
                igrid_2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long l) {

                        if (btnvalue == 0) {
                            value = position;
                            decorationScreen.animatespoon();
                            igrid_2.setVisibility(View.GONE);
                        }

                        // Positions above 5 (the seventh item onward) are paid. If the spoon flag
                        // is saved they show the spoon; otherwise the purchase flow
                        // starts.
                        if (position > 5) {
                            if (getPurchased(spoon)) {
                                decorationScreen.animatespoon();
                            } else {
                                mHelper.launchPurchaseFlow(Game.this, spoon, 1004, mPurchaseFinishedListener, "");
                            }
                        }
                    }
                });
                // The adapter is set after the listener and before the visibility change below.
                igrid_2.setAdapter(new SpoonListAdapter(Game.this));
                if (visibility == 0) {
                    igrid_2.setVisibility(View.VISIBLE);

                }
                if (visibility == 1) {
                    igrid_2.setVisibility(View.GONE);

                }
            }
        });
    }

    /**
     * Same pattern as mSpoonList, but it runs when btnvalue is 3 and gates positions above 5 on
     * the cream flag.
     */
    public void msyrupList(final int visibility) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                igrid_2 = (GridView) findViewById(R.id.item_grid);
                igrid_2.setLongClickable(true);

                igrid_2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long l) {

                        // value is only updated when the cream row opened the grid, unlike the
                        // plate and cup grids, which write it on every click.
                        if (btnvalue == 3) {
                            value = position;
                            decorationScreen.animatecream();
                            igrid_2.setVisibility(View.GONE);
                        }
                        // Above position 5 a saved cream flag plays the cream animation, and a
                        // missing flag starts the purchase flow for the cream SKU.
                        if (position > 5) {
                            if (getPurchased(cream)) {
                                decorationScreen.animatecream();
                            } else {
                                mHelper.launchPurchaseFlow(Game.this, cream, 1002, mPurchaseFinishedListener, "");
                            }
                        }

                    }
                });
                igrid_2.setAdapter(new CreamListAdapter(Game.this));

                if (visibility == 0) {
                    igrid_2.setVisibility(View.VISIBLE);

                }
                if (visibility == 1) {
                    igrid_2.setVisibility(View.GONE);

                }
            }
        });
    }

    /**
     * Same pattern for plates: the grid reacts when btnvalue is 1, and items above position 5 need
     * the plate flag.
     */
    public void mtopinglist(final int visibility) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                igrid_2 = (GridView) findViewById(R.id.item_grid);
                igrid_2.setLongClickable(true);

                igrid_2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long l) {
                        // value takes the clicked position even if the grid was opened from
                        // another row.
                        value = position;
                        if (btnvalue == 1) {
                            value = position;
                            decorationScreen.animateplate();
                            igrid_2.setVisibility(View.GONE);
                        }
                        // The purchase callback saves the plate flag on success, so a later click
                        // on the same item animates without billing.
                        if (position > 5) {
                            if (getPurchased(plate)) {
                                decorationScreen.animateplate();
                            } else {
                                mHelper.launchPurchaseFlow(Game.this, plate, 1003, mPurchaseFinishedListener, "");
                            }
                        }

                    }
                });
                igrid_2.setAdapter(new PlatListAdapter(Game.this));
                if (visibility == 0) {
                    igrid_2.setVisibility(View.VISIBLE);
                }
                if (visibility == 1) {
                    igrid_2.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Same pattern for cups: the grid reacts when btnvalue is 2, and items above position 5 need
     * the cup flag.
     */
    public void mextraList(final int visibility) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                igrid_2 = (GridView) findViewById(R.id.item_grid);
                igrid_2.setLongClickable(true);

                igrid_2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long l) {

                        value = position;

                        // Only a cup row selection animates the cup and closes the grid; value has
                        // already been written above in any case.
                        if (btnvalue == 2) {
                            value = position;
                            decorationScreen.animatecup();
                            igrid_2.setVisibility(View.GONE);
                        }

                        // The cup SKU is both the billing item and the preference key, so a
                        // successful purchase here unlocks every cup item above position 5 at
                        // once.
                        if (position > 5) {
                            if (getPurchased(cup)) {
                                decorationScreen.animatecup();
                            } else {
                                mHelper.launchPurchaseFlow(Game.this, cup, 1001, mPurchaseFinishedListener, "");
                            }
                        }
                    }
                });
                igrid_2.setAdapter(new CupListAdapter(Game.this));
                if (visibility == 0) {
                    igrid_2.setVisibility(View.VISIBLE);

                }
                if (visibility == 1) {
                    igrid_2.setVisibility(View.GONE);

                }
            }
        });
    }

    /**
     * These strings are both the SKUs sent to billing and the preference keys for the unlock
     * flags, so changing one changes which stored flags are read.
     */
    public String cup = "cup", cream = "cream", plate = "plate",
            spoon = "spoon";

}
