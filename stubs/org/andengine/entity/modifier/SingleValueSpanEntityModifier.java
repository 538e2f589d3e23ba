// Stand-in for AndEngine's SingleValueSpanEntityModifier: changes one value linearly from a start to
// an end over its duration; at the end it sets the end value and tells its listener.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class SingleValueSpanEntityModifier implements IEntityModifier {

	private final float duration;
	private final float fromValue;
	private final float toValue;
	private final IEntityModifierListener listener;
	private float secondsElapsed;
	private boolean started;
	private boolean finished;

	protected SingleValueSpanEntityModifier(float pDuration, float pFromValue, float pToValue,
			IEntityModifierListener pListener) {
		duration = pDuration;
		fromValue = pFromValue;
		toValue = pToValue;
		listener = pListener;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (finished) {
			return 0;
		}
		// AndEngine also applies the start value through onSetInitialValue on the first update;
		// this stub does not.
		if (!started) {
			started = true;
			if (listener != null) {
				listener.onModifierStarted(this, pItem);
			}
		}
		// Always linear; AndEngine's span modifiers also take an easing function.
		if (pSecondsElapsed < duration - secondsElapsed) {
			secondsElapsed += pSecondsElapsed;
			onSetValue(pItem, fromValue + (toValue - fromValue) * secondsElapsed / duration);
			return pSecondsElapsed;
		}
		float used = duration - secondsElapsed;
		secondsElapsed = duration;
		finished = true;
		onSetValue(pItem, toValue);
		if (listener != null) {
			listener.onModifierFinished(this, pItem);
		}
		return used;
	}

	protected abstract void onSetValue(IEntity pItem, float pValue);

	@Override
	public boolean isFinished() {
		return finished;
	}

	@Override
	public void reset() {
		secondsElapsed = 0;
		started = false;
		finished = false;
	}
}
