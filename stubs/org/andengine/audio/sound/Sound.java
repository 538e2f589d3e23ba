// Stand-in for AndEngine's Sound: a loaded sound; no sound is played.
package org.andengine.audio.sound;

public class Sound {
}
