// Stand-in for AndEngine's Music: keeps the playing state, volume and looping; no sound is played.
package org.andengine.audio.music;

public class Music {

	private boolean playing;
	private boolean looping;
	private float volume = 1;

	public void play() {
		playing = true;
	}

	public void pause() {
		playing = false;
	}

	public boolean isPlaying() {
		return playing;
	}

	public void setVolume(float volume) {
		this.volume = volume;
	}

	public float getVolume() {
		return volume;
	}

	public void setLooping(boolean looping) {
		this.looping = looping;
	}

	public boolean isLooping() {
		return looping;
	}
}
