// Stand-in for AndEngine's TouchEvent: one pointer's action at a point in camera coordinates.
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {

	private final int action;
	private final int pointerID;
	private final float x;
	private final float y;

	public TouchEvent(int pAction, int pPointerID, float pX, float pY) {
		action = pAction;
		pointerID = pPointerID;
		x = pX;
		y = pY;
	}

	public int getAction() {
		return action;
	}

	public int getPointerID() {
		return pointerID;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	/**
	 * Also counts ACTION_POINTER_DOWN, which AndEngine's isActionDown does not.
	 */
	public boolean isActionDown() {
		return action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN;
	}

	/**
	 * Likewise counts ACTION_POINTER_UP.
	 */
	public boolean isActionUp() {
		return action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP;
	}

	public boolean isActionMove() {
		return action == MotionEvent.ACTION_MOVE;
	}
}
