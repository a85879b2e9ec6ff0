package org.anddev.andengine.engine.handler.timer;

/**
 * Stand-in for AndEngine GLES1's ITimerCallback.
 */
public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
