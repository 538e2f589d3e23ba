/*
 * Runs the sandwich-assembly step of the game as an AndEngine scene. createResource loads the
 * texture regions, and createScene builds every sprite from them, so createResource must be called
 * first. Most sprites start hidden at scale 0, and scale 1 is used as the "shown" state
 * throughout. Touch drags come back through the SpriteClickHandler callbacks, where a string key
 * picks the branch. Each ingredient dropped on its target snaps into place and reveals the next
 * one, ending in two knife cuts, a pulsing next button that switches to the decoration scene, and
 * an optional quit dialog.
 */
package com.vellavo.sandwich.maker.scene;

import com.vellavo.sandwich.maker.Main.MainActivity;
import com.vellavo.sandwich.maker.interfaces.SpriteClickHandler;
import com.vellavo.sandwich.maker.manager.ResourcesManager;
import com.vellavo.sandwich.maker.manager.SceneManager;
import com.vellavo.sandwich.maker.spritetouch.GameAnimatedSprite;
import com.vellavo.sandwich.maker.spritetouch.GameSprite;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;

/**
 * Acts as the click handler for its own sprites: performActionOnSprite tags each sprite with a
 * string key, and identifyClickButton or moveParticularSprite branch on that key.
 */
public class MakingScene extends Scene implements SpriteClickHandler {

	private GameSprite bg;
	private TextureRegion bgregion;
	/**
	 * A single tiled region holds every frame of this scene, so sprites built from it differ only
	 * by the tile index passed to animate.
	 */
	private TiledTextureRegion makingSceneRegion;
	private GameAnimatedSprite bread1;
	private GameAnimatedSprite plate;
	private GameAnimatedSprite piece1;
	private GameAnimatedSprite knife, knife2;
	private GameAnimatedSprite bowl, spoon, hand;
	private GameAnimatedSprite jam, tomato1;
	private GameAnimatedSprite bread2, breadpiece, sandwich,sandwich2,sandwich3;
	private GameAnimatedSprite bread3, meat1, meat2, salad1, salad2, tomato2;
	/**
	 * The quit dialog is a parent chain: the transparent backdrop holds the dialog, and the dialog
	 * holds both buttons, so scaling the backdrop or the dialog hides or shows everything beneath
	 * it.
	 */
	private GameAnimatedSprite transImgnew, dialog, yesButton, noButton;
	private TiledTextureRegion transImgRegionnew, dialogRegion;
	private GameAnimatedSprite next;

	MainActivity activity;
	/**
	 * Set only inside createResource, so getMakingSceneInstance returns null until that method has
	 * run.
	 */
	MakingScene instance;
	/**
	 * Counts finished first-cut hint animations; the second knife cut stays locked while it is 0,
	 * and createScene resets it to 0 each time the scene is built.
	 */
	int counter;

	public MakingScene getMakingSceneInstance() {
		return instance;
	}

	public ResourcesManager getResourcesManagerInstance() {
		return ResourcesManager.getInstance();
	}

	public MakingScene() {

	}

	/**
	 * createScene reads activity and these region fields, so it would hit null fields if this
	 * method had not run before it.
	 */
	public void createResource() {
		instance = this;
		activity = MainActivity.getInstance();
		transImgRegionnew = activity.getTransparentResource();
		dialogRegion = activity.getDialogResource();
		bgregion = ResourcesManager.getInstance().getSimpleRegion(480, 800,
				"gfx/Frying_Scene/bg.png");
		makingSceneRegion = ResourcesManager.getInstance().getAnimatedRegion(
				"gfx/Making_Scene/", "Making_Scene.xml", new int[] { 0 }, 24);

	}

	/**
	 * Order matters because each later attachChild draws above earlier ones: the plate goes under
	 * the bread, and the dialog backdrop goes last so it covers the whole scene; hand and knife go
	 * on the HUD instead, which draws above the scene.
	 */
	public void createScene() {
		initilazeVariable();
		actionsOnScene();
		bg();
		plate();
		bread();
		knife();
		knife2();
		bowl();
		spoon();
		jam();
		pieces();
		breads();
		meatPiece();
		saladPiece();
		tomatoPiece();
		breadpiece();
		sandwich();
		hand();
		sandwich2();
		sandwich3();
		next();
		dialog();
		activity.admobInterstial();
	}

	private void initilazeVariable() {
		counter=0;
		
	}

	/**
	 * With front-to-back traversal the topmost registered sprite under a finger receives the touch
	 * first.
	 */
	private void actionsOnScene() {
		reset();
		setCullingEnabled(true);
		setOnAreaTouchTraversalFrontToBack();
	}

	/**
	 * Reopens the quit dialog: the backdrop jumps to scale 1, and the dialog grows from 0 to 1
	 * while turning 720 degrees (two full turns) in 0.4 s. Modifiers are cleared first, so a
	 * repeated call restarts the animation instead of stacking two of them.
	 */
	public void appearDialog() {
		
		registerTouchArea(transImgnew);
		registerTouchArea(yesButton);
		registerTouchArea(noButton);
		transImgnew.setScale(1);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(0.4f, 0, 1), new RotationModifier(0.4f, 0,
						720)));
	}

	private void dialog() {
		transImgnew = activity.getAnimatedSprite(0, 0, 100, 100,
				transImgRegionnew);
		performActionOnSprite(transImgnew, "transImgnew");
		registerTouchArea(transImgnew);
		// A one-frame animate call with a 1 ms duration simply pins the sprite to one tile, here
		// tile 0; every sprite in this class is set up this way.
		transImgnew.animate(new long[] { 1 }, new int[] { 0 });
		// Backdrop and dialog start at scale 0, so the dialog stays invisible until appearDialog
		// scales them up.
		transImgnew.setScale(0);

		dialog = activity.getAnimatedSprite(5, 30, 90, 40, dialogRegion);
		transImgnew.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });
		dialog.setScale(0);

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
	}

	private void bg() {
		bg = activity.getSimpleSprite(0, 0, 100, 100, bgregion);
		attachChild(bg);

	}

	private void bread() {
		bread1 = activity.getAnimatedSprite(18, 80, 45, 12, makingSceneRegion);
		attachChild(bread1);
		bread1.animate(new long[] { 1 }, new int[] { 0 });
	}

	private void plate() {
		plate = activity.getAnimatedSprite(15, 80, 55, 15, makingSceneRegion);
		attachChild(plate);
		plate.animate(new long[] { 1 }, new int[] { 18 });
	}

	/**
	 * The hint hand lives on the HUD and stays hidden until the bread-piece step shows it.
	 */
	private void hand() {
		hand = activity.getAnimatedSprite(12, 65, 25, 12, makingSceneRegion);
		activity.getHud().attachChild(hand);
		hand.animate(new long[] { 1 }, new int[] { 22 });
		hand.setScale(0);
	}

	
	/**
	 * Because the knife already has the HUD as its parent, performActionOnSprite leaves it there.
	 * It is not registered for touch until the hand hint after the bread piece finishes.
	 */
	private void knife() {
		knife = activity.getAnimatedSprite(32, 60, 25, 10, makingSceneRegion);
		activity.getHud().attachChild(knife);
		knife.animate(new long[] { 1 }, new int[] { 20 });
		performActionOnSprite(knife, "knife");
		knife.setScale(0);
	}

	private void knife2() {
		knife2 = activity.getAnimatedSprite(48, 53, 25, 10, makingSceneRegion);
		attachChild(knife2);
		knife2.animate(new long[] { 1 }, new int[] { 21 });
		performActionOnSprite(knife2, "knife2");
		registerTouchArea(knife2);
		knife2.setScale(0);

	}

	private void bowl() {
		bowl = activity.getAnimatedSprite(56, 62, 40, 15, makingSceneRegion);
		attachChild(bowl);
		bowl.animate(new long[] { 1 }, new int[] { 19 });
	}

	private void spoon() {
		spoon = activity.getAnimatedSprite(72, 54, 18, 17, makingSceneRegion);
		attachChild(spoon);
		spoon.animate(new long[] { 1 }, new int[] { 2 });
		// The spoon pulses between scale 1 and 1.2, one second each way, until the first drag
		// clears the loop.
		spoon.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new ScaleModifier(1.0f, 1f, 1.2f),
						new ScaleModifier(1.0f, 1.2f, 1f))));
		performActionOnSprite(spoon, "spoon");
		registerTouchArea(spoon);
	}

	/**
	 * First ingredient, hidden until the jam timer fires.
	 */
	private void pieces() {
		piece1 = activity.getAnimatedSprite(61, 63, 30, 10, makingSceneRegion);
		attachChild(piece1);
		piece1.animate(new long[] { 1 }, new int[] { 4 });
		piece1.setScale(0);
		performActionOnSprite(piece1, "piece1");
		registerTouchArea(piece1);
	}

	private void jam() {
		jam = activity.getAnimatedSprite(22, 79, 35, 8, makingSceneRegion);
		attachChild(jam);
		jam.animate(new long[] { 1 }, new int[] { 1 });
		jam.setScale(0);
	}

	/**
	 * bread2, meat1, salad1 and tomato1 are all created at (61, 63), so each newly revealed
	 * ingredient appears at the same pickup spot. bread3, meat2, salad2 and tomato2 are the hidden
	 * stacked versions near the plate.
	 */
	private void breads() {
		bread2 = activity.getAnimatedSprite(61, 63, 30, 10, makingSceneRegion);
		attachChild(bread2);
		bread2.animate(new long[] { 1 }, new int[] { 8 });
		bread2.setScale(0);
		performActionOnSprite(bread2, "bread2");
		registerTouchArea(bread2);
		bread3 = activity.getAnimatedSprite(22, 77, 35, 12, makingSceneRegion);
		attachChild(bread3);
		bread3.animate(new long[] { 1 }, new int[] { 7 });
		bread3.setScale(0);
	}

	private void meatPiece() {
		meat1 = activity.getAnimatedSprite(61, 63, 30, 10, makingSceneRegion);
		attachChild(meat1);
		meat1.animate(new long[] { 1 }, new int[] { 10 });
		meat1.setScale(0);
		performActionOnSprite(meat1, "meat1");
		registerTouchArea(meat1);
		meat2 = activity.getAnimatedSprite(23, 75, 35, 12, makingSceneRegion);
		attachChild(meat2);
		meat2.animate(new long[] { 1 }, new int[] { 9 });
		meat2.setScale(0);
	}

	private void saladPiece() {
		salad1 = activity.getAnimatedSprite(61, 63, 30, 10, makingSceneRegion);
		attachChild(salad1);
		salad1.animate(new long[] { 1 }, new int[] { 12 });
		salad1.setScale(0);
		performActionOnSprite(salad1, "salad1");
		registerTouchArea(salad1);
		salad2 = activity.getAnimatedSprite(25, 75, 35, 12, makingSceneRegion);
		attachChild(salad2);
		salad2.animate(new long[] { 1 }, new int[] { 11 });
		salad2.setScale(0);
	}

	private void tomatoPiece() {
		tomato1 = activity.getAnimatedSprite(61, 63, 30, 10, makingSceneRegion);
		attachChild(tomato1);
		tomato1.animate(new long[] { 1 }, new int[] { 14 });
		tomato1.setScale(0);
		performActionOnSprite(tomato1, "tomato1");
		registerTouchArea(tomato1);
		tomato2 = activity.getAnimatedSprite(25, 75, 35, 12, makingSceneRegion);
		attachChild(tomato2);
		tomato2.animate(new long[] { 1 }, new int[] { 13 });
		tomato2.setScale(0);
	}

	private void breadpiece() {
		breadpiece = activity.getAnimatedSprite(61, 63, 45, 12, makingSceneRegion);
		attachChild(breadpiece);
		breadpiece.animate(new long[] { 1 }, new int[] { 0 });
		breadpiece.setScale(0);
		performActionOnSprite(breadpiece, "breadpiece");
		registerTouchArea(breadpiece);
	}

	

	/**
	 * Three sandwich states: sandwich is built but not shown anywhere in this class, sandwich2
	 * appears after the first knife cut, and sandwich3 replaces it after the second cut.
	 */
	private void sandwich() {
		sandwich = activity.getAnimatedSprite(18, 76, 50, 15, makingSceneRegion);
		attachChild(sandwich);
		sandwich.animate(new long[] { 1 }, new int[] { 15 });
		sandwich.setScale(0);
	}
	private void sandwich2() {
		sandwich2 = activity.getAnimatedSprite(18, 71, 55, 20, makingSceneRegion);
		attachChild(sandwich2);
		sandwich2.animate(new long[] { 1 }, new int[] { 16 });
		sandwich2.setScale(0);
	}
	private void sandwich3() {
		sandwich3 = activity.getAnimatedSprite(18, 76, 50, 15, makingSceneRegion);
		attachChild(sandwich3);
		sandwich3.animate(new long[] { 1 }, new int[] { 17 });
		sandwich3.setScale(0);
	}
	
	private void next() {
		next = activity.getAnimatedSprite(65, 65, 20, 13, makingSceneRegion);
		next.animate(new long[] { 1 }, new int[] { 23 });
		attachChild(next);
		performActionOnSprite(next, "next");
		registerTouchArea(next);
		// The next button sways between x 370 and 390, taking 0.5 s for each leg. The loop keeps
		// running while the button sits at scale 0, until the second cut shows it.
		next.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(new MoveXModifier(0.5f, 370, 390),
						new MoveXModifier(0.5f, 390, 370))));

		next.setScale(0);
	}

	/**
	 * Tags the sprite with its key and routes its events to this scene. It attaches the sprite to
	 * the scene only when it has no parent yet, so HUD sprites and dialog children keep their own
	 * parent.
	 */
	private void performActionOnSprite(GameAnimatedSprite sprite,
			String distinguish) {
		sprite.updateCurrentObject(distinguish);
		sprite.setClickHander(this);
		if (!sprite.hasParent()) {
			attachChild(sprite);
		}
	}

	@Override
	public void identifyClickButton(TouchEvent event, String distinguish) {
		if (distinguish.equals("transImgnew")) {
		} else if (distinguish.equals("yesButton")) {
			// Ends the whole process, not just this scene.
			System.exit(0);
		} else if (distinguish.equals("noButton")) {
			transImgnew.setScale(0);
			dialog.clearEntityModifiers();
			dialog.setScale(0);
		} else if (distinguish.equals("next")) {
			
			// The decoration scene is built before the switch, so its sprites exist when it is
			// shown.
			activity.getDecorationScene().createScene();
			SceneManager.getInstance().setScene(
					activity.getDecorationScene());
		}
	}

	@Override
	public void stopDesireFunction(String distinguish) {

	}

	@Override
	public void moveParticularSprite(TouchEvent event, GameSprite gameSprite,
			String currentObject) {

	}

	/**
	 * Every branch follows one pattern: stop the sprite's modifiers and center it under the
	 * finger, so a 30-wide sprite touched at x 200 lands at x 185. On overlap with its target, the
	 * branch switches the sprite's tile, snaps it to a fixed spot, unregisters it so it cannot be
	 * dragged again, and reveals the next item by setting its scale to 1. The chain runs spoon,
	 * piece1, bread2, meat1, salad1, tomato1, breadpiece, then knife.
	 */
	@Override
	public void moveParticularSprite(TouchEvent event,
			GameAnimatedSprite gameAnimatedSprite, String currentObject) {
		if (currentObject.equals("spoon")) {
			spoon.clearEntityModifiers();
			gameAnimatedSprite.setPosition(event.getX()
					- gameAnimatedSprite.getWidth() / 2, event.getY()
					- gameAnimatedSprite.getHeight() / 2);
			// spreading jam: after a delay the jam appears and the next ingredient is offered
			if (spoon.collidesWith(bread1)) {
				// The callback unregisters its own timer, so each timer fires once after 2.5 s.
				// Every move event that overlaps bread1 registers its own timer.
				registerUpdateHandler(new TimerHandler(2.5f,
						new ITimerCallback() {

							@Override
							public void onTimePassed(TimerHandler pTimerHandler) {
								unregisterUpdateHandler(pTimerHandler);
								jam.setScale(1);
								spoon.setScale(0);
								piece1.setScale(1);

							}
						}));

			}

		}
		if (currentObject.equals("piece1")) {
			gameAnimatedSprite.setPosition(event.getX()
					- gameAnimatedSprite.getWidth() / 2, event.getY()
					- gameAnimatedSprite.getHeight() / 2);
			if (piece1.collidesWith(bread1)) {
				piece1.animate(new long[] { 1 }, new int[] { 5 });
				// The snap spot uses the numbers 22 and 77, which are also used to create bread3,
				// so each placed layer lines up on the bread.
				piece1.setPosition(activity.getSize("w", 22),
						activity.getSize("h", 77));
				piece1.clearEntityModifiers();
				unregisterTouchArea(piece1);
				bread2.setScale(1);
			}
		}
		if (currentObject.equals("bread2")) {
			bread2.clearEntityModifiers();
			gameAnimatedSprite.setPosition(event.getX()
					- gameAnimatedSprite.getWidth() / 2, event.getY()
					- gameAnimatedSprite.getHeight() / 2);
			if (bread2.collidesWith(bread1)) {
				bread2.animate(new long[] { 1 }, new int[] { 7 });
				bread2.setPosition(activity.getSize("w", 22),
						activity.getSize("h", 77));
				bread2.clearEntityModifiers();
				unregisterTouchArea(bread2);
				meat1.setScale(1);
			}
		}
		
		if (currentObject.equals("meat1")) {
			meat1.clearEntityModifiers();
			gameAnimatedSprite.setPosition(event.getX()
					- gameAnimatedSprite.getWidth() / 2, event.getY()
					- gameAnimatedSprite.getHeight() / 2);
			if (meat1.collidesWith(bread1)) {
				meat1.animate(new long[] { 1 }, new int[] { 9 });
				meat1.setPosition(activity.getSize("w", 22),
						activity.getSize("h", 77));
				meat1.clearEntityModifiers();
				unregisterTouchArea(meat1);
				salad1.setScale(1);
			}
		}
		
		if (currentObject.equals("salad1")) {
			salad1.clearEntityModifiers();
			gameAnimatedSprite.setPosition(event.getX()
					- gameAnimatedSprite.getWidth() / 2, event.getY()
					- gameAnimatedSprite.getHeight() / 2);
			if (salad1.collidesWith(bread1)) {
				salad1.animate(new long[] { 1 }, new int[] { 11 });
				salad1.setPosition(activity.getSize("w", 22),
						activity.getSize("h", 77));
				salad1.clearEntityModifiers();
				unregisterTouchArea(salad1);
				tomato1.setScale(1);
			}
		}
		if (currentObject.equals("tomato1")) {
			tomato1.clearEntityModifiers();
			gameAnimatedSprite.setPosition(event.getX()
					- gameAnimatedSprite.getWidth() / 2, event.getY()
					- gameAnimatedSprite.getHeight() / 2);
			if (tomato1.collidesWith(bread1)) {
				tomato1.animate(new long[] { 1 }, new int[] { 13 });
				tomato1.setPosition(activity.getSize("w", 22),
						activity.getSize("h", 77));
				tomato1.clearEntityModifiers();
				unregisterTouchArea(tomato1);
				breadpiece.setScale(1);
			}
		}
		if (currentObject.equals("breadpiece")) {
			breadpiece.clearEntityModifiers();
			gameAnimatedSprite.setPosition(event.getX()
					- gameAnimatedSprite.getWidth() / 2, event.getY()
					- gameAnimatedSprite.getHeight() / 2);
			// The top slice is tested against tomato2 rather than bread1, and it snaps to height
			// 74, three units above the other layers at 77.
			if (breadpiece.collidesWith(tomato2)) {
				breadpiece.setPosition(activity.getSize("w", 22),
						activity.getSize("h", 74));
				unregisterTouchArea(breadpiece);
				hand.setScale(1);
				hand.setPosition(activity.getSize("w", 13),
						activity.getSize("h", 68));
				// hint hand slides across, then the knife becomes draggable
				hand.registerEntityModifier(new MoveXModifier(1, hand.getX(),
						activity.getSize("w", 65), new IEntityModifier.IEntityModifierListener() {

							@Override
							public void onModifierStarted(
									IModifier<IEntity> pModifier, IEntity pItem) {

							}

							@Override
							public void onModifierFinished(
									IModifier<IEntity> pModifier, IEntity pItem) {
								// When the slide ends, the hand is moved away rather than hidden.
								// The knife then becomes touchable and pulses between scale 1 and
								// 1.3.
								hand.setPosition(activity.getSize("w", 100),
										activity.getSize("h", 112));
								registerTouchArea(knife);
								
								knife.registerEntityModifier(new LoopEntityModifier(
										new SequenceEntityModifier(new ScaleModifier(1.0f, 1f, 1.3f),
												new ScaleModifier(1.0f, 1.3f, 1f))));

							}
						}));
			}

		}
		if (currentObject.equals("knife")) {
			knife.clearEntityModifiers();
			// The cut thresholds below are checked against this centered position, not against the
			// raw touch point.
			knife.setPosition(event.getX() - knife.getWidth() / 2,
					event.getY() - knife.getHeight() / 2);
			// first cut, once: stacked layers are replaced by the whole sandwich
			if (sandwich2.getScaleX() == 0 && knife.getX() > activity.getSize("w", 62) && knife.getY() > activity.getSize("h", 65)) {
				sandwich2.setScale(1);
				meat1.setScale(0);
				piece1.setScale(0);
				bread1.setScale(0);
				salad1.setScale(0);
				tomato1.setScale(0);
				tomato2.setScale(0);
				bread2.setScale(0);
				breadpiece.setScale(0);
				hand.setPosition(activity.getSize("w", 20),
						activity.getSize("h", 60));
				// The hand drops from height 60 to 90 over 1 s to show a downward cut. When it
				// finishes, the hand hides, the knife switches to tile 21 and returns to (25, 65),
				// and counter becomes positive.
				hand.registerEntityModifier(new MoveYModifier(1, hand.getY(),
						activity.getSize("h", 90), new IEntityModifier.IEntityModifierListener() {
							
							@Override
							public void onModifierStarted(
									IModifier<IEntity> pModifier, IEntity pItem) {
								
								
							}
							
							@Override
							public void onModifierFinished(
									IModifier<IEntity> pModifier, IEntity pItem) {
								hand.setScale(0);
								knife.animate(new long[] { 1 },
										new int[] { 21 });
								knife.setPosition(activity.getSize("w", 25),
										activity.getSize("h", 65));
								counter++;
							}
						}));
				}
			// second cut, only after the first one has finished
			if (knife.getY() > activity.getSize("h", 75) && counter>0) {
				sandwich3.setScale(1);
				sandwich2.setScale(0);
				knife.setScale(0);
				unregisterTouchArea(knife);
				next.setScale(1);
			}
						
		}
	}
}
