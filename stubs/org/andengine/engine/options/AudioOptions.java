// Stand-in for AndEngine's AudioOptions: a plain holder.
package org.andengine.engine.options;

/**
 * No getters, unlike AndEngine's needsMusic and needsSound.
 */
public class AudioOptions {

	private boolean needsMusic;
	private boolean needsSound;

	public AudioOptions setNeedsMusic(boolean pNeedsMusic) {
		needsMusic = pNeedsMusic;
		return this;
	}

	public AudioOptions setNeedsSound(boolean pNeedsSound) {
		needsSound = pNeedsSound;
		return this;
	}
}
