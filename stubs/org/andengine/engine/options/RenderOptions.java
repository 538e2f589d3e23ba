// Stand-in for AndEngine's RenderOptions: a plain holder; there is no renderer.
package org.andengine.engine.options;

public class RenderOptions {

	private boolean dithering;

	public RenderOptions setDithering(boolean pDithering) {
		dithering = pDithering;
		return this;
	}
}
