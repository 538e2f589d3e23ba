/*
 * An animated sprite that passes its touches to a SpriteClickHandler along with a string tag. The
 * receiving handler can tell sprites apart by that tag. A handler must be set before the sprite is
 * registered as a touch area, because onAreaTouched calls it without a null check.
 */
package com.vellavo.sandwich.maker.spritetouch;

import com.vellavo.sandwich.maker.interfaces.SpriteClickHandler;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class GameAnimatedSprite extends AnimatedSprite {

	private String currentObject;
	private SpriteClickHandler animatedSpriteclickHander;
	/**
	 * Stored and returned only; nothing in this class reads the flag.
	 */
	private boolean isDeleted;

	
	public GameAnimatedSprite(float pX, float pY, float pWidth,
			float pHeight, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager) {

		super(pX, pY, pWidth, pHeight, pTiledTextureRegion,
				vertexBufferObjectManager);
	}

	public GameAnimatedSprite(float pX, float pY,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, vertexBufferObjectManager);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Down goes to identifyClickButton, up to stopDesireFunction and move to
		// moveParticularSprite. Other actions, such as cancel, reach no handler. The method
		// returns true in every case, so the scene treats the touch as handled.
		if (pSceneTouchEvent.isActionDown()) {
			getClickHander().identifyClickButton(pSceneTouchEvent,
					getCurrentObject());
		} else if (pSceneTouchEvent.isActionUp()) {
			getClickHander().stopDesireFunction(getCurrentObject());
		} else if (pSceneTouchEvent.isActionMove()) {
			getClickHander().moveParticularSprite(pSceneTouchEvent, this,
					getCurrentObject());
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
		return animatedSpriteclickHander;
	}

	public void setClickHander(SpriteClickHandler animatedSpriteclickHander) {
		this.animatedSpriteclickHander = animatedSpriteclickHander;
	}
	public boolean isDeleted() {
		return isDeleted;
	}
	public void setDeleted(boolean isDeleted) {
		this.isDeleted = isDeleted;
	}
}
