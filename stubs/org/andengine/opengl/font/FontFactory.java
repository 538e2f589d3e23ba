// Stand-in for AndEngine's FontFactory: compiles the game's font loader; nothing in the game calls loadFont.
package org.andengine.opengl.font;

import android.content.res.AssetManager;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class FontFactory {

	public static Font createFromAsset(FontManager pFontManager, TextureManager pTextureManager, int pTextureWidth,
			int pTextureHeight, TextureOptions pTextureOptions, AssetManager pAssetManager, String pAssetPath,
			float pSize, boolean pAntiAlias, int pColorARGBPackedInt) {
		// Every argument is ignored here; AndEngine builds the font from the asset.
		return new Font();
	}
}
