// Stand-in for AndEngine's EngineOptions: a plain holder of the engine's settings.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

/**
 * No getters for fullscreen, orientation, policy or wake lock, unlike AndEngine.
 */
public class EngineOptions {

	private final boolean fullscreen;
	private final ScreenOrientation screenOrientation;
	private final RatioResolutionPolicy resolutionPolicy;
	private final Camera camera;
	private final AudioOptions audioOptions = new AudioOptions();
	private final RenderOptions renderOptions = new RenderOptions();
	private WakeLockOptions wakeLockOptions;

	/**
	 * AndEngine takes any IResolutionPolicy here.
	 */
	public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation,
			RatioResolutionPolicy pResolutionPolicy, Camera pCamera) {
		fullscreen = pFullscreen;
		screenOrientation = pScreenOrientation;
		resolutionPolicy = pResolutionPolicy;
		camera = pCamera;
	}

	public Camera getCamera() {
		return camera;
	}

	public AudioOptions getAudioOptions() {
		return audioOptions;
	}

	public RenderOptions getRenderOptions() {
		return renderOptions;
	}

	public EngineOptions setWakeLockOptions(WakeLockOptions pWakeLockOptions) {
		wakeLockOptions = pWakeLockOptions;
		return this;
	}
}
