// Stand-in for AndEngine's ZoomCamera: the game never moves or zooms it, so its bounds change nothing.
package org.andengine.engine.camera;

public class ZoomCamera extends Camera {

	private boolean boundsEnabled;

	public ZoomCamera(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public void setBoundsEnabled(boolean pBoundsEnabled) {
		boundsEnabled = pBoundsEnabled;
	}
}
