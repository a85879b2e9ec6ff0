package org.anddev.andengine.util.modifier.ease;

/**
 * Stand-in for AndEngine GLES1's EaseLinear: progress in step with time.
 */
public class EaseLinear implements IEaseFunction {
	private static final EaseLinear INSTANCE = new EaseLinear();

	public static EaseLinear getInstance() {
		return INSTANCE;
	}
}
