/*
 * Hosts the game in a fixed 480x800 portrait camera with a HUD, and serves as the shared access
 * point that scenes reach through getInstance. The engine asks in order for engine options, then
 * resources, then the first scene. onCreateResources loads splash, dialog and audio assets and
 * starts a background loader that builds the menu, frying, making and decoration scenes while the
 * splash scene is shown. The class also turns percentage coordinates into pixels for sprites,
 * keeps the sound preference, routes the back key to the current scene's dialog, and drives banner
 * and interstitial ads.
 */
package com.vellavo.sandwich.maker.Main;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.vellavo.sandwich.maker.R;
import com.vellavo.sandwich.maker.bgwork.AsyncTaskLoader;
import com.vellavo.sandwich.maker.interfaces.IAsyncCallback;
import com.vellavo.sandwich.maker.manager.ResourcesManager;
import com.vellavo.sandwich.maker.manager.SceneManager;
import com.vellavo.sandwich.maker.scene.DecorationScene;
import com.vellavo.sandwich.maker.scene.FryingScene;
import com.vellavo.sandwich.maker.scene.MakingScene;
import com.vellavo.sandwich.maker.scene.MenuScene;
import com.vellavo.sandwich.maker.scene.SplashScene;
import com.vellavo.sandwich.maker.spritetouch.GameAnimatedSprite;
import com.vellavo.sandwich.maker.spritetouch.GameSprite;
import com.startapp.android.publish.StartAppAd;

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
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleLayoutGameActivity;

public class MainActivity extends SimpleLayoutGameActivity{

    	
	/**
	 * Bounds are enabled on it in setEngineAndCamera, so the view stays inside the camera's
	 * bounds.
	 */
	public ZoomCamera m_Camera;
	/**
	 * Static design resolution set in initliazeVariable; getSize and the camera both scale against
	 * these values.
	 */
	private static int screenHeight, screenWidth;
	/**
	 * Built inside a UI-thread runnable, so getGameHandler returns null until that runnable has
	 * run.
	 */
	protected Handler handler;
	/**
	 * Assigned in onCreateEngineOptions, the first callback, so getInstance is valid for all later
	 * engine callbacks and scenes.
	 */
	private static MainActivity instance;
	private HUD hud;	
	// ==========================================================
	private TiledTextureRegion transImgRegion, dialogRegion;
	/**
	 * Holds a single splash image region.
	 */
	private TextureRegion[] splashResourceRegion;
	private TextureRegion particleRegion,particleRegion2;
	// ==========================================================
	private MenuScene menuScreen;
	private FryingScene fryingScene;
	private MakingScene makingScene;
	private DecorationScene decorationScene;
	// ==========================================================
	private SharedPreferences saveData;
	private SharedPreferences.Editor editData;
    public ImageView viewForEat;
	private Music[] music;
	private Sound[] sound;
	/**
	 * Reassigned in getRenderSurfaceViewID, so the back-key and load calls use that later
	 * instance.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	/**
	 * Created in loadAdMobLatest; admobInterstial needs it to be non-null.
	 */
	private InterstitialAd adMobInterstitial;
	/**
	 * Created in loadAdMobLatest, which runs from getRenderSurfaceViewID; pause, resume and
	 * destroy call it without a null check, so that method must have run first.
	 */
	private AdView adViewAdMobBanner;
	

	// ===========================================================
	// game Activity
	// ===========================================================
	
	public static MainActivity getInstance()
	{
		return instance;
	}
	
	public EngineOptions onCreateEngineOptions() 
	{
		StartAppAd.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");
		
		instance=this;
		
		// Dimensions must be set before setEngineAndCamera reads them.
		initliazeVariable();
		return setEngineAndCamera();
	}
	
	private void initliazeVariable() {
	
		screenHeight=800;	
		screenWidth=480;
		
		hud = new HUD();
		
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
			
				handler = new Handler();
				
			}
		});
		
	}
	
	public Handler getGameHandler()
	{
		return handler;
	}
	
	private EngineOptions setEngineAndCamera() 
	{
		m_Camera = new ZoomCamera(0, 0, screenWidth, screenHeight);
		m_Camera.setHUD(hud);
		m_Camera.setBoundsEnabled(true);
		// Passing true makes the game full screen; the ratio policy keeps the 480:800 aspect ratio
		// on any device.
		EngineOptions engineOptions = new EngineOptions(true,	ScreenOrientation.PORTRAIT_FIXED,new RatioResolutionPolicy(screenWidth, screenHeight), m_Camera);
		engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		engineOptions.getRenderOptions().setDithering(true);
		return engineOptions;
	}

	public void onCreateResources()
	{
		// The manager must be prepared before any getResourceManager call below, because each one
		// reads its shared instance.
		ResourcesManager.prepareManager(mEngine, this, m_Camera,getVertexBufferObjectManager());
		// The scenes are built after a 0.01 second timer, so this returns at once and the splash
		// assets below still load in this call.
		loadGameAsset(0.01f);		
		// Must run before onResumeGame reads the preferences, or getSharedPreferences() would
		// return null.
		saveData();
		transImgRegion = getResourceManager().getTiledRegion(32, 28,"gfx/splash_screen/black_img.png", 1, 1);
		// The new int[1] and 5 are passed straight through to the manager's animated-region
		// loader.
		dialogRegion = getResourceManager().getAnimatedRegion("gfx/dialog/","dialog.xml", new int[1], 5);
		setSplashResourceRegion(new TextureRegion[] {getResourceManager().getSimpleRegion(480, 800, "gfx/splash_screen/splash.png") });
		// Reads a view from the layout that getLayoutID supplies.
		setViewForEat(findViewById(R.id.image_for_eat));
		// The music array has one entry, which is why the pause and resume code indexes it at 0.
		setMusic(getResourceManager().loadMusicResource(new String[]{"themeSound.mp3"}));
		// Index 0 is the click sound and index 1 the eat sound, in the order given here.
		setSound(getResourceManager().loadSoundResource(new String[]{"click.ogg","eat.ogg"}));
	}
	public TiledTextureRegion getTransparentResource()

	{
	return transImgRegion;

	}
	
	public TiledTextureRegion getDialogResource()
	{
		return dialogRegion;
	}
	public ImageView getViewForEat() {
		return viewForEat;
	}

	private void setViewForEat(ImageView viewForEat) {
		this.viewForEat = viewForEat;
	}
	
	
	private ResourcesManager getResourceManager()
	{
		return ResourcesManager.getInstance();
	}
	
	public TextureRegion getParticleRegion() {
		return particleRegion;
	}
	
	public TextureRegion getParticleRegion2() {
		return particleRegion2;
	}	
	
	public void setMusic(Music[] themeSound)
	{
		music=themeSound;
		
	}
	
	public Music[] getMusic()
	{
		return music;
	}
	
	public void setSound(Sound[] eatSound)
	{
		sound=eatSound;
	}
	
	public Sound[] getSound()
	{
		return sound;
	}

	/**
	 * The splash scene loads its own resources before building its layout; the game scenes are not
	 * ready yet at this point.
	 */
	public Scene onCreateScene() {
		SplashScene splashScene = new SplashScene();
		splashScene.createResource();
		splashScene.createScene();
		return splashScene;
	}
	
	/**
	 * The callback's workToDo registers a one-shot engine timer, so the scene resources are
	 * created on the engine's update thread after the delay. The loader is started through
	 * runOnUiThread.
	 */
	private void loadGameAsset(final float delay) 
	{
		final IAsyncCallback asyncCallback = new IAsyncCallback() {

			@Override
			public void workToDo() {
				mEngine.registerUpdateHandler(new TimerHandler(delay,new ITimerCallback() {

					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						// Unregistering first makes the callback run once; otherwise the timer
						// handler would stay registered on the engine.
						mEngine.unregisterUpdateHandler(pTimerHandler);
						
						// Creates the menu, frying, making and decoration scenes in that order;
						// each getter below returns null until its step has run.
						menuScreenResource();
						FryingSceneResource();
						makeSceneResource();
						decorationSceneResource();
					}
				}));

			}

			@Override
			public void onComplete() {

			}
		};
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				new AsyncTaskLoader().execute(asyncCallback);
			}
		});
	}

	public synchronized void onPauseGame() {
		super.onPauseGame();
		adViewAdMobBanner.pause();
		// Only the theme track is paused; sounds are not touched.
		getMusic()[0].pause();
	}

	public synchronized void onResumeGame() {
		super.onResumeGame();
		adViewAdMobBanner.resume();
		// A stored value of 1 skips all music setup and playback, while any other value, including
		// the default 0, sets the volumes and plays the looping theme.
		if (getSharedPreferences().getInt("soundInfo", 0) != 1)
		{
			getEngine().getSoundManager().setMasterVolume(0.1f);
			getEngine().getMusicManager().setMasterVolume(0.2f);
			getMusic()[0].setVolume(0.8f);	
			getMusic()[0].play();
			getMusic()[0].setLooping(true);
		}

	}

	@Override
	protected void onDestroy() {
		adViewAdMobBanner.destroy();
		super.onDestroy();
	}

	private void menuScreenResource() {
		menuScreen = new MenuScene();
		menuScreen.createResource();
	}

	public MenuScene getMenuScene() {
		return menuScreen;
	}
	
	private void FryingSceneResource()
	{
		fryingScene = new FryingScene();
		fryingScene.createResource();
	}
	
	public FryingScene getFryingScene()
	{
		return fryingScene;
	}
	private void makeSceneResource()
	{
		makingScene = new MakingScene();
		makingScene.createResource();
	}
	
	public MakingScene getmakeScene()
	{
		return makingScene;
	}
	private void decorationSceneResource()
	{
		decorationScene = new DecorationScene();
		decorationScene.createResource();
	}
	
	public DecorationScene getDecorationScene()
	{
		return decorationScene;
	}
	public TextureRegion[] getSplashResourceRegion() {
		return splashResourceRegion;
	}

	private void setSplashResourceRegion(TextureRegion[] textureRegion) {
		splashResourceRegion = textureRegion;
	}

	public SharedPreferences getSharedPreferences() {
		return saveData;
	}

	/**
	 * Writes soundInfo 0 on every launch, so a value saved in an earlier session does not carry
	 * over and music starts on by default.
	 */
	private void saveData() {
		// The two-argument Context method is called here; the public no-argument
		// getSharedPreferences below only returns this stored object.
		saveData = getSharedPreferences("Data", MODE_PRIVATE);// this will
																//	save
																// in
																// SharedPreferences
		editData = saveData.edit();// make a editor
		
		editData.putInt("soundInfo", 0);			
		
		editData.commit();
	}

	public SharedPreferences.Editor getEditor() {
		return editData;
	}

	public HUD getHud() {
		return hud;
	}

	/**
	 * Posted to the update thread so touch areas, modifiers and children are removed between
	 * engine updates, not while the HUD is being drawn.
	 */
	public void clearHud() {

		runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				getHud().clearTouchAreas();
				getHud().clearEntityModifiers();
				getHud().detachChildren();
				
			}
		});

	}
	/**
	 * Turns a percentage of the design screen into pixels: "w" scales by width and any other
	 * option by height. For example, getSize("w", 50) gives 50/100*480 = 240, and getSize("h", 25)
	 * gives 25/100*800 = 200.
	 */
	public float getSize(String option,float value)
	{
		if(option.equals("w"))
		value=((value/100)*screenWidth);
		else
		value=((value/100)*screenHeight);
		
	return value;
	}
	@Override

	public boolean onKeyDown(int keyCode, KeyEvent e)
	{
		// On back, the ad library handles the press and a new ad load is queued, then the current
		// scene is compared with each of the four game scenes and the matching one shows its
		// dialog. The splash scene and a null current scene match none of them.
		if(keyCode==KeyEvent.KEYCODE_BACK)
		{	
			
				startAppAd.onBackPressed();
				
				loadStartAp();

				if (getSceneManager().getCurrentScene() != null)
				{
					if (getSceneManager().getCurrentScene().equals(getMenuScene()))
					{
																
						
						getMenuScene().appearDialog();

					}
					else if (getSceneManager().getCurrentScene().equals(getFryingScene()))
					{
						
						getFryingScene().appearDialog();
					}
					else if(getSceneManager().getCurrentScene().equals(getmakeScene()))
					{
						 
						
						getmakeScene().appearDialog();
					}
					else if(getSceneManager().getCurrentScene().equals(getDecorationScene()))
					{
						
						getDecorationScene().appearDialog();
					}
				}
		}
		// False is returned for every key, so the key is reported as not consumed.
		return false;
	}

	/**
	 * The value should be a View visibility constant; it is applied on the UI thread because
	 * Android views may only change there.
	 */
	public void setVisibleInvisibleToImageView(final int visibility) {
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				getViewForEat().setVisibility(visibility);
				
			}
		});
		
	}

	private SceneManager getSceneManager() {
	
		return SceneManager.getInstance();
	}
	
	public ZoomCamera getCamera() {
		return m_Camera;
	}
	
	/**
	 * Position and size are all percentages of the design screen, converted through getSize.
	 */
	public GameSprite getSimpleSprite(float xpos, float ypos,float width,float height,TextureRegion region) {
	return new GameSprite(getSize("w", xpos),getSize("h",ypos),getSize("w",width),getSize("h",height), region, getVertexBufferObjectManager());
	}
	
	public GameSprite getSimpleSprite(float xpos, float ypos,TextureRegion region) {
	return new GameSprite(getSize("w", xpos),getSize("h",ypos), region, getVertexBufferObjectManager());
	}

	public GameAnimatedSprite getAnimatedSprite(float xpos, float ypos,ITiledTextureRegion region) {
	return new GameAnimatedSprite(getSize("w", xpos),getSize("h",ypos), region,getVertexBufferObjectManager());
	}
	
	/**
	 * Only the position is scaled; width and height are the region's pixel size for frameNo.
	 */
	public GameAnimatedSprite getAnimatedSprite(int frameNo,float xpos, float ypos,TiledTextureRegion region) {
	return new GameAnimatedSprite(getSize("w", xpos),getSize("h",ypos),region.getWidth(frameNo),region.getHeight(frameNo), region,getVertexBufferObjectManager());
	}
	public GameAnimatedSprite getAnimatedSprite(float xpos, float ypos,float width,float height,ITiledTextureRegion region) {
	return new GameAnimatedSprite(getSize("w", xpos),getSize("h",ypos),getSize("w",width),getSize("h",height),region,getVertexBufferObjectManager());
	}
	@Override
	protected int getLayoutID() {
		return R.layout.xml_file;
	}
	/**
	 * The base activity calls this while setting up its layout, so the banner is attached here
	 * once the layout views exist.
	 */
	@Override
	protected int getRenderSurfaceViewID() {
		
		loadAdMobLatest();
		
		startAppAd = new StartAppAd(this);
		
		return R.id.xmllayoutRenderSurfaceView;
	}
	private void loadAdMobLatest() {
		
		adViewAdMobBanner=new AdView(this);
		adViewAdMobBanner.setBackgroundColor(Color.TRANSPARENT);
		adViewAdMobBanner.setAdSize(AdSize.SMART_BANNER);
		adViewAdMobBanner.setAdUnitId(getString(R.string.add_mob_id));
		// The banner is added to the layout's RelativeLayout, next to the render surface.
		RelativeLayout adViewAdMobBannerLayout=findViewById(R.id.lay_admob_banner);
		adViewAdMobBannerLayout.addView(adViewAdMobBanner);
		adViewAdMobBanner.loadAd(new AdRequest.Builder().build());
		
				adMobInterstitial = new InterstitialAd(this);
				adMobInterstitial.setAdUnitId(getString(R.string.add_mob_intersial_id));
				adMobInterstitial.loadAd(new AdRequest.Builder().build());
		
		
	}
	
public void admobInterstial() {
		
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// If an interstitial is ready it is shown; otherwise a new request is made before
				// show is called.
				if (adMobInterstitial.isLoaded()) {
					adMobInterstitial.show();
				}
				else
				{
					adMobInterstitial.loadAd(new AdRequest.Builder()
			         .build());
					
					adMobInterstitial.show();
				}
				
			}
		});

	}
	/**
	 * Banner visibility changes are posted to the UI thread, like other view changes in this
	 * class.
	 */
	public void invisibleAdmob() {
		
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
	 * Called from onKeyDown on each back press to queue the next ad load on the UI thread.
	 */
	public void loadStartAp() {
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				startAppAd.loadAd();				
				
			}
		});
		
	}

}
