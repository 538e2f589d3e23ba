// Stand-in for AndEngine's TexturePacker extension region library: the pack's regions by id.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.util.SparseArray;

public class TexturePackTextureRegionLibrary {

	private final SparseArray<TexturePackerTextureRegion> regionsById = new SparseArray<TexturePackerTextureRegion>();

	public void put(TexturePackerTextureRegion pTextureRegion) {
		regionsById.put(pTextureRegion.getId(), pTextureRegion);
	}

	public TexturePackerTextureRegion get(int pId) {
		return regionsById.get(pId);
	}
}
