package com.vellavo.sandwich.maker.scene;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.vellavo.sandwich.maker.Main.MainActivity;
import com.vellavo.sandwich.maker.R;
import com.vellavo.sandwich.maker.manager.SceneManager;

import java.time.Duration;

import org.andengine.entity.scene.Scene;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

/**
 * Plays the game as a player would: starts MainActivity, lets game time pass, touches the render
 * view at camera points (480 x 800) and presses the back key.
 */
class Player {

	final ActivityController<MainActivity> controller;
	final MainActivity activity;

	Player() {
		// SceneManager keeps the first engine it sees; each test starts a new game.
		ReflectionHelpers.setStaticField(SceneManager.class, "INSTANCE", null);
		// The background loading runs in line, so game time decides when the scenes exist.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	void idle(double seconds) {
		// idleFor runs every task due in that span, engine frames included, so this is game time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	Scene scene() {
		return SceneManager.getInstance().getCurrentScene();
	}

	static <T> T field(Object owner, String name) {
		return ReflectionHelpers.getField(owner, name);
	}

	void touch(int action, float x, float y) {
		View view = activity.findViewById(R.id.xmllayoutRenderSurfaceView);
		long now = SystemClock.uptimeMillis();
		// Camera points are scaled to view pixels and the engine scales them back, so tests use
		// 480 x 800 whatever the view size.
		MotionEvent event = MotionEvent.obtain(now, now, action, x * view.getWidth() / 480f, y * view.getHeight() / 800f, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
		// 0.02 s covers one 16 ms engine frame, so queued work runs before the next event.
		idle(0.02);
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Presses at the first point, moves through the others in small steps, and lifts. */
	void drag(float... points) {
		touch(MotionEvent.ACTION_DOWN, points[0], points[1]);
		// points holds x, y pairs and needs at least one pair; an odd count throws.
		for (int i = 2; i < points.length; i += 2) {
			float fromX = points[i - 2], fromY = points[i - 1];
			for (int step = 1; step <= 10; step++) {
				// Ten moves per leg: from (0, 0) to (100, 50) the first lands on (10, 5).
				touch(MotionEvent.ACTION_MOVE, fromX + (points[i] - fromX) * step / 10, fromY + (points[i + 1] - fromY) * step / 10);
			}
		}
		touch(MotionEvent.ACTION_UP, points[points.length - 2], points[points.length - 1]);
	}

	/** From the splash to the menu. */
	void toMenu() {
		// The menu is current once 3.2 s of game time have passed, as StartTest checks.
		idle(3.2);
	}

	/** From the splash through the menu's Play. */
	void toFrying() {
		toMenu();
		// (220.8, 400) is the menu's Play button.
		tap(220.8f, 400);
		idle(1.1);
	}

	void toMaking() {
		toFrying();
		fryAndNext();
	}

	/** Pours the oil, fries the meat and taps Next. */
	void fryAndNext() {
		tap(270, 305);
		// The pour ends with the meat in place 2.6 s after the tap, so 3 s is enough.
		idle(3);
		drag(240, 432, 264, 520);
		// Next shows 2.9 s after the drop.
		idle(3);
		tap(372, 550);
	}

	/** Spreads the jam, stacks the layers, makes both cuts and taps Next. */
	void toDecoration() {
		toMaking();
		drag(388.8f, 500, 194, 688);
		// The jam shows 2.5 s after the spread.
		idle(2.6);
		for (int layer = 0; layer < 5; layer++) {
			drag(364.8f, 544, 194, 688);
		}
		drag(400.8f, 552, 204, 648);
		// Gives the hand and knife time to come in before the first cut.
		idle(1.2);
		drag(213.6f, 520, 380, 580);
		// Gives the knife time to come back before the second cut.
		idle(1.2);
		drag(180, 560, 180, 660);
		tap(420, 572);
	}

	void back() {
		// Calls the key handler directly rather than dispatching a key event to a view.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}
}
