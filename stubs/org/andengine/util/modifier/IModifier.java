// Stand-in for AndEngine's IModifier: a change over time applied to an item.
package org.andengine.util.modifier;

public interface IModifier<T> {

	/**
	 * Returns the seconds it used, less than given when it finished within them.
	 */
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	void reset();
}
