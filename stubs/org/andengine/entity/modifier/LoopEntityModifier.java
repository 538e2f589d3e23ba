// Stand-in for AndEngine's LoopEntityModifier: repeats its part for ever.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Endless only; AndEngine's also takes a loop count and listener.
 */
public class LoopEntityModifier implements IEntityModifier {

	private final IEntityModifier modifier;

	public LoopEntityModifier(IEntityModifier pEntityModifier) {
		modifier = pEntityModifier;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		float remaining = pSecondsElapsed;
		while (remaining > 0) {
			remaining -= modifier.onUpdate(remaining, pItem);
			if (!modifier.isFinished()) {
				break;
			}
			modifier.reset();
		}
		return pSecondsElapsed;
	}

	@Override
	public boolean isFinished() {
		return false;
	}

	@Override
	public void reset() {
		modifier.reset();
	}
}
