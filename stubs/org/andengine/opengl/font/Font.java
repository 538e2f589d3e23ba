// Stand-in for AndEngine's Font: compiles the game's font loader; no job loads a font.
package org.andengine.opengl.font;

public class Font {

	public void load() {
	}
}
