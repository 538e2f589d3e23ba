// Stand-in for AndEngine's Engine: no OpenGL and no drawing. While started it runs a frame every
// 1/60 s on the main looper: the queued update-thread runnables, its update handlers, the current
// scene, then the camera's HUD. Touches on the render view reach the HUD first, then the scene.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.UpdateHandlerList;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener {

	/**
	 * 1000 / 60 is 16 in integer division, so this stub posts a frame to the main looper every 16
	 * ms. AndEngine's Engine instead updates on its own update thread.
	 */
	private static final long FRAME_MILLIS = 1000 / 60;

	private final Camera camera;
	private final TextureManager textureManager = new TextureManager();
	private final FontManager fontManager = new FontManager();
	private final MusicManager musicManager = new MusicManager();
	private final SoundManager soundManager = new SoundManager();
	private final VertexBufferObjectManager vertexBufferObjectManager = new VertexBufferObjectManager();
	private final UpdateHandlerList updateHandlers = new UpdateHandlerList();
	private final Queue<Runnable> updateThreadRunnables = new ConcurrentLinkedQueue<Runnable>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private Scene scene;
	private boolean running;
	private long lastFrameMillis;

	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			// Elapsed time comes from SystemClock uptime. Under Robolectric's paused looper this
			// clock moves only when a test idles the looper, so game time is set by those idle
			// calls.
			long now = SystemClock.uptimeMillis();
			onUpdate((now - lastFrameMillis) / 1000f);
			lastFrameMillis = now;
			if (running) {
				handler.postDelayed(this, FRAME_MILLIS);
			}
		}
	};

	public Engine(EngineOptions pEngineOptions) {
		camera = pEngineOptions.getCamera();
	}

	public void start() {
		if (!running) {
			running = true;
			lastFrameMillis = SystemClock.uptimeMillis();
			handler.postDelayed(frame, FRAME_MILLIS);
		}
	}

	public void stop() {
		running = false;
		handler.removeCallbacks(frame);
	}

	private void onUpdate(float pSecondsElapsed) {
		Runnable runnable;
		while ((runnable = updateThreadRunnables.poll()) != null) {
			runnable.run();
		}
		updateHandlers.onUpdate(pSecondsElapsed);
		if (scene != null) {
			scene.onUpdate(pSecondsElapsed);
		}
		if (camera.getHUD() != null) {
			camera.getHUD().onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * Maps the view's point onto the camera (x * camera width / view width, likewise y).
	 */
	@Override
	public boolean onTouch(View pView, MotionEvent pEvent) {
		int index = pEvent.getActionIndex();
		TouchEvent touchEvent = new TouchEvent(pEvent.getActionMasked(), pEvent.getPointerId(index),
				pEvent.getX(index) * camera.getWidth() / pView.getWidth(),
				pEvent.getY(index) * camera.getHeight() / pView.getHeight());
		if (camera.getHUD() != null && camera.getHUD().onSceneTouchEvent(touchEvent)) {
			return true;
		}
		if (scene != null) {
			scene.onSceneTouchEvent(touchEvent);
		}
		return true;
	}

	public void runOnUpdateThread(Runnable pRunnable) {
		updateThreadRunnables.add(pRunnable);
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		updateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
		updateHandlers.remove(pUpdateHandler);
	}

	public void setScene(Scene pScene) {
		scene = pScene;
	}

	public Scene getScene() {
		return scene;
	}

	public Camera getCamera() {
		return camera;
	}

	public TextureManager getTextureManager() {
		return textureManager;
	}

	public FontManager getFontManager() {
		return fontManager;
	}

	public MusicManager getMusicManager() {
		return musicManager;
	}

	public SoundManager getSoundManager() {
		return soundManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return vertexBufferObjectManager;
	}
}
