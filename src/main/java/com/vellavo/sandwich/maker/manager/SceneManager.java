/*
 * Lazily created singleton that swaps the engine's active scene and tears scenes down. It captures
 * the engine from ResourcesManager when first created, so ResourcesManager.prepareManager must
 * already have run; otherwise setScene throws on a null engine. clearCurrentScene strips handlers,
 * touch areas and modifiers at once but defers detaching children to the update thread.
 */
package com.vellavo.sandwich.maker.manager;

import com.vellavo.sandwich.maker.Main.MainActivity;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;

public class SceneManager {

	private static SceneManager INSTANCE;
	private Scene currentScene;
	private  Engine engine=ResourcesManager.getInstance().getGameEngine();
	private MainActivity activity;
	public void setScene(Scene scene) {
		engine.setScene(scene);
		currentScene=scene;
	}
	
	public static SceneManager getInstance() {
		return INSTANCE == null ? INSTANCE = new SceneManager() : INSTANCE;
	}

	public Scene getCurrentScene() {
		return currentScene;
	}
	
	public void clearCurrentScene(final Scene scene) // clear the whole current scene means dispose it.
	{
		activity=MainActivity.getInstance();
		detachAllChildren(scene);
		scene.unregisterUpdateHandler(scene);
		scene.setIgnoreUpdate(true);
		scene.clearTouchAreas();
		scene.clearEntityModifiers();
		scene.clearUpdateHandlers();
	}

	private void detachAllChildren(final Scene scene) {
		activity.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				scene.clearChildScene();
				scene.detachSelf();
				scene.detachChildren();
				
			}
		});
	}
	
}
