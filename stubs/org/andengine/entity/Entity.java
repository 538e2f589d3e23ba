// Stand-in for AndEngine's Entity: the entity tree with its update handlers and modifiers; no
// drawing. x,y is the top-left corner in the parent; scale turns about the entity's centre.
package org.andengine.entity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.UpdateHandlerList;
import org.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {

	private final float initialX;
	private final float initialY;
	private float x;
	private float y;
	private final float width;
	private final float height;
	private float scaleX = 1;
	private float scaleY = 1;
	private float rotation;
	private boolean visible = true;
	private boolean ignoreUpdate;
	private Entity parent;
	private final List<Entity> children = new CopyOnWriteArrayList<Entity>();
	private final List<IEntityModifier> entityModifiers = new CopyOnWriteArrayList<IEntityModifier>();
	private final UpdateHandlerList updateHandlers = new UpdateHandlerList();

	public Entity() {
		this(0, 0, 0, 0);
	}

	public Entity(float pX, float pY, float pWidth, float pHeight) {
		initialX = x = pX;
		initialY = y = pY;
		width = pWidth;
		height = pHeight;
	}

	/**
	 * Runs the update handlers, the entity modifiers, the entity's own update, then the children.
	 */
	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (ignoreUpdate) {
			return;
		}
		updateHandlers.onUpdate(pSecondsElapsed);
		for (IEntityModifier modifier : entityModifiers) {
			if (entityModifiers.contains(modifier)) {
				modifier.onUpdate(pSecondsElapsed, this);
				if (modifier.isFinished()) {
					entityModifiers.remove(modifier);
				}
			}
		}
		onManagedUpdate(pSecondsElapsed);
		for (Entity child : children) {
			if (child.parent == this) {
				child.onUpdate(pSecondsElapsed);
			}
		}
	}

	protected void onManagedUpdate(float pSecondsElapsed) {
	}

	/**
	 * Puts position, scale, rotation and visibility back to their first values, lets the entity
	 * update again, and resets the children.
	 */
	@Override
	public void reset() {
		x = initialX;
		y = initialY;
		scaleX = scaleY = 1;
		rotation = 0;
		visible = true;
		ignoreUpdate = false;
		// Entity modifiers keep their progress here, unlike AndEngine, whose reset also resets the
		// entity's modifiers.
		for (Entity child : children) {
			child.reset();
		}
	}

	public void attachChild(Entity pEntity) {
		// An entity that already has a parent is taken here without a check, unlike AndEngine,
		// which throws IllegalStateException.
		pEntity.parent = this;
		children.add(pEntity);
	}

	public boolean detachSelf() {
		return parent != null && parent.detachChild(this);
	}

	public boolean detachChild(Entity pEntity) {
		pEntity.parent = null;
		return children.remove(pEntity);
	}

	public void detachChildren() {
		for (Entity child : children) {
			child.parent = null;
		}
		children.clear();
	}

	public boolean hasParent() {
		return parent != null;
	}

	public Entity getParent() {
		return parent;
	}

	/**
	 * A point in this entity's own frame, seen in the scene: through its and every parent's
	 * position and scale. Rotation is left out.
	 */
	public float[] convertLocalToSceneCoordinates(float pX, float pY) {
		float sceneX = x + width / 2 + (pX - width / 2) * scaleX;
		float sceneY = y + height / 2 + (pY - height / 2) * scaleY;
		return parent == null ? new float[] { sceneX, sceneY } : parent.convertLocalToSceneCoordinates(sceneX, sceneY);
	}

	public float[] convertSceneToLocalCoordinates(float pX, float pY) {
		float[] inParent = parent == null ? new float[] { pX, pY } : parent.convertSceneToLocalCoordinates(pX, pY);
		return new float[] { (inParent[0] - x - width / 2) / scaleX + width / 2,
				(inParent[1] - y - height / 2) / scaleY + height / 2 };
	}

	public void setPosition(float pX, float pY) {
		x = pX;
		y = pY;
	}

	@Override
	public void setX(float pX) {
		x = pX;
	}

	@Override
	public void setY(float pY) {
		y = pY;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	@Override
	public void setScale(float pScale) {
		scaleX = scaleY = pScale;
	}

	public float getScaleX() {
		return scaleX;
	}

	@Override
	public void setRotation(float pRotation) {
		rotation = pRotation;
	}

	public float getRotation() {
		return rotation;
	}

	public void setVisible(boolean pVisible) {
		visible = pVisible;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setIgnoreUpdate(boolean pIgnoreUpdate) {
		ignoreUpdate = pIgnoreUpdate;
	}

	/**
	 * Nothing is drawn, so there is nothing to cull.
	 */
	public void setCullingEnabled(boolean pCullingEnabled) {
	}

	public void registerEntityModifier(IEntityModifier pEntityModifier) {
		entityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		entityModifiers.clear();
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		updateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(IUpdateHandler pUpdateHandler) {
		updateHandlers.remove(pUpdateHandler);
	}

	public void clearUpdateHandlers() {
		updateHandlers.clear();
	}
}
