package org.anddev.andengine.entity.particle.modifier;

/**
 * Stand-in for AndEngine GLES1's BaseSingleValueSpanModifier: one value going from pFrom to pTo
 * between two times of a particle's life. Keeps its settings.
 */
public abstract class BaseSingleValueSpanModifier implements IParticleModifier {
	private final float mFrom;
	private final float mTo;
	private final float mFromTime;
	private final float mToTime;

	public BaseSingleValueSpanModifier(final float pFrom, final float pTo, final float pFromTime, final float pToTime) {
		mFrom = pFrom;
		mTo = pTo;
		mFromTime = pFromTime;
		mToTime = pToTime;
	}
}
