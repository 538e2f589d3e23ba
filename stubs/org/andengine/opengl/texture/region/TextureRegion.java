// Stand-in for AndEngine's TextureRegion: a rectangle of a texture; only its size is kept, as nothing
// is drawn.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.Texture;

public class TextureRegion implements ITextureRegion {

	private final float width;
	private final float height;

	/**
	 * Texture and position are dropped here; AndEngine's region keeps them for its texture
	 * coordinates.
	 */
	public TextureRegion(Texture pTexture, float pTextureX, float pTextureY, float pWidth, float pHeight) {
		width = pWidth;
		height = pHeight;
	}

	@Override
	public float getWidth() {
		return width;
	}

	@Override
	public float getHeight() {
		return height;
	}
}
