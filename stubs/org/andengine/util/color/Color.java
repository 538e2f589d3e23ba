// Stand-in for AndEngine's Color: an opaque colour with components from 0 to 1.
package org.andengine.util.color;

public class Color {

	public static final Color RED = new Color(1, 0, 0);
	public static final Color BLACK = new Color(0, 0, 0);
	public static final int BLACK_ARGB_PACKED_INT = BLACK.getARGBPackedInt();

	private final float red;
	private final float green;
	private final float blue;

	/**
	 * Has no alpha, unlike AndEngine's Color, so packing is always opaque.
	 */
	public Color(float pRed, float pGreen, float pBlue) {
		red = pRed;
		green = pGreen;
		blue = pBlue;
	}

	public int getARGBPackedInt() {
		return 0xFF000000 | Math.round(red * 255) << 16 | Math.round(green * 255) << 8 | Math.round(blue * 255);
	}
}
