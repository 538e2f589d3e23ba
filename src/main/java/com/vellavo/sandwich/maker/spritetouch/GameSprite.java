/*
 * A plain sprite that passes its touches to a SpriteClickHandler along with a string tag. The
 * receiving handler can tell sprites apart by that tag. A handler must be set before the sprite is
 * registered as a touch area, because onAreaTouched calls it without a null check.
 */
package com.vellavo.sandwich.maker.spritetouch;

import com.vellavo.sandwich.maker.Main.MainActivity;
import com.vellavo.sandwich.maker.interfaces.SpriteClickHandler;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class GameSprite extends Sprite {

	/**
	 * Takes the activity singleton once, when the sprite is constructed.
	 */
	MainActivity activity = MainActivity.getInstance();
	private String currentObject;
	private SpriteClickHandler clickHander;

	public GameSprite(float pX, float pY, float pWidth, float pHeight,
			TextureRegion pTextureRegion,
			VertexBufferObjectManager pSpriteVertexBufferObject) {
		super(pX, pY, pWidth, pHeight, pTextureRegion,
				pSpriteVertexBufferObject);
	}

	public GameSprite(float pX, float pY, TextureRegion pTextureRegion,
			VertexBufferObjectManager pSpriteVertexBufferObject) {
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Down goes to identifyClickButton, up to stopDesireFunction and move to
		// moveParticularSprite, which receives this sprite. The method always returns true, so the
		// touch counts as handled.
		if (pSceneTouchEvent.isActionDown()) {
			getClickHander().identifyClickButton(pSceneTouchEvent,getCurrentObject());
		} else if (pSceneTouchEvent.isActionUp()) {
			getClickHander().stopDesireFunction(getCurrentObject());
		} else if (pSceneTouchEvent.isActionMove()) {
			getClickHander().moveParticularSprite(pSceneTouchEvent, this, getCurrentObject());
		}
		return true;
	}

	public void updateCurrentObject(String pickPointer) {
		setCurrentObject(pickPointer);
	}

	public String getCurrentObject() {
		return currentObject;
	}
	private void setCurrentObject(String currentObject) {
		this.currentObject = currentObject;
	}

	/**
	 * Same effect as setClickHander, under a second name.
	 */
	public void setClickHandler(SpriteClickHandler spriteClickHander) {
		setClickHander(spriteClickHander);
	}
	
	public SpriteClickHandler getClickHander() {
		return clickHander;
	}

	public void setClickHander(SpriteClickHandler clickHander) {
		this.clickHander = clickHander;
	}
}
