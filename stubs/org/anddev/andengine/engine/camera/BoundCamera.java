/*
 * Bounds stay fixed and always on in this stub, unlike AndEngine's BoundCamera, which has
 * setBounds and setBoundsEnabled.
 */
package org.anddev.andengine.engine.camera;

/**
 * Stand-in for AndEngine GLES1's BoundCamera: a camera whose view is kept inside its bounds.
 */
public class BoundCamera extends Camera {
	private final float mBoundsMinX;
	private final float mBoundsMaxX;
	private final float mBoundsMinY;
	private final float mBoundsMaxY;

	public BoundCamera(final float pX, final float pY, final float pWidth, final float pHeight,
			final float pBoundMinX, final float pBoundMaxX, final float pBoundMinY, final float pBoundMaxY) {
		super(pX, pY, pWidth, pHeight);
		mBoundsMinX = pBoundMinX;
		mBoundsMaxX = pBoundMaxX;
		mBoundsMinY = pBoundMinY;
		mBoundsMaxY = pBoundMaxY;
	}

	@Override
	public void setCenter(final float pCenterX, final float pCenterY) {
		super.setCenter(bound(pCenterX, getWidth(), mBoundsMinX, mBoundsMaxX),
				bound(pCenterY, getHeight(), mBoundsMinY, mBoundsMaxY));
	}

	private static float bound(final float pCenter, final float pSize, final float pMin, final float pMax) {
		if (pSize >= pMax - pMin) {
			return (pMin + pMax) * 0.5f;
		}
		return Math.max(pMin + pSize * 0.5f, Math.min(pMax - pSize * 0.5f, pCenter));
	}
}
