// Stand-in for AndEngine's Sprite: an entity of a texture region's size that can be a touch area
// and collide; nothing is drawn. Its box on screen goes through its and every parent's position and
// scale; a box of zero size takes no touch and collides as a point.
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity {

	public Sprite(float pX, float pY, float pWidth, float pHeight, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight);
	}

	public Sprite(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion, pVertexBufferObjectManager);
	}

	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}

	/**
	 * Left, top, right and bottom of the sprite on screen.
	 */
	private float[] getSceneBox() {
		// Rotation plays no part in this box, unlike AndEngine, where contains follows a rotated
		// sprite's corners.
		float[] topLeft = convertLocalToSceneCoordinates(0, 0);
		float[] bottomRight = convertLocalToSceneCoordinates(getWidth(), getHeight());
		return new float[] { topLeft[0], topLeft[1], bottomRight[0], bottomRight[1] };
	}

	public boolean contains(float pX, float pY) {
		float[] box = getSceneBox();
		return box[2] > box[0] && box[3] > box[1]
				&& pX >= box[0] && pX <= box[2] && pY >= box[1] && pY <= box[3];
	}

	public boolean collidesWith(Sprite pOtherSprite) {
		float[] box = getSceneBox();
		float[] other = pOtherSprite.getSceneBox();
		return box[0] <= other[2] && other[0] <= box[2] && box[1] <= other[3] && other[1] <= box[3];
	}
}
