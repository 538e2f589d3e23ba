// Stand-in for AndEngine's ParallelEntityModifier: runs its parts together until all have finished.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * No listener constructor, unlike AndEngine's ParallelEntityModifier.
 */
public class ParallelEntityModifier implements IEntityModifier {

	private final IEntityModifier[] modifiers;

	public ParallelEntityModifier(IEntityModifier... pEntityModifiers) {
		modifiers = pEntityModifiers;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		float used = 0;
		for (IEntityModifier modifier : modifiers) {
			used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pItem));
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		for (IEntityModifier modifier : modifiers) {
			if (!modifier.isFinished()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void reset() {
		for (IEntityModifier modifier : modifiers) {
			modifier.reset();
		}
	}
}
