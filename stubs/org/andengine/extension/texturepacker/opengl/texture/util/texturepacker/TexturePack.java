// Stand-in for AndEngine's TexturePacker extension TexturePack: a texture and its library of regions.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;

/**
 * No unloadTexture here, unlike AndEngine's TexturePack.
 */
public class TexturePack {

	private final TextureManager textureManager;
	private final Texture texture;
	private final TexturePackTextureRegionLibrary textureRegionLibrary;

	public TexturePack(TextureManager pTextureManager, Texture pTexture,
			TexturePackTextureRegionLibrary pTextureRegionLibrary) {
		textureManager = pTextureManager;
		texture = pTexture;
		textureRegionLibrary = pTextureRegionLibrary;
	}

	public void loadTexture() {
		textureManager.loadTexture(texture);
	}

	public Texture getTexture() {
		return texture;
	}

	public TexturePackTextureRegionLibrary getTexturePackTextureRegionLibrary() {
		return textureRegionLibrary;
	}
}
