/*
 * Builds and runs the decoration step of the sandwich game as an AndEngine scene. The player picks
 * a background, drags drinks, extras and toppings into place, then captures the screen to a PNG
 * that can be saved, shared or eaten. createResource must run before createScene, which builds
 * sprites in a fixed order because icons attach to item holders and the bread attaches to the
 * plate. Every tappable sprite gets a name and sends its taps and drags back to
 * identifyClickButton and moveParticularSprite. When eating, the captured file is shown in an
 * Android view, and onTouch with getBittenBitmap cuts a round hole into it on each tap.
 */
package com.vellavo.sandwich.maker.scene;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.vellavo.sandwich.maker.Main.MainActivity;
import com.vellavo.sandwich.maker.interfaces.SpriteClickHandler;
import com.vellavo.sandwich.maker.manager.ResourcesManager;
import com.vellavo.sandwich.maker.manager.SceneManager;
import com.vellavo.sandwich.maker.spritetouch.GameAnimatedSprite;
import com.vellavo.sandwich.maker.spritetouch.GameSprite;

import java.io.File;
import java.util.ArrayList;

import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.util.ScreenCapture;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Acts both as the engine scene and as the touch listener of the activity's eat view, so onTouch
 * receives Android MotionEvents while the other callbacks receive engine TouchEvents.
 */
public class DecorationScene extends Scene implements SpriteClickHandler,View.OnTouchListener{

	DecorationScene instance;
	MainActivity activity;
	/**
	 * transImgnew is the full-size HUD overlay that carries the exit dialog; like most sprites
	 * here it is hidden and shown by its scale rather than by visibility.
	 */
	private GameAnimatedSprite background, bread,
			next, dialog, yesButton, noButton, closeButton, eatbtn, morebtn,
			savebtn, sharebtn, transImgnew;

	private GameAnimatedSprite btn_bg, btn_drinks, btn_extra;
	private GameAnimatedSprite bgicon1, bgicon2, bgicon3, bgicon4;
	private GameAnimatedSprite drinkicon1, drinkicon2, drinkicon3, drinkicon4;
	private GameAnimatedSprite extraicon1, extraicon2, extraicon3, extraicon4;
	private GameAnimatedSprite topingicon1, topingicon2, topingicon3, topingicon4;
	/**
	 * The first three holders are HUD panels that the category buttons show by setting one scale
	 * to 1 and the others to 0.
	 */
	private GameAnimatedSprite itemholder1, itemholder2, itemholder3, itemholder4, plate;

	/**
	 * Every item sprite the player has placed, in the order placed; the eat paths hide them all
	 * and the next branch removes their touch areas.
	 */
	ArrayList<GameAnimatedSprite> arraylist;
	private TiledTextureRegion dialogRegion, transImgRegionnew, decorationSceneRegion;
	/**
	 * Folder for the captured Sandwich.png, set by makeDirectory during createScene.
	 */
	public File pictureDirectory;
	/**
	 * Display size in pixels, read in initilazeVariable; getSize uses it to turn percentages into
	 * pixels.
	 */
	private int screenHeight, screenWidth;

	/**
	 * Must run before createScene: it loads the three texture regions that every builder below
	 * draws from and caches the activity through which all sprites are made.
	 */
	public void createResource() {

		instance = this;
		activity = MainActivity.getInstance();

		transImgRegionnew = activity.getTransparentResource();
		dialogRegion = activity.getDialogResource();
		decorationSceneRegion = ResourcesManager.getInstance().getAnimatedRegion("gfx/Decoration_Scene/", "Decoration_Scene.xml", new int[1], 23);
	}

	/**
	 * Order matters: initilazeVariable resets the flags and the item list so a rebuilt scene
	 * starts empty, plate must exist before bread attaches to it, itemHolders must run before the
	 * icon builders attach to the holders, and makeDirectory must run before any capture writes
	 * into pictureDirectory.
	 */
	public void createScene() {

		initilazeVariable();
		actionsOnScene();
		makeDirectory();

		background();
		plate();
		bread();
		buttons();
		itemHolders();

		bgIcons();
		drinkIcons();
		extraIcons();

		next();
		lastButton();
		dialog();
		activity.admobInterstial();

	}

	/**
	 * Set once the player saves or shares, so that eatbtn reuses the file already on disk; only
	 * initilazeVariable clears them.
	 */
	private boolean saveButtonClick;
	private boolean shareButtonClick;

	private void initilazeVariable() {

		saveButtonClick = false;
		shareButtonClick = false;
		arraylist = new ArrayList<GameAnimatedSprite>();

		// These are pixels of the default display, and the full-screen capture size is taken from
		// them.
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenHeight = dm.heightPixels;
		screenWidth = dm.widthPixels;
	}

	private void actionsOnScene() {
		// reset() clears the scene's engine state before touch handling is set up again. Binding
		// on down and move keeps sending move events to the touched sprite even when the finger
		// leaves its bounds, which keeps dragging steady.
		reset();
		setCullingEnabled(true);
		// Front-to-back traversal gives the topmost sprite under the finger the touch first.
		setOnAreaTouchTraversalFrontToBack();
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	/**
	 * Shows the exit dialog: the overlay returns to full size, and the dialog grows from scale 0
	 * to 1 while turning 720 degrees, two full turns, over 0.4 seconds. Old modifiers are cleared
	 * first so repeated calls do not stack animations. The eat view is hidden while the dialog is
	 * up.
	 */
	public void appearDialog() {

		registerTouchArea(transImgnew);
		registerTouchArea(yesButton);
		registerTouchArea(noButton);
		registerTouchArea(closeButton);

		transImgnew.setScale(1.0f);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.4f, 0.0f, 1.0f), new RotationModifier(0.4f, 0.0f, 720.0f)));
		activity.setVisibleInvisibleToImageView(View.INVISIBLE);
		setOnAreaTouchTraversalFrontToBack();
	}

	/**
	 * Builds the dialog already hidden. The overlay sits on the HUD so it draws above the scene,
	 * and the yes, no and close buttons are children of dialog so they scale and spin with it.
	 */
	private void dialog() {

		transImgnew = activity.getAnimatedSprite(0, 0, 100, 100, transImgRegionnew);
		activity.getHud().attachChild(transImgnew);

		// The overlay is a touch area too, so taps on it that miss the buttons are caught by its
		// branch in identifyClickButton.
		performActionOnSprite(transImgnew, "transImgnew");
		registerTouchArea(transImgnew);

		transImgnew.animate(new long[] { 1 }, new int[] { 0 });
		transImgnew.setScale(0.0f);

		dialog = activity.getAnimatedSprite(5, 30, 90, 40, dialogRegion);
		transImgnew.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 1 });
		dialog.setScale(0.0f);

		yesButton = activity.getAnimatedSprite(15, 18, 25, 10, dialogRegion);
		dialog.attachChild(yesButton);

		performActionOnSprite(yesButton, "yesButton");
		registerTouchArea(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });

		noButton = activity.getAnimatedSprite(50, 18, 25, 10, dialogRegion);
		dialog.attachChild(noButton);

		performActionOnSprite(noButton, "noButton");
		registerTouchArea(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });

		closeButton = activity.getAnimatedSprite(40, 8, 8, 8, dialogRegion);
		dialog.attachChild(closeButton);

		performActionOnSprite(closeButton, "closeButtons");
		registerTouchArea(closeButton);
		closeButton.animate(new long[] { 1 }, new int[] { 4 });
		closeButton.setScale(0.0f);

	}

	/**
	 * Frame 0 is the default backdrop; bgicon1 to bgicon4 later switch it among frames 0 to 3.
	 */
	private void background() {

		background = activity.getAnimatedSprite(0, 0, 100, 100, decorationSceneRegion);
		background.animate(new long[] { 1 }, new int[] { 0 });
		this.attachChild(background);
	}

	/**
	 * The bread is attached to the plate at 0,0, so it is positioned relative to the plate and
	 * moves with it.
	 */
	private void plate() {

		plate = activity.getAnimatedSprite(20, 70, 55, 25, decorationSceneRegion);
		plate.animate(new long[] { 1 }, new int[] { 17 });
		this.attachChild(plate);
	}

	private void bread() {

		bread = activity.getAnimatedSprite(0, 0, 55, 25, decorationSceneRegion);
		bread.animate(new long[] { 1 }, new int[] { 18 });
		plate.attachChild(bread);
	}

	/**
	 * Category buttons on the left edge; each one is named so identifyClickButton can open its
	 * item holder.
	 */
	private void buttons() {

		btn_bg = activity.getAnimatedSprite(4, 5, 10, decorationSceneRegion);
		btn_bg.animate(new long[] { 1 }, new int[] { 4 });
		this.attachChild(btn_bg);

		performActionOnSprite(btn_bg, "btn_bg");
		registerTouchArea(btn_bg);

		btn_drinks = activity.getAnimatedSprite(5, 38, 10, decorationSceneRegion);
		btn_drinks.animate(new long[] { 1 }, new int[] { 5 });
		this.attachChild(btn_drinks);

		performActionOnSprite(btn_drinks, "btn_drinks");
		registerTouchArea(btn_drinks);

		btn_extra = activity.getAnimatedSprite(6, 70, 10, decorationSceneRegion);
		btn_extra.animate(new long[] { 1 }, new int[] { 6 });
		this.attachChild(btn_extra);

		performActionOnSprite(btn_extra, "btn_extra");
		registerTouchArea(btn_extra);


	}

	/**
	 * All three holders share one position and frame 15 and start at scale 0. They differ only in
	 * the icons attached to them.
	 */
	private void itemHolders() {

		itemholder1 = activity.getAnimatedSprite(15, 8, 22, decorationSceneRegion);
		itemholder1.animate(new long[] { 1 }, new int[] { 15 });
		activity.getHud().attachChild(itemholder1);
		itemholder1.setScale(0);

		itemholder2 = activity.getAnimatedSprite(15, 8, 22, decorationSceneRegion);
		itemholder2.animate(new long[] { 1 }, new int[] { 15 });
		activity.getHud().attachChild(itemholder2);
		itemholder2.setScale(0);

		itemholder3 = activity.getAnimatedSprite(15, 8, 22, decorationSceneRegion);
		itemholder3.animate(new long[] { 1 }, new int[] { 15 });
		activity.getHud().attachChild(itemholder3);
		itemholder3.setScale(0);
	}

	/**
	 * Icons are children of itemholder1, so they show and hide with it; since they already have a
	 * parent, performActionOnSprite only names them and leaves them on the holder. Each icon's
	 * frame equals the background frame it selects.
	 */
	private void bgIcons() {

		bgicon1 = activity.getAnimatedSprite(12, 8, 20, 16, decorationSceneRegion);
		bgicon1.animate(new long[] { 1 }, new int[] { 0 });
		itemholder1.attachChild(bgicon1);

		performActionOnSprite(bgicon1, "bgicon1");
		registerTouchArea(bgicon1);

		bgicon2 = activity.getAnimatedSprite(52, 8, 20, 16, decorationSceneRegion);
		bgicon2.animate(new long[] { 1 }, new int[] { 1 });
		itemholder1.attachChild(bgicon2);

		performActionOnSprite(bgicon2, "bgicon2");
		registerTouchArea(bgicon2);

		bgicon3 = activity.getAnimatedSprite(12, 32, 20, 16, decorationSceneRegion);
		bgicon3.animate(new long[] { 1 }, new int[] { 2 });
		itemholder1.attachChild(bgicon3);

		performActionOnSprite(bgicon3, "bgicon3");
		registerTouchArea(bgicon3);

		bgicon4 = activity.getAnimatedSprite(52, 32, 20, 16, decorationSceneRegion);
		bgicon4.animate(new long[] { 1 }, new int[] { 3 });
		itemholder1.attachChild(bgicon4);

		performActionOnSprite(bgicon4, "bgicon4");
		registerTouchArea(bgicon4);

	}

	/**
	 * The drink icons use frames 11 to 14, the same frames the placed drinks get in
	 * identifyClickButton.
	 */
	private void drinkIcons() {

		drinkicon1 = activity.getAnimatedSprite(14, 8, 14, 16, decorationSceneRegion);
		drinkicon1.animate(new long[] { 1 }, new int[] { 11 });
		itemholder2.attachChild(drinkicon1);

		performActionOnSprite(drinkicon1, "drinkicon1");
		registerTouchArea(drinkicon1);

		drinkicon2 = activity.getAnimatedSprite(54, 8, 14, 16, decorationSceneRegion);
		drinkicon2.animate(new long[] { 1 }, new int[] { 12 });
		itemholder2.attachChild(drinkicon2);

		performActionOnSprite(drinkicon2, "drinkicon2");
		registerTouchArea(drinkicon2);

		drinkicon3 = activity.getAnimatedSprite(14, 32, 12, 15, decorationSceneRegion);
		drinkicon3.animate(new long[] { 1 }, new int[] { 13 });
		itemholder2.attachChild(drinkicon3);

		performActionOnSprite(drinkicon3, "drinkicon3");
		registerTouchArea(drinkicon3);

		drinkicon4 = activity.getAnimatedSprite(54, 32, 12, 15, decorationSceneRegion);
		drinkicon4.animate(new long[] { 1 }, new int[] { 14 });
		itemholder2.attachChild(drinkicon4);

		performActionOnSprite(drinkicon4, "drinkicon4");
		registerTouchArea(drinkicon4);

	}

	/**
	 * The extra icons use frames 19 to 22, matching the extras placed in identifyClickButton.
	 */
	private void extraIcons() {

		extraicon1 = activity.getAnimatedSprite(14, 8, 13, 15, decorationSceneRegion);
		extraicon1.animate(new long[] { 1 }, new int[] { 19 });
		itemholder3.attachChild(extraicon1);

		performActionOnSprite(extraicon1, "extraicon1");
		registerTouchArea(extraicon1);

		extraicon2 = activity.getAnimatedSprite(54, 8, 13, 15, decorationSceneRegion);
		extraicon2.animate(new long[] { 1 }, new int[] { 20 });
		itemholder3.attachChild(extraicon2);

		performActionOnSprite(extraicon2, "extraicon2");
		registerTouchArea(extraicon2);

		extraicon3 = activity.getAnimatedSprite(14, 32, 13, 15, decorationSceneRegion);
		extraicon3.animate(new long[] { 1 }, new int[] { 21 });
		itemholder3.attachChild(extraicon3);

		performActionOnSprite(extraicon3, "extraicon3");
		registerTouchArea(extraicon3);

		extraicon4 = activity.getAnimatedSprite(54, 32, 13, 15, decorationSceneRegion);
		extraicon4.animate(new long[] { 1 }, new int[] { 22 });
		itemholder3.attachChild(extraicon4);

		performActionOnSprite(extraicon4, "extraicon4");
		registerTouchArea(extraicon4);

	}

	/**
	 * The icons are attached under itemholder4. Placed toppings made in identifyClickButton use
	 * frames 36 to 39, not these icon frames.
	 */
	private void topingIcons() {

		topingicon1 = activity.getAnimatedSprite(16, 18, 12, decorationSceneRegion);
		topingicon1.animate(new long[] { 1 }, new int[] { 16 });
		itemholder4.attachChild(topingicon1);

		performActionOnSprite(topingicon1, "topingicon1");
		registerTouchArea(topingicon1);

		topingicon2 = activity.getAnimatedSprite(18, 55, 12, decorationSceneRegion);
		topingicon2.animate(new long[] { 1 }, new int[] { 18 });
		itemholder4.attachChild(topingicon2);

		performActionOnSprite(topingicon2, "topingicon2");
		registerTouchArea(topingicon2);

		topingicon3 = activity.getAnimatedSprite(20, 18, 32, decorationSceneRegion);
		topingicon3.animate(new long[] { 1 }, new int[] { 20 });
		itemholder4.attachChild(topingicon3);

		performActionOnSprite(topingicon3, "topingicon3");
		registerTouchArea(topingicon3);

		topingicon4 = activity.getAnimatedSprite(22, 55, 32, decorationSceneRegion);
		topingicon4.animate(new long[] { 1 }, new int[] { 22 });
		itemholder4.attachChild(topingicon4);

		performActionOnSprite(topingicon4, "topingicon4");
		registerTouchArea(topingicon4);

	}

	/**
	 * Eat, save and share start at scale 0; the next branch of identifyClickButton scales them to
	 * 1 once decorating ends.
	 */
	private void lastButton() {

		eatbtn = activity.getAnimatedSprite(10, 12, 22, 18, decorationSceneRegion);
		eatbtn.animate(new long[] { 1 }, new int[] { 7 });
		this.attachChild(eatbtn);
		eatbtn.setScale(0.0f);

		performActionOnSprite(eatbtn, "eatbtn");
		registerTouchArea(eatbtn);

		savebtn = activity.getAnimatedSprite(40, 12, 22, 18, decorationSceneRegion);
		savebtn.animate(new long[] { 1 }, new int[] { 10 });
		this.attachChild(savebtn);
		savebtn.setScale(0.0f);

		performActionOnSprite(savebtn, "savebtn");
		registerTouchArea(savebtn);

		sharebtn = activity.getAnimatedSprite(70, 12, 22, 18, decorationSceneRegion);
		sharebtn.animate(new long[] { 1 }, new int[] { 8 });
		this.attachChild(sharebtn);
		sharebtn.setScale(0.0f);

		performActionOnSprite(sharebtn, "sharebtn");
		registerTouchArea(sharebtn);

	}

	private void next() {

		next = activity.getAnimatedSprite(16, 65, 60, decorationSceneRegion);
		next.animate(new long[] { 1 }, new int[] { 16 });
		this.attachChild(next);

		performActionOnSprite(next, "next");
		registerTouchArea(next);

	}


	/**
	 * Bitmap shown in the eat view. setImageToImageView decodes it from Sandwich.png and
	 * getBittenBitmap replaces it after each bite, so bites add up.
	 */
	private Bitmap image;

	/**
	 * Names the sprite for the identifyClickButton and moveParticularSprite branches and sends its
	 * callbacks here. Sprites that already hang under a holder or the dialog keep their parent;
	 * newly placed items have none and go straight onto the scene. Callers still register the
	 * touch area themselves.
	 */
	private void performActionOnSprite(GameAnimatedSprite sprite, String distinguish) {

		sprite.updateCurrentObject(distinguish);
		sprite.setClickHander(this);

		if (sprite.hasParent() == false)
			this.attachChild(sprite);
	}

	/**
	 * Turns a percentage into pixels: "w" scales by screenWidth, any other string by screenHeight.
	 * On a 1080 by 1920 display, getSize("w", 50) gives 50 / 100 * 1080 = 540, and getSize("h",
	 * 100) gives 1920.
	 */
	private float getSize(String templeteString, float size) {

		if (templeteString.equals("w")) {

			size = (size / (100)) * screenWidth;
		} else {
			size = (size / (100)) * screenHeight;
		}

		return size;
	}

	/**
	 * Grabs the full screen into Sandwich.png inside pictureDirectory and then acts on the
	 * result. action "eatPic" hides every placed item and the bread and opens the eat view,
	 * "share" opens the share chooser, and any other value is treated as a save.
	 */
	private void captureImage(final String action) {

		String imagePath = pictureDirectory.getAbsolutePath() + "/Sandwich.png";

		// ScreenCapture is an entity that reads the pixels when it is next drawn, so it has to be
		// attached to the scene. The picture is taken on a later frame, not during this call.
		final ScreenCapture firstSnapShot = new ScreenCapture();
		attachChild(firstSnapShot);
		// 100 percent of each side gives the whole display, for example 1080 by 1920 pixels.
		firstSnapShot.capture(0, 0, (int) getSize("w", 100), (int) getSize("h", 100), imagePath, new ScreenCapture.IScreenCaptureCallback() {
			@Override
			public void onScreenCaptured(String pFilePath) {


				// Placed items and bread are hidden because the captured picture takes their place
				// in the eat view.
				if (action.equals("eatPic")) {

					activity.toastOnUIThread("Now Start Eats");
					for (int i = 0; i < arraylist.size(); i++) {
						arraylist.get(i).setVisible(false);
					}
					bread.setVisible(false);
					setImageToImageView();

				} else {
					
					// Brings back the buttons that the save branch hid before the capture.
					eatbtn.setVisible(true);
					sharebtn.setVisible(true);
					savebtn.setVisible(true);
					if (action.equals("share")) {
						sharePic();
					} else {
						activity.toastOnUIThread("Picture is saved in directry");
					}
				}
			}

			@Override
			public void onScreenCaptureFailed(String pFilePath, Exception pException) {

				// On failure only a toast is shown.
				activity.toastOnUIThread("Capture fail");
			}
		});
	}

	/**
	 * mkdir creates only the last level of the path, under the external storage root.
	 */
	private void makeDirectory() {

		pictureDirectory = new File(Environment.getExternalStorageDirectory() + "/Demo Studio");
		if (!pictureDirectory.exists()) {

			pictureDirectory.mkdir();
		}
	}

	/**
	 * Sends Sandwich.png through a chooser as an image/png stream, using the engine's update
	 * thread. The path is rebuilt from the storage root instead of read from pictureDirectory, so
	 * both must name the same folder.
	 */
	private void sharePic() {

		activity.runOnUpdateThread(new Runnable() {

			@Override
			public void run()
			{
				Uri screenShotUri;
				File picture = new File(Environment.getExternalStorageDirectory() + "/Demo Studio" + "/Sandwich.png");

				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				screenShotUri = Uri.fromFile(picture);
				sendIntent.putExtra(Intent.EXTRA_STREAM, screenShotUri);
				sendIntent.setType("image/png");
				activity.startActivity(Intent.createChooser(sendIntent, "Picture Share"));
			}
		});
	}

	private void setImageToImageView() {

		// View work goes to the UI thread. The Handler made there is bound to the main looper, so
		// the delayed task also runs on the UI thread, 10 ms later. It shows the view, loads the
		// captured file into image and sets this scene as the view's touch listener, which makes
		// biting possible.
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run()
			{
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run()
					{
						setVisibleInvisibleToImageView(View.VISIBLE);
						// This path must stay equal to the one captureImage writes, which is built
						// from pictureDirectory plus "/Sandwich.png".
						image = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/Demo Studio" + "/Sandwich.png");
						activity.getViewForEat().setImageBitmap(image);
						activity.getViewForEat().setOnTouchListener(DecorationScene.this);
					}
				}, 10);

			}
		});
	}

	/**
	 * Android views may only be changed on the UI thread, so the visibility change is posted
	 * there.
	 */
	private void setVisibleInvisibleToImageView(final int visibility) {

		activity.runOnUiThread(new Runnable() {

			@Override
			public void run()
			{
				activity.getViewForEat().setVisibility(visibility);
			}
		});

	}

	/**
	 * Handles every tap by the name each sprite got in performActionOnSprite, so a new tappable
	 * sprite needs both a name and a branch here. Names with no branch, such as those of placed
	 * items, do nothing on tap and are only dragged through moveParticularSprite.
	 */
	@Override
	public void identifyClickButton(TouchEvent pSceneTouchEvent, String clickedName) {

		if (clickedName.equals("closeButtons")) {

			// Hides the overlay and dialog through their scale and clears the spin in case it is
			// still running.
			transImgnew.setScale(0.0f);
			dialog.clearEntityModifiers();
			dialog.setScale(0.0f);

		} else if (clickedName.equals("transImgnew")) {
			// just to stop execution.
		} else if (clickedName.equals("yesButton")) {

			transImgnew.setScale(0.0f);
			dialog.clearEntityModifiers();
			dialog.setScale(0.0f);

			// HUD children are detached on the update thread so the entity tree does not change
			// while the engine walks it; this removes the overlay and the item holders.
			activity.runOnUpdateThread(new Runnable() {

				@Override
				public void run() {

					activity.getHud().detachChildren();

				}
			});

			// The current scene is cleared before the menu scene is rebuilt and shown.
			SceneManager.getInstance().clearCurrentScene(SceneManager.getInstance().getCurrentScene());
			activity.getMenuScene().createScene();
			SceneManager.getInstance().setScene(activity.getMenuScene());
			if (activity.viewForEat != null) {
				
				activity.setVisibleInvisibleToImageView(View.INVISIBLE);
			}

		} else if (clickedName.equals("noButton")) {

			// Ends the whole process at once.
			System.exit(0);
		} else if (clickedName.equals("btn_bg")) {

			itemholder1.setScale(1.0f);
			itemholder2.setScale(0.0f);
			itemholder3.setScale(0.0f);

		} else if (clickedName.equals("btn_drinks")) {

			itemholder2.setScale(1.0f);
			itemholder1.setScale(0.0f);
			itemholder3.setScale(0.0f);

		} else if (clickedName.equals("btn_extra")) {

			itemholder3.setScale(1.0f);
			itemholder1.setScale(0.0f);
			itemholder2.setScale(0.0f);

		} else if (clickedName.equals("btn_topings")) {

			itemholder1.setScale(0.0f);
			itemholder2.setScale(0.0f);
			itemholder3.setScale(0.0f);
			itemholder4.setScale(1.0f);

		} else if (clickedName.equals("bgicon1")) {

			// Each background icon selects its matching backdrop frame and closes the holder.
			background.animate(new long[] { 1 }, new int[] { 0 });
			itemholder1.setScale(0.0f);

		} else if (clickedName.equals("bgicon2")) {

			background.animate(new long[] { 1 }, new int[] { 1 });
			itemholder1.setScale(0.0f);

		} else if (clickedName.equals("bgicon3")) {

			background.animate(new long[] { 1 }, new int[] { 2 });
			itemholder1.setScale(0.0f);

		} else if (clickedName.equals("bgicon4")) {

			background.animate(new long[] { 1 }, new int[] { 3 });
			itemholder1.setScale(0.0f);

		} else if (clickedName.equals("drinkicon1")) {

			itemholder2.setScale(0.0f);
			// Each tap creates a new sprite, so the same drink can be placed many times. Every
			// copy goes into arraylist and gets the name drink1 to drink4, which
			// moveParticularSprite drags. Drinks and extras set back-to-front touch traversal,
			// toppings set front-to-back.
			GameAnimatedSprite drink1 = activity.getAnimatedSprite(18, 68, 16, 17, decorationSceneRegion);
			drink1.animate(new long[] { 1 }, new int[] { 11 });

			performActionOnSprite(drink1, "drink1");
			registerTouchArea(drink1);
			setOnAreaTouchTraversalBackToFront();
			arraylist.add(drink1);

		} else if (clickedName.equals("drinkicon2")) {

			itemholder2.setScale(0.0f);
			GameAnimatedSprite drink2 = activity.getAnimatedSprite(20, 69, 16, 17, decorationSceneRegion);
			drink2.animate(new long[] { 1 }, new int[] { 12 });

			performActionOnSprite(drink2, "drink2");
			registerTouchArea(drink2);
			setOnAreaTouchTraversalBackToFront();
			arraylist.add(drink2);

		} else if (clickedName.equals("drinkicon3")) {

			itemholder2.setScale(0.0f);
			GameAnimatedSprite drink3 = activity.getAnimatedSprite(24, 70, 16, 17, decorationSceneRegion);
			drink3.animate(new long[] { 1 }, new int[] { 13 });

			performActionOnSprite(drink3, "drink3");
			registerTouchArea(drink3);
			setOnAreaTouchTraversalBackToFront();
			arraylist.add(drink3);

		} else if (clickedName.equals("drinkicon4")) {

			itemholder2.setScale(0.0f);
			GameAnimatedSprite drink4 = activity.getAnimatedSprite(21, 64, 16, 17, decorationSceneRegion);
			drink4.animate(new long[] { 1 }, new int[] { 14 });

			performActionOnSprite(drink4, "drink4");
			registerTouchArea(drink4);
			setOnAreaTouchTraversalBackToFront();
			arraylist.add(drink4);

		} else if (clickedName.equals("extraicon1")) {

			itemholder3.setScale(0.0f);
			GameAnimatedSprite extra1 = activity.getAnimatedSprite(60, 74, 15, 12, decorationSceneRegion);
			extra1.animate(new long[] { 1 }, new int[] { 19 });

			performActionOnSprite(extra1, "extra1");
			registerTouchArea(extra1);
			setOnAreaTouchTraversalBackToFront();
			arraylist.add(extra1);

		} else if (clickedName.equals("extraicon2")) {

			itemholder3.setScale(0.0f);
			GameAnimatedSprite extra2 = activity.getAnimatedSprite(62, 75, 15, 11, decorationSceneRegion);
			extra2.animate(new long[] { 1 }, new int[] { 20 });

			performActionOnSprite(extra2, "extra2");
			registerTouchArea(extra2);
			setOnAreaTouchTraversalBackToFront();
			arraylist.add(extra2);

		} else if (clickedName.equals("extraicon3")) {

			itemholder3.setScale(0.0f);
			GameAnimatedSprite extra3 = activity.getAnimatedSprite(61, 76, 14, 11, decorationSceneRegion);
			extra3.animate(new long[] { 1 }, new int[] { 21 });

			performActionOnSprite(extra3, "extra3");
			registerTouchArea(extra3);
			setOnAreaTouchTraversalBackToFront();
			arraylist.add(extra3);

		} else if (clickedName.equals("extraicon4")) {

			itemholder3.setScale(0.0f);
			GameAnimatedSprite extra4 = activity.getAnimatedSprite(62, 76, 16, 12, decorationSceneRegion);
			extra4.animate(new long[] { 1 }, new int[] { 22 });

			performActionOnSprite(extra4, "extra4");
			registerTouchArea(extra4);
			setOnAreaTouchTraversalBackToFront();
			arraylist.add(extra4);

		} else if (clickedName.equals("topingicon1")) {

			itemholder4.setScale(0.0f);
			GameAnimatedSprite toping_1 = activity.getAnimatedSprite(60, 81, 13, 10, decorationSceneRegion);
			toping_1.animate(new long[] { 1 }, new int[] { 36 });

			performActionOnSprite(toping_1, "toping_1");
			registerTouchArea(toping_1);
			setOnAreaTouchTraversalFrontToBack();
			arraylist.add(toping_1);

		} else if (clickedName.equals("topingicon2")) {

			itemholder4.setScale(0.0f);
			GameAnimatedSprite toping_2 = activity.getAnimatedSprite(60, 80, 13, 10, decorationSceneRegion);
			toping_2.animate(new long[] { 1 }, new int[] { 37 });

			performActionOnSprite(toping_2, "toping_2");
			registerTouchArea(toping_2);
			setOnAreaTouchTraversalFrontToBack();
			arraylist.add(toping_2);

		} else if (clickedName.equals("topingicon3")) {

			itemholder4.setScale(0.0f);
			GameAnimatedSprite toping_3 = activity.getAnimatedSprite(60, 79, 13, 10, decorationSceneRegion);
			toping_3.animate(new long[] { 1 }, new int[] { 38 });

			performActionOnSprite(toping_3, "toping_3");
			registerTouchArea(toping_3);
			setOnAreaTouchTraversalFrontToBack();
			arraylist.add(toping_3);

		} else if (clickedName.equals("topingicon4")) {

			itemholder4.setScale(0.0f);
			GameAnimatedSprite toping_4 = activity.getAnimatedSprite(60, 83, 13, 10, decorationSceneRegion);
			toping_4.animate(new long[] { 1 }, new int[] { 39 });

			performActionOnSprite(toping_4, "toping_4");
			registerTouchArea(toping_4);
			setOnAreaTouchTraversalFrontToBack();
			arraylist.add(toping_4);

		} else if (clickedName.equals("savebtn")) {

			// The flag lets eatbtn skip a new capture. Because the pixels are read on a later
			// frame, hiding the buttons right after the call keeps them out of the saved picture,
			// and the capture callback shows them again.
			saveButtonClick = true;

			captureImage("takepic");
			savebtn.setVisible(false);
			// morebtn is never created in this scene
			if (morebtn != null) {
				morebtn.setVisible(false);
			}
			sharebtn.setVisible(false);
			eatbtn.setVisible(false);
		} else if (clickedName.equals("sharebtn")) {

			shareButtonClick = true;
			captureImage("share");
		}else if (clickedName.equals("morebtn")) {

			try {
				// The store app's market scheme is tried first; if no activity can handle it, the
				// same search opens in a browser.
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=demostudio&hl=en")));
			} catch (ActivityNotFoundException e) {
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=demostudio&hl=en")));
			}

		} else if (clickedName.equals("eatbtn")) {

			activity.invisibleAdmob();

			// After a save or share the picture is already on disk, so eating reuses that file
			// instead of taking a new capture.
			if (saveButtonClick || shareButtonClick) {
				for (int i = 0; i < arraylist.size(); i++) {
					arraylist.get(i).setVisible(false);
				}
				bread.setVisible(false);
				setImageToImageView();
			} else {
				// Scaling the buttons to 0 right after the call keeps them out of the picture,
				// which is read on a later frame.
				captureImage("eatPic");
				sharebtn.setScale(0.0f);
				eatbtn.setScale(0.0f);
				savebtn.setScale(0.0f);
			}

		} else if (clickedName.equals("next")) {

			// Ends decorating: category buttons and holders shrink away, every placed item loses
			// its touch area so it can no longer be dragged, and eat, save and share appear.
			btn_bg.setScale(0.0f);
			btn_drinks.setScale(0.0f);
			btn_extra.setScale(0.0f);
			itemholder1.setScale(0.0f);
			itemholder2.setScale(0.0f);
			itemholder3.setScale(0.0f);
			for (int i = 0; i < arraylist.size(); i++) {

				unregisterTouchArea(arraylist.get(i));
			}
			next.setScale(0.0f);
			eatbtn.setScale(1.0f);
			savebtn.setScale(1.0f);
			sharebtn.setScale(1.0f);
		}
	}

	/**
	 * SpriteClickHandler requires this method; the scene has nothing to do for it.
	 */
	@Override
	public void stopDesireFunction(String name) {}

	/**
	 * Left empty: every draggable item in this scene is a GameAnimatedSprite, so drags arrive
	 * through the overload below.
	 */
	@Override
	public void moveParticularSprite(TouchEvent pSceneTouchEvent, GameSprite sprite,String name) {}

	/**
	 * Drags a placed item so its centre follows the finger: the position is the touch point minus
	 * half the sprite's size. A touch at 300,400 on an 80 by 60 sprite puts its top-left corner at
	 * 260,370. Only the twelve placed-item names move; icons and buttons fall through.
	 */
	@Override
	public void moveParticularSprite(TouchEvent pSceneTouchEvent,GameAnimatedSprite sprite, String name) {

		if (name.equals("drink1")) {

			sprite.setPosition(pSceneTouchEvent.getX() - sprite.getWidth() / 2, pSceneTouchEvent.getY() - sprite.getHeight() / 2);

		} else if (name.equals("drink2")) {

			sprite.setPosition(pSceneTouchEvent.getX() - sprite.getWidth() / 2, pSceneTouchEvent.getY() - sprite.getHeight() / 2);

		} else if (name.equals("drink3")) {

			sprite.setPosition(pSceneTouchEvent.getX() - sprite.getWidth() / 2, pSceneTouchEvent.getY() - sprite.getHeight() / 2);

		} else if (name.equals("drink4")) {

			sprite.setPosition(pSceneTouchEvent.getX() - sprite.getWidth() / 2, pSceneTouchEvent.getY() - sprite.getHeight() / 2);

		}else if (name.equals("extra1")) {

			sprite.setPosition(pSceneTouchEvent.getX() - sprite.getWidth() / 2, pSceneTouchEvent.getY() - sprite.getHeight() / 2);

		}else if (name.equals("extra2")) {

			sprite.setPosition(pSceneTouchEvent.getX() - sprite.getWidth() / 2, pSceneTouchEvent.getY() - sprite.getHeight() / 2);

		}else if (name.equals("extra3")) {

			sprite.setPosition(pSceneTouchEvent.getX() - sprite.getWidth() / 2, pSceneTouchEvent.getY() - sprite.getHeight() / 2);

		}else if (name.equals("extra4")) {

			sprite.setPosition(pSceneTouchEvent.getX() - sprite.getWidth() / 2, pSceneTouchEvent.getY() - sprite.getHeight() / 2);

		}else if (name.equals("toping_1")) {

			sprite.setPosition(pSceneTouchEvent.getX() - sprite.getWidth() / 2, pSceneTouchEvent.getY() - sprite.getHeight() / 2);

		}else if (name.equals("toping_2")) {

			sprite.setPosition(pSceneTouchEvent.getX() - sprite.getWidth() / 2, pSceneTouchEvent.getY() - sprite.getHeight() / 2);

		}else if (name.equals("toping_3")) {

			sprite.setPosition(pSceneTouchEvent.getX() - sprite.getWidth() / 2, pSceneTouchEvent.getY() - sprite.getHeight() / 2);

		}else if (name.equals("toping_4")) {

			sprite.setPosition(pSceneTouchEvent.getX() - sprite.getWidth() / 2, pSceneTouchEvent.getY() - sprite.getHeight() / 2);

		}
	}
	
	/**
	 * Cuts a round hole into the picture. A filled circle is drawn on a blank bitmap the size of
	 * image, then the input is drawn with SRC_OUT, which keeps source pixels only where the
	 * destination is empty, so everything outside the circle remains. The radius is
	 * activity.getSize("w", 4.16f). image must already be set, which setImageToImageView does
	 * before it adds the touch listener.
	 */
	public Bitmap getBittenBitmap(Bitmap bitmap,float centerX, float centerY) {
		
	    Bitmap result = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
	    Canvas canvas = new Canvas(result);
		
		Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		// With anti-aliasing off the circle edge is fully opaque, so SRC_OUT leaves a hard-edged
		// hole with no half-transparent rim.
		paint.setAntiAlias(false);
		canvas.drawCircle(centerX, centerY, activity.getSize("w", 4.16f), paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
		canvas.drawBitmap(bitmap, 0,0, paint);
		image = result;
		return result;
	}

	/**
	 * Bites only on ACTION_DOWN, one hole per tap. Returning true takes the whole gesture, so
	 * later move and up events of the same touch come back here and are ignored.
	 */
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		if(event.getAction() == MotionEvent.ACTION_DOWN)
		{
			activity.getViewForEat().setImageBitmap(getBittenBitmap(image,event.getX(),event.getY()));
		}
		
		return true;
	}
}
