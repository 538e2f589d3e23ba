// Stand-in for AndEngine's FontManager: compiles the game's font loader; no job loads a font.
package org.andengine.opengl.font;

public class FontManager {
}
