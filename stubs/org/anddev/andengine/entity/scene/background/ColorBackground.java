package org.anddev.andengine.entity.scene.background;

/**
 * Stand-in for AndEngine GLES1's ColorBackground: the colour a scene is cleared to.
 */
public class ColorBackground {
	private final float mRed;
	private final float mGreen;
	private final float mBlue;

	public ColorBackground(final float pRed, final float pGreen, final float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}
}
