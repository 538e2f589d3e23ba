// Stand-in for AndEngine's AnimatedSprite: steps through the given frames by their durations; the
// sprite keeps its size whatever the frame. Without a loop count it cycles for ever; with one it
// plays the list that many times, stays on the last frame and tells its listener.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Extends Sprite directly, unlike AndEngine's AnimatedSprite, which extends TiledSprite; there is
 * no stopAnimation or isAnimationRunning.
 */
public class AnimatedSprite extends Sprite {

	public static final int LOOP_CONTINUOUS = -1;

	public interface IAnimationListener {

		void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount);

		void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex);

		void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount);

		void onAnimationFinished(AnimatedSprite pAnimatedSprite);
	}

	private long[] frameDurations;
	private int[] frames;
	private int loopCount;
	private int remainingLoopCount;
	private int frameIndex;
	private float frameMillisElapsed;
	private boolean animationRunning;
	private IAnimationListener animationListener;
	private int currentTileIndex;

	public AnimatedSprite(float pX, float pY, float pWidth, float pHeight, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public void animate(long[] pFrameDurations, int[] pFrames) {
		animate(pFrameDurations, pFrames, LOOP_CONTINUOUS, null);
	}

	public void animate(long[] pFrameDurations, int[] pFrames, int pLoopCount) {
		animate(pFrameDurations, pFrames, pLoopCount, null);
	}

	public void animate(long[] pFrameDurations, int[] pFrames, int pLoopCount, IAnimationListener pAnimationListener) {
		frameDurations = pFrameDurations;
		frames = pFrames;
		loopCount = remainingLoopCount = pLoopCount;
		frameIndex = 0;
		frameMillisElapsed = 0;
		animationRunning = true;
		animationListener = pAnimationListener;
		// The tile index lives only in this field; no texture region is switched, as nothing is
		// drawn.
		currentTileIndex = pFrames[0];
		if (animationListener != null) {
			animationListener.onAnimationStarted(this, loopCount);
		}
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (!animationRunning) {
			return;
		}
		frameMillisElapsed += pSecondsElapsed * 1000;
		while (frameMillisElapsed >= frameDurations[frameIndex]) {
			frameMillisElapsed -= frameDurations[frameIndex];
			frameIndex++;
			if (frameIndex == frames.length) {
				if (loopCount != LOOP_CONTINUOUS) {
					remainingLoopCount--;
				}
				if (animationListener != null) {
					animationListener.onAnimationLoopFinished(this, remainingLoopCount, loopCount);
				}
				if (loopCount != LOOP_CONTINUOUS && remainingLoopCount <= 0) {
					animationRunning = false;
					if (animationListener != null) {
						animationListener.onAnimationFinished(this);
					}
					return;
				}
				frameIndex = 0;
			}
			int oldTileIndex = currentTileIndex;
			currentTileIndex = frames[frameIndex];
			if (animationListener != null) {
				animationListener.onAnimationFrameChanged(this, oldTileIndex, currentTileIndex);
			}
		}
	}

	public int getCurrentTileIndex() {
		return currentTileIndex;
	}
}
