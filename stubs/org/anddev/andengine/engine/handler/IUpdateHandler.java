package org.anddev.andengine.engine.handler;

/**
 * Stand-in for AndEngine GLES1's IUpdateHandler: called on every engine tick with the seconds
 * since the last one.
 */
public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
