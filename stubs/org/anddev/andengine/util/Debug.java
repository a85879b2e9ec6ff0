package org.anddev.andengine.util;

import android.util.Log;

/**
 * Stand-in for AndEngine GLES1's Debug: logs to Android's log.
 */
public class Debug {
	public static void e(final Throwable pThrowable) {
		Log.e("AndEngine", "Exception", pThrowable);
	}
}
