// Stand-in for AndEngine's Scene: offers a touch to its registered touch areas in the set order
// (front to back: the most recently registered first; back to front: the earliest first). The
// first area that holds the point and returns true ends the search. With binding enabled, the
// area that took a down (or a move) gets that pointer's later moves and its up wherever they fall.
package org.andengine.entity.scene;

import android.util.SparseArray;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

public class Scene extends Entity {

	private Background background = new Background(Color.BLACK);
	private final List<Sprite> touchAreas = new CopyOnWriteArrayList<Sprite>();
	private final SparseArray<Sprite> touchAreaBindings = new SparseArray<Sprite>();
	private boolean onAreaTouchTraversalBackToFront = true;
	private boolean touchAreaBindingOnActionDownEnabled;
	private boolean touchAreaBindingOnActionMoveEnabled;

	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		int pointerID = pSceneTouchEvent.getPointerID();
		if (pSceneTouchEvent.isActionDown()) {
			touchAreaBindings.remove(pointerID);
		}
		Sprite boundTouchArea = touchAreaBindings.get(pointerID);
		if (boundTouchArea != null) {
			if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.getAction() == MotionEvent.ACTION_CANCEL) {
				touchAreaBindings.remove(pointerID);
			}
			return onAreaTouchEvent(boundTouchArea, pSceneTouchEvent);
		}
		List<Sprite> areas = new ArrayList<Sprite>(touchAreas);
		if (!onAreaTouchTraversalBackToFront) {
			Collections.reverse(areas);
		}
		for (Sprite area : areas) {
			if (area.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())
					&& onAreaTouchEvent(area, pSceneTouchEvent)) {
				if ((pSceneTouchEvent.isActionDown() && touchAreaBindingOnActionDownEnabled)
						|| (pSceneTouchEvent.isActionMove() && touchAreaBindingOnActionMoveEnabled)) {
					touchAreaBindings.put(pointerID, area);
				}
				return true;
			}
		}
		return false;
	}

	private boolean onAreaTouchEvent(Sprite pTouchArea, TouchEvent pSceneTouchEvent) {
		float[] local = pTouchArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		return pTouchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
	}

	public void registerTouchArea(Sprite pTouchArea) {
		touchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(Sprite pTouchArea) {
		return touchAreas.remove(pTouchArea);
	}

	public void clearTouchAreas() {
		touchAreas.clear();
	}

	public void setOnAreaTouchTraversalFrontToBack() {
		onAreaTouchTraversalBackToFront = false;
	}

	public void setOnAreaTouchTraversalBackToFront() {
		onAreaTouchTraversalBackToFront = true;
	}

	public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
		touchAreaBindingOnActionDownEnabled = pEnabled;
	}

	public void setTouchAreaBindingOnActionMoveEnabled(boolean pEnabled) {
		touchAreaBindingOnActionMoveEnabled = pEnabled;
	}

	/**
	 * The game sets no scene touch listener, so there is nothing for this to bind.
	 */
	public void setOnSceneTouchListenerBindingOnActionDownEnabled(boolean pEnabled) {
	}

	/**
	 * The game opens no child scenes, so there is none to clear.
	 */
	public void clearChildScene() {
	}

	public void setBackground(Background pBackground) {
		background = pBackground;
	}

	public Background getBackground() {
		return background;
	}
}
