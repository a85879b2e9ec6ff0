package org.anddev.andengine.entity.particle.modifier;

/**
 * Stand-in for AndEngine GLES1's ExpireModifier: the particle's lifetime. Keeps its setting.
 */
public class ExpireModifier implements IParticleModifier {
	private final float mLifeTime;

	public ExpireModifier(final float pLifeTime) {
		mLifeTime = pLifeTime;
	}
}
