// Stand-in for AndEngine's TimerHandler: calls its callback once when its time has passed.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {

	private final float timerSeconds;
	private final ITimerCallback callback;
	private float secondsElapsed;
	private boolean timerCallbackTriggered;

	public TimerHandler(float pTimerSeconds, ITimerCallback pTimerCallback) {
		timerSeconds = pTimerSeconds;
		callback = pTimerCallback;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (!timerCallbackTriggered) {
			secondsElapsed += pSecondsElapsed;
			if (secondsElapsed >= timerSeconds) {
				timerCallbackTriggered = true;
				callback.onTimePassed(this);
			}
		}
	}

	@Override
	public void reset() {
		secondsElapsed = 0;
		timerCallbackTriggered = false;
	}
}
