/*
 * Runs a frying step as an AndEngine scene that is also the touch handler for its own sprites.
 * createResource must run before createScene, since it sets activity and loads every region the
 * builders read. Tapping the oil bottle lowers and tips it, plays the pour frames, then shows oil
 * in the pan and moves meat1 along x; dragging meat1 onto the pan hides it and starts the frying
 * frames, whose end reveals the next button that builds and shows the make scene. A popup built at
 * scale 0 offers yes, which ends the process, and no, which hides it again. Sprites find their
 * handlers through the string tags given in performActionOnSprite.
 */
package com.vellavo.sandwich.maker.scene;

import com.vellavo.sandwich.maker.Main.MainActivity;
import com.vellavo.sandwich.maker.interfaces.SpriteClickHandler;
import com.vellavo.sandwich.maker.manager.ResourcesManager;
import com.vellavo.sandwich.maker.manager.SceneManager;
import com.vellavo.sandwich.maker.spritetouch.GameAnimatedSprite;
import com.vellavo.sandwich.maker.spritetouch.GameSprite;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;

public class FryingScene extends Scene implements SpriteClickHandler {

	// ------------ Global variable declaration---------------//

	MainActivity activity;
	/**
	 * Set to this by createResource and null before then.
	 */
	FryingScene instance;
	private TiledTextureRegion fryingSceneRegion, transImgRegionnew, dialogRegion;
	private GameAnimatedSprite stove, pan, next, plate, transImgnew, meat1,
	meat2, meatinpan1, meatinpan2, oilbottel, oilinpan, noButton,
	yesButton, dialog, fire, animatedoil;
	private GameSprite bg;

	private TextureRegion bgregion;

	private void initilazeVariable() {
	}

	public FryingScene getFryingSceneInstance() {
		return instance;
	}

	public ResourcesManager getResourcesManagerInstance() {
		return ResourcesManager.getInstance();
	}

	public void createResource() {
		instance = this;
		activity = MainActivity.getInstance();
		transImgRegionnew = activity.getTransparentResource();
		dialogRegion = activity.getDialogResource();
		fryingSceneRegion = ResourcesManager.getInstance().getAnimatedRegion(
				"gfx/Frying_Scene/", "Frying_Scene.xml", new int[1], 19);
		// The background gets its own 480 by 800 texture instead of a pack frame.
		bgregion=ResourcesManager.getInstance().getSimpleRegion(480, 800, "gfx/Frying_Scene/bg.png");

	}

	public void createScene() {

		initilazeVariable();
		actionsOnScene();
		// Builders run in draw order: each attachChild puts a sprite above the ones attached
		// before it, so fire sits over the stove and the popup over everything.
		bg();
		stove();
		fire();
		pan();
		meats();
		oilBottel();
		oilInPan();
		animatedoil();
		// Needs pan to exist, since both pan meats are attached to it, and comes after oilInPan so
		// they draw above the oil.
		meatInPan();
		next();
		dialog();
		activity.admobInterstial();
	}

	private void actionsOnScene() {

		reset();
		setCullingEnabled(true);
		// Touch areas are tried front to back, so the topmost sprite under a finger gets the event
		// first.
		setOnAreaTouchTraversalFrontToBack();
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		// Binding on down and move keeps a drag with the sprite first touched even after the
		// finger leaves its bounds.
		setTouchAreaBindingOnActionMoveEnabled(true);

	}

	// shows the exit popup.
	public void appearDialog() 
	{

		registerTouchArea(transImgnew);
		registerTouchArea(yesButton);
		registerTouchArea(noButton);
		// transImgnew is the popup's parent, so scaling it to 1 shows the whole popup while the
		// dialog grows from 0 to full size with two full turns in 0.4 s.
		transImgnew.setScale(1f);
		// Clearing first stops an unfinished open animation from running alongside the new one.
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(0.4f, 0, 1),
				new RotationModifier(0.4f, 0, 720f)));

	}

	// builds the hidden dialog popup with its yes and no buttons.
	private void dialog() {
		transImgnew = activity.getAnimatedSprite(0, 0, 100, 100,
				transImgRegionnew);
		// transImgnew has no parent yet, so this call also attaches it to the scene.
		performActionOnSprite(transImgnew, "transImgnew");
		registerTouchArea(transImgnew);
		// A one-frame animation with a 1 ms duration just shows frame 0 as a still image.
		transImgnew.animate(new long[] { 1 }, new int[] { 0 });
		// Scale 0 hides the popup and all its children until appearDialog restores it.
		transImgnew.setScale(0f);

		dialog = activity.getAnimatedSprite(5, 30, 90, 40, dialogRegion);
		transImgnew.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });
		dialog.setScale(0f);

		yesButton = activity.getAnimatedSprite(15, 18, 25, 10, dialogRegion);
		dialog.attachChild(yesButton);
		// The button already has the dialog as parent, so this only sets its tag and handler.
		performActionOnSprite(yesButton, "yesButton");
		registerTouchArea(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });

		noButton = activity.getAnimatedSprite(50, 18, 25, 10, dialogRegion);
		dialog.attachChild(noButton);
		performActionOnSprite(noButton, "noButton");
		registerTouchArea(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });
	}

	private void bg() {
		bg = activity.getSimpleSprite(0, 0, 100, 100, bgregion);
			attachChild(bg);
	}
	
	private void stove() {

		stove = activity.getAnimatedSprite(20, 65, 70, 30, fryingSceneRegion);
		stove.animate(new long[] { 1 }, new int[] { 13 });
		attachChild(stove);
	}

	private void pan() {

		pan = activity.getAnimatedSprite(20, 57, 70, 20, fryingSceneRegion);
		pan.animate(new long[] { 1 }, new int[] { 11 });
		attachChild(pan);
	}

	private void fire() {

		fire = activity.getAnimatedSprite(45, 72, 15, 7, fryingSceneRegion);
		fire.animate(new long[] { 200, 200, 200 }, new int[] { 6, 7, 6 });
		attachChild(fire);

	}

	private void plate() {

		plate = activity.getAnimatedSprite(40, -20, 40, 10, fryingSceneRegion);
		plate.animate(new long[] { 1 }, new int[] { 12 });
		attachChild(plate);
		performActionOnSprite(plate, "plate");
		registerTouchArea(plate);

	}

	private void meats() {

		meat1 = activity.getAnimatedSprite(-30, 50, 30, 8, fryingSceneRegion);
		meat1.animate(new long[] { 1 }, new int[] { 0 });
		attachChild(meat1);
		performActionOnSprite(meat1, "meat1");
		registerTouchArea(meat1);

		meat2 = activity.getAnimatedSprite(-33, 2, 30, 8, fryingSceneRegion);
		meat2.animate(new long[] { 1 }, new int[] { 3 });
		attachChild(meat2);

		performActionOnSprite(meat2, "meat2");
		registerTouchArea(meat2);

	}

	private void meatInPan() {

		meatinpan1 = activity.getAnimatedSprite(15, 5, 30, 8, fryingSceneRegion);
		meatinpan1.animate(new long[] { 1 }, new int[] { 3 });
		pan.attachChild(meatinpan1);
		meatinpan1.setVisible(false);

		meatinpan2 = activity.getAnimatedSprite(20, 8, 30, 8, fryingSceneRegion);
		meatinpan2.animate(new long[] { 1 }, new int[] { 6 });
		pan.attachChild(meatinpan2);
		meatinpan2.setVisible(false);

	}

	private void oilBottel() {

		oilbottel = activity.getAnimatedSprite(10, -40, 30, fryingSceneRegion);
		oilbottel.animate(new long[] { 1 }, new int[] { 10 });
		attachChild(oilbottel);
		performActionOnSprite(oilbottel, "oilbottel");
		registerTouchArea(oilbottel);
		// Moves the bottle along x from its start to activity.getSize("h", 30) over 1 s as soon as
		// the scene is built.
		oilbottel.registerEntityModifier(new MoveXModifier(1, oilbottel.getX(),
				activity.getSize("h", 30)));

	}

	private void oilInPan() {

		oilinpan = activity.getAnimatedSprite(5, -1, 60, 22, fryingSceneRegion);
		oilinpan.animate(new long[] { 1 }, new int[] { 9 });
		pan.attachChild(oilinpan);
		// Kept at scale 0 until the pour animation finishes.
		oilinpan.setScale(0f);

	}

	private void animatedoil() {

		animatedoil = activity.getAnimatedSprite(55, 50, 18, 20, fryingSceneRegion);
		attachChild(animatedoil);
		// Hidden until the bottle finishes tipping, when it plays the pour frames 15 and 16.
		animatedoil.setVisible(false);

	}

	private void next() {

		next = activity.getAnimatedSprite(14, 65, 65, fryingSceneRegion);
		next.animate(new long[] { 1 }, new int[] { 14 });
		attachChild(next);
		performActionOnSprite(next, "next");
		registerTouchArea(next);
		// Hidden at scale 0 until meatinpan1's frying frames finish.
		next.setScale(0f);

	}
	

	

	//this method call each time all sprites and set object as global it helps to call click and drag sprite according to object.
	private void performActionOnSprite(final GameAnimatedSprite sprite,
			String distinguish) {
		// The tag must match a branch in identifyClickButton or moveParticularSprite for a touch
		// on this sprite to do anything here.
		sprite.updateCurrentObject(distinguish);
		sprite.setClickHander(this);
		// Sprites attached just before, or to the dialog, keep their parent; only unattached ones
		// are added to the scene.
		if (!sprite.hasParent())
			attachChild(sprite);
	}

	
	@Override
	public void identifyClickButton(TouchEvent pTouchEvent, String name) {
		if (name.equals("oilbottel")) {
			// Three chained steps: a 0.5 s drop to getSize("h", 45), then a 0.5 s turn to -90
			// degrees, then the pour animation.
			oilbottel.registerEntityModifier(new MoveYModifier(0.5f, oilbottel
					.getY(), activity.getSize("h", 45),
					new IEntityModifier.IEntityModifierListener() {
						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {

						}

						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							oilbottel
									.registerEntityModifier(new RotationModifier(
											0.5f, 0, -90,
											new IEntityModifier.IEntityModifierListener() {
												@Override
												public void onModifierStarted(
														IModifier<IEntity> pModifier,
														IEntity pItem) {
												}

												@Override
												public void onModifierFinished(
														IModifier<IEntity> pModifier,
														IEntity pItem) {
													animatedoil
													.setVisible(true);
													oilbottel.setScale(0.0f);
													// The listener id oilanimation makes
													// onAnimationFinished fill the pan once the pour
													// ends.
													GameAnimationListioner anim = new GameAnimationListioner(
															"oilanimation");
													animatedoil.animate(
															new long[] { 200,
																	200 },
																	new int[] { 15,
															16 }, 1, anim);

												}
											}));
						}
					}));
		}else if (name.equals("transImgnew")) {

		}else if (name.equals("yesButton")) {
			// Ends the whole process at once, with no further scene cleanup.
			System.exit(0);
		}else if (name.equals("noButton")) {
			// Hiding the parent hides the popup; the dialog is also reset to 0 so the next
			// appearDialog grows it from nothing.
			transImgnew.setScale(0.0f);
			dialog.clearEntityModifiers();
			dialog.setScale(0.0f);
		}else if (name.equals("next")) {
			// The make scene is built before it becomes the engine's scene, so it is complete when
			// first drawn.
			activity.getmakeScene().createScene();
			SceneManager.getInstance().setScene(activity.getmakeScene());
		}
	}

	@Override
	public void stopDesireFunction(String currentObject) {
		
	}

		@Override
		public void moveParticularSprite(TouchEvent pSceneTouchEvent,
				GameSprite sprite, String currentObject) {
			
		}
	
		// this method drags the touched sprite according to its object.
		@Override
		public void moveParticularSprite(TouchEvent pSceneTouchEvent,final GameAnimatedSprite sprite, String currentObject) {
			if (currentObject.equals("meat1")) {
				// Centers the sprite on the touch point, e.g. a touch at x 200 with a 60-wide
				// sprite puts its left edge at 170.
				sprite.setPosition(pSceneTouchEvent.getX()
						- sprite.getWidth() / 2, pSceneTouchEvent.getY()
						- sprite.getHeight() / 2);
				// This runs once: meat1 is hidden with scale 0, so later move events leave the
				// animations running.
				if (meat1.getScaleX() > 0 && meat1.collidesWith(pan)) {
					meatinpan1.setVisible(true);
					meat1.setScale(0.0f);
					oilinpan.animate(new long[] { 700, 700 }, new int[] { 17, 18 },
							1);
					// meatinpan1 shows frames 1, 4, 5, 5 at 700 ms each, 2.8 s per pass, and the
					// listener id meatinpan2 then reveals next.
					GameAnimationListioner anim = new GameAnimationListioner(
							"meatinpan2");
					meatinpan1.animate(new long[] { 700, 700, 700, 700 },
							new int[] { 1, 4, 5, 5 }, 1, anim);
				}
		}
	}

	// Class work as listioner to call desire function in our scene.  
	public class GameAnimationListioner implements AnimatedSprite.IAnimationListener {

		/**
		 * Selects what onAnimationFinished does; an id with no branch makes the listener a no-op.
		 */
		private String spriteId;

		public GameAnimationListioner(String id) {
			spriteId = id;
		}

		@Override
		public void onAnimationStarted(
				AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
		}

		@Override
		public void onAnimationFrameChanged(
				AnimatedSprite pAnimatedSprite, int pOldFrameIndex,
				int pNewFrameIndex) {
		}

		@Override
		public void onAnimationLoopFinished(
				AnimatedSprite pAnimatedSprite, int pRemainingLoopCount,
				int pInitialLoopCount) {
		}

		@Override
		public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
			if (spriteId.equals("oilanimation")) {
				// Swaps the pouring sprite for the still oil in the pan, then moves meat1 along x
				// to getSize("w", 35) over 1 s.
				oilinpan.setScale(1.0f);
				animatedoil.setScale(0f);
				meat1.registerEntityModifier(new MoveXModifier(1, meat1.getX(),
						FryingScene.this.activity.getSize("w", 35),
						new IEntityModifier.IEntityModifierListener() {
							@Override
							public void onModifierStarted(
									IModifier<IEntity> pModifier, IEntity pItem) {
							}

							@Override
							public void onModifierFinished(
									IModifier<IEntity> pModifier, IEntity pItem) {
							}
						}));
			}
			if (spriteId.equals("meatinpan2")) {
				// next only becomes visible here, after the frying frames end.
				next.setScale(1.0f);
			}
		}
	}

}
