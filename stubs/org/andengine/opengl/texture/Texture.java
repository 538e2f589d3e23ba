// Stand-in for AndEngine's Texture: its size only; there is no OpenGL to upload it to.
package org.andengine.opengl.texture;

public class Texture {

	private final int width;
	private final int height;

	public Texture(int pWidth, int pHeight) {
		width = pWidth;
		height = pHeight;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
