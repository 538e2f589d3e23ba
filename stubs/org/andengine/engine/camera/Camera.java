// Stand-in for AndEngine's Camera: the game's coordinate space and its HUD; nothing is drawn.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;

public class Camera {

	private final float width;
	private final float height;
	private HUD hud;

	/**
	 * pX and pY are ignored in this stub; AndEngine's Camera keeps them as its position.
	 */
	public Camera(float pX, float pY, float pWidth, float pHeight) {
		width = pWidth;
		height = pHeight;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void setHUD(HUD pHUD) {
		hud = pHUD;
	}

	public HUD getHUD() {
		return hud;
	}
}
