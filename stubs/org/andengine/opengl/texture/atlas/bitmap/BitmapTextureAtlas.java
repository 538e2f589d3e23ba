// Stand-in for AndEngine's BitmapTextureAtlas: a texture of a given size that regions are cut from.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas extends Texture {

	/**
	 * The manager and options are ignored here; AndEngine's atlas keeps both for loading and
	 * filtering.
	 */
	public BitmapTextureAtlas(TextureManager pTextureManager, int pWidth, int pHeight, TextureOptions pTextureOptions) {
		super(pWidth, pHeight);
	}
}
