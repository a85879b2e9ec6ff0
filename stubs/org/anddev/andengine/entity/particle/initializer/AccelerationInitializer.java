/*
 * Only stores values; AndEngine's initializer sets each particle's acceleration.
 */
package org.anddev.andengine.entity.particle.initializer;

/**
 * Stand-in for AndEngine GLES1's AccelerationInitializer: keeps its settings.
 */
public class AccelerationInitializer implements IParticleInitializer {
	private final float mAccelerationX;
	private final float mAccelerationY;

	public AccelerationInitializer(final float pAccelerationX, final float pAccelerationY) {
		mAccelerationX = pAccelerationX;
		mAccelerationY = pAccelerationY;
	}
}
