// Stand-in for AndEngine's MusicManager: holds the master volume.
package org.andengine.audio.music;

public class MusicManager {

	private float masterVolume = 1;

	public void setMasterVolume(float volume) {
		masterVolume = volume;
	}

	public float getMasterVolume() {
		return masterVolume;
	}
}
