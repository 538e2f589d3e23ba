// Stand-in for AndEngine's TextureOptions.
package org.andengine.opengl.texture;

public enum TextureOptions {
	BILINEAR,
	BILINEAR_PREMULTIPLYALPHA
}
