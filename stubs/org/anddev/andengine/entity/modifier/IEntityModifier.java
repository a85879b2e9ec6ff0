package org.anddev.andengine.entity.modifier;

/**
 * Stand-in for AndEngine GLES1's IEntityModifier: a change that an entity keeps. Nothing is
 * animated here.
 */
public interface IEntityModifier {
	interface IEntityModifierListener {
	}
}
