package org.anddev.andengine.entity.particle.modifier;

/**
 * Stand-in for AndEngine GLES1's particle AlphaModifier: a particle's alpha over a span of its life.
 */
public class AlphaModifier extends BaseSingleValueSpanModifier {
	public AlphaModifier(final float pFrom, final float pTo, final float pFromTime, final float pToTime) {
		super(pFrom, pTo, pFromTime, pToTime);
	}
}
