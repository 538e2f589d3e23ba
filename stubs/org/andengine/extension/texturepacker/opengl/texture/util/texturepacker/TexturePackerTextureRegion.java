// Stand-in for AndEngine's TexturePacker extension region: a texture region with its id in the pack.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.region.TextureRegion;

public class TexturePackerTextureRegion extends TextureRegion {

	private final int id;

	public TexturePackerTextureRegion(Texture pTexture, int pId, int pX, int pY, int pWidth, int pHeight) {
		super(pTexture, pX, pY, pWidth, pHeight);
		id = pId;
	}

	public int getId() {
		return id;
	}
}
