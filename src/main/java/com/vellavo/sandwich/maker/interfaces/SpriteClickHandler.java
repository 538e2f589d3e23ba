/*
 * Receives touches forwarded from game sprites: clicks identified by a string tag, drags of either
 * a static or an animated sprite with its tag, and a stop request naming the current object.
 */
package com.vellavo.sandwich.maker.interfaces;

import com.vellavo.sandwich.maker.spritetouch.GameAnimatedSprite;
import com.vellavo.sandwich.maker.spritetouch.GameSprite;

import org.andengine.input.touch.TouchEvent;

public interface SpriteClickHandler {

	public void identifyClickButton(TouchEvent pTouchEvent,String tag);

	
    public void moveParticularSprite(TouchEvent pSceneTouchEvent,GameSprite sprite,String tag);

	
	public void moveParticularSprite(TouchEvent pSceneTouchEvent,GameAnimatedSprite sprite,String tag);

	public void stopDesireFunction(String currentObject);
}
