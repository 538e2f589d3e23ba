// Stand-in for AndEngine's UpdateHandlerList: handlers may be added from any thread and removed
// from inside a callback; one removed during a frame is not updated again.
package org.andengine.engine.handler;

import java.util.concurrent.CopyOnWriteArrayList;

public class UpdateHandlerList extends CopyOnWriteArrayList<IUpdateHandler> implements IUpdateHandler {

	@Override
	public void onUpdate(float pSecondsElapsed) {
		for (IUpdateHandler handler : this) {
			if (contains(handler)) {
				handler.onUpdate(pSecondsElapsed);
			}
		}
	}

	@Override
	public void reset() {
		for (IUpdateHandler handler : this) {
			handler.reset();
		}
	}
}
