// Stand-in for AndEngine's RatioResolutionPolicy: a plain holder; there is no render surface to size.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {

	private final float ratio;

	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
		ratio = pWidthRatio / pHeightRatio;
	}
}
