// Stand-in for AndEngine GLES1's RunnableHandler: runs the runnables posted since the last update.
package org.anddev.andengine.engine.handler.runnable;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class RunnableHandler implements IUpdateHandler {
	private final ArrayList<Runnable> mRunnables = new ArrayList<Runnable>();

	public synchronized void postRunnable(final Runnable pRunnable) {
		mRunnables.add(pRunnable);
	}

	@Override
	public synchronized void onUpdate(final float pSecondsElapsed) {
		final int count = mRunnables.size();
		for (int i = 0; i < count; i++) {
			mRunnables.get(i).run();
		}
		mRunnables.subList(0, count).clear();
	}

	@Override
	public synchronized void reset() {
		mRunnables.clear();
	}
}
