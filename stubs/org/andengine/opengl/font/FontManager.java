// Stand-in for AndEngine's FontManager: compiles the game's font loader; nothing in the game calls loadFont.
package org.andengine.opengl.font;

public class FontManager {
}
