package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.util.modifier.ease.IEaseFunction;

/**
 * Stand-in for AndEngine GLES1's PathModifier: moves an entity along a path in a duration. Keeps
 * its settings.
 */
public class PathModifier implements IEntityModifier {
	public interface IPathModifierListener {
	}

	public static class Path {
		private final float[] mCoordinatesX;
		private final float[] mCoordinatesY;
		private int mIndex;

		public Path(final int pLength) {
			mCoordinatesX = new float[pLength];
			mCoordinatesY = new float[pLength];
		}

		public Path to(final float pX, final float pY) {
			mCoordinatesX[mIndex] = pX;
			mCoordinatesY[mIndex] = pY;
			mIndex++;
			return this;
		}
	}

	private final float mDuration;
	private final Path mPath;
	private final IEaseFunction mEaseFunction;

	/**
	 * Both listeners are dropped and never called, while AndEngine calls them as the path starts,
	 * passes waypoints and ends.
	 */
	public PathModifier(final float pDuration, final Path pPath, final IEntityModifierListener pEntityModifierListener,
			final IPathModifierListener pPathModifierListener, final IEaseFunction pEaseFunction) {
		mDuration = pDuration;
		mPath = pPath;
		mEaseFunction = pEaseFunction;
	}
}
