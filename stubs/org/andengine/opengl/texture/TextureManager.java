// Stand-in for AndEngine's TextureManager: keeps the set of loaded textures.
package org.andengine.opengl.texture;

import java.util.HashSet;
import java.util.Set;

public class TextureManager {

	private final Set<Texture> texturesLoaded = new HashSet<Texture>();

	public boolean loadTexture(Texture pTexture) {
		return texturesLoaded.add(pTexture);
	}
}
