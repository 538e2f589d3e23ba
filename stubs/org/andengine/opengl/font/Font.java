// Stand-in for AndEngine's Font: compiles the game's font loader; nothing in the game calls loadFont.
package org.andengine.opengl.font;

public class Font {

	public void load() {
	}
}
