/*
 * Builds the main menu from tiled regions: a background, a pulsing title icon, a pulsing play
 * button and a hidden quit dialog. createResource must run before createScene, because it sets the
 * activity and regions every builder reads. Each touchable sprite carries a string tag and reports
 * to this scene, so identifyClickButton decides what a tap does. The dialog is a tree of overlay,
 * panel and buttons, so scaling a parent shows or hides everything under it.
 */
package com.vellavo.sandwich.maker.scene;

import com.vellavo.sandwich.maker.Main.MainActivity;
import com.vellavo.sandwich.maker.interfaces.SpriteClickHandler;
import com.vellavo.sandwich.maker.manager.ResourcesManager;
import com.vellavo.sandwich.maker.manager.SceneManager;
import com.vellavo.sandwich.maker.spritetouch.GameAnimatedSprite;
import com.vellavo.sandwich.maker.spritetouch.GameSprite;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class MenuScene extends Scene implements SpriteClickHandler{

	MainActivity activity;
	/**
	 * Set to this in createResource, so getMenuSceneInstance returns null until then.
	 */
	MenuScene instance;
	private GameAnimatedSprite menubg;
	private GameAnimatedSprite playbutton;
	private GameAnimatedSprite icon;
	private TiledTextureRegion menuScreenRegion;

	private GameAnimatedSprite transImgnew;
	private TiledTextureRegion transImgRegionnew;

	private TiledTextureRegion dialogRegion;
	private GameAnimatedSprite dialog;
	private GameAnimatedSprite yesButton;
	private GameAnimatedSprite noButton;
	

	public MenuScene getMenuSceneInstance() {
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
		// The sprite sheet described by Menu_Scene.xml; later code picks tile 0 for the
		// background, 1 for the icon and 2 for the play button.
		menuScreenRegion = ResourcesManager.getInstance().getAnimatedRegion("gfx/menu_screen/", "Menu_Scene.xml", new int[]{0}, 3);
	}

	public void createScene() {
		// Build order is draw order: the dialog comes last, so it is drawn above the menu and,
		// with front-to-back traversal, its touch areas are checked before the play button's.
		initilazeVariable();
		actionsOnScene();
		menuBg();
		playButton();
		icon();
		dialog();
		activity.admobInterstial();

	}

	private void initilazeVariable() {

	}

	private void actionsOnScene() {
		reset();
		setCullingEnabled(true);
		// With binding on action down and move, the move and up events that follow a touch stay
		// with the area where it began.
		setOnAreaTouchTraversalFrontToBack();
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);

	}

	/**
	 * Needs dialog() to have run first. It restores the overlay to full size, then pops the panel
	 * in over 0.4 s, growing from 0 to 1 while turning 720 degrees (two full turns).
	 */
	public void appearDialog() {
		registerTouchArea(transImgnew);
		registerTouchArea(yesButton);
		registerTouchArea(noButton);

		transImgnew.setScale(1.0f);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier
				(new ScaleModifier(0.4f, 0.0f, 1f), new RotationModifier(0.4f, 0.0f, 720.0f)));

	}

	private void dialog() {

		transImgnew = activity.getAnimatedSprite(0.0f, 0.0f, 100.0f, 100.0f, transImgRegionnew);
		performActionOnSprite(transImgnew , "transImgnew");
		registerTouchArea(transImgnew);

		transImgnew.animate(new long[]{1}, new int[]{0});
		transImgnew.setScale(0.0f);


		dialog = activity.getAnimatedSprite(5.0f, 30.0f, 90.0f, 40.0f, dialogRegion);
		// The panel and buttons are children, so they inherit the overlay's scale; at scale 0 the
		// whole dialog is hidden.
		transImgnew.attachChild(dialog);
		dialog.animate(new long[]{1}, new int[]{2});
		dialog.setScale(0.0f);

		yesButton = activity.getAnimatedSprite(15.0f, 18.0f, 25.0f, 10.0f, dialogRegion);
		// The button is attached to the panel before performActionOnSprite runs, so its hasParent
		// check does not attach the button to the scene as well.
		dialog.attachChild(yesButton);
		performActionOnSprite(yesButton, "yesButton");
		registerTouchArea(yesButton);

		yesButton.animate(new long[]{1}, new int[]{3});

		noButton = activity.getAnimatedSprite(50.0f, 18.0f, 25.0f, 10.0f, dialogRegion);
		dialog.attachChild(noButton);
		performActionOnSprite(noButton, "noButton");
		registerTouchArea(noButton);

		noButton.animate(new long[]{1}, new int[]{0});
	}
	private void menuBg() {
		menubg = activity.getAnimatedSprite(0.0f, 0.0f, 100.0f, 100.0f, menuScreenRegion);
		attachChild(menubg);
		menubg.animate(new long[]{1}, new int[]{0});
	}
	private void playButton() {
		playbutton= activity.getAnimatedSprite(30.0f, 40.0f, 32.0f, 20.0f, menuScreenRegion);
		playbutton.animate(new long[]{1}, new int[]{2});
		// Pulses forever in a 4 s cycle: 2 s growing from 1.0 to 1.2, then 2 s shrinking back.
		playbutton.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier
				(new ScaleModifier(2, 1.0f, 1.2f),new ScaleModifier(2, 1.2f, 1.0f))));
		// playbutton has no parent yet, so this call also attaches it to the scene.
		performActionOnSprite(playbutton , "playbutton");
		registerTouchArea(playbutton);
	}

	// title icon with an endless pulsing scale
	private void icon() {
		icon= activity.getAnimatedSprite(20.0f,12.0f,65.0f,22.0f, menuScreenRegion);
		attachChild(icon);
		icon.animate(new long[]{1}, new int[]{1});
		// Each cycle lasts 2 s: 1 s up to 1.2 and 1 s back.
		icon.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier
				(new ScaleModifier(1, 1.0f, 1.2f),new ScaleModifier(1, 1.2f, 1.0f))));
	}


	/**
	 * Tags the sprite with the key that identifyClickButton matches on, sends its touches here,
	 * and attaches it to the scene only if nothing else owns it.
	 */
	private void performActionOnSprite(GameAnimatedSprite sprite, String distinguish) {
		sprite.updateCurrentObject(distinguish);
		sprite.setClickHander(this);
		if (!sprite.hasParent()) {
			attachChild(sprite);
		}
	}

	private void moveNextScene() {
		// The frying scene builds its sprites before the scene manager shows it.
		activity.getFryingScene().createScene();
		SceneManager.getInstance().setScene(activity.getFryingScene());
	}

	@Override
	public void identifyClickButton(TouchEvent event,String distinguish) {
		if (distinguish.equals("playbutton")) {
			moveNextScene();
		} else if (distinguish.equals("transImgnew")) {
		} else if (distinguish.equals("yesButton")) {
			// Ends the whole process.
			System.exit(0);
		} else if (distinguish.equals("noButton")) {
			transImgnew.setScale(0.0f);
			// Clearing modifiers before scaling to 0 keeps a running pop-in animation from growing
			// the panel back.
			dialog.clearEntityModifiers();
			dialog.setScale(0.0f);
		}
	}
	
	@Override
	public void moveParticularSprite(TouchEvent pSceneTouchEvent,
			GameSprite gameSprite, String pickPointer) {
	}

	@Override
	public void moveParticularSprite(TouchEvent pSceneTouchEvent,
			GameAnimatedSprite gameAnimatedSprite, String pickPointer) {
	}
	@Override
	public void stopDesireFunction(String pickPointer) {

	}
}
