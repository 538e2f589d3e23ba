// Stand-in for AndEngine's SoundManager: holds the master volume.
package org.andengine.audio.sound;

public class SoundManager {

	private float masterVolume = 1;

	public void setMasterVolume(float volume) {
		masterVolume = volume;
	}
}
