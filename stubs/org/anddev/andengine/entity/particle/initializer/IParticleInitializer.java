package org.anddev.andengine.entity.particle.initializer;

/**
 * Stand-in for AndEngine GLES1's IParticleInitializer: sets up a new particle. No particles are
 * made here, so initializers only keep their settings.
 */
public interface IParticleInitializer {
}
