// Stand-in for AndEngine's SequenceEntityModifier: runs its parts one after another; time left over
// when one finishes goes to the next.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier implements IEntityModifier {

	private final IEntityModifier[] modifiers;
	private int current;

	public SequenceEntityModifier(IEntityModifier... pEntityModifiers) {
		modifiers = pEntityModifiers;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		float remaining = pSecondsElapsed;
		while (current < modifiers.length && remaining > 0) {
			remaining -= modifiers[current].onUpdate(remaining, pItem);
			if (!modifiers[current].isFinished()) {
				break;
			}
			current++;
		}
		return pSecondsElapsed - remaining;
	}

	@Override
	public boolean isFinished() {
		return current == modifiers.length;
	}

	@Override
	public void reset() {
		current = 0;
		for (IEntityModifier modifier : modifiers) {
			modifier.reset();
		}
	}
}
