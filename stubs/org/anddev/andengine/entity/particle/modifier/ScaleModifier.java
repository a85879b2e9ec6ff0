package org.anddev.andengine.entity.particle.modifier;

/**
 * Stand-in for AndEngine GLES1's particle ScaleModifier: a particle's scale over a span of its life.
 */
public class ScaleModifier extends BaseSingleValueSpanModifier {
	public ScaleModifier(final float pFrom, final float pTo, final float pFromTime, final float pToTime) {
		super(pFrom, pTo, pFromTime, pToTime);
	}
}
