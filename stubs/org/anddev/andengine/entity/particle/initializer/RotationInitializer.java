package org.anddev.andengine.entity.particle.initializer;

/**
 * Stand-in for AndEngine GLES1's RotationInitializer: keeps its settings.
 */
public class RotationInitializer implements IParticleInitializer {
	private final float mMinRotation;
	private final float mMaxRotation;

	public RotationInitializer(final float pMinRotation, final float pMaxRotation) {
		mMinRotation = pMinRotation;
		mMaxRotation = pMaxRotation;
	}
}
