// Stand-in for AndEngine's ITiledTextureRegion: a region cut into frames; its own size is the first
// frame's.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {

	float getWidth(int pTileIndex);

	float getHeight(int pTileIndex);
}
