package org.anddev.andengine.entity.particle.modifier;

/**
 * Stand-in for AndEngine GLES1's IParticleModifier: changes a particle over its life. No particles
 * are made here, so modifiers only keep their settings.
 */
public interface IParticleModifier {
}
