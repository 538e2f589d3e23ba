// Stand-in for AndEngine's TiledTextureRegion: frames of one texture, by index.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.Texture;

public class TiledTextureRegion implements ITiledTextureRegion {

	private final TextureRegion[] tiles;

	public TiledTextureRegion(Texture pTexture, TextureRegion... pTextureRegions) {
		tiles = pTextureRegions;
	}

	@Override
	public float getWidth() {
		// Always tile 0 here; AndEngine uses the current tile index.
		return getWidth(0);
	}

	@Override
	public float getHeight() {
		return getHeight(0);
	}

	@Override
	public float getWidth(int pTileIndex) {
		return tiles[pTileIndex].getWidth();
	}

	@Override
	public float getHeight(int pTileIndex) {
		return tiles[pTileIndex].getHeight();
	}
}
