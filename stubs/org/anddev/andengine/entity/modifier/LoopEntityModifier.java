package org.anddev.andengine.entity.modifier;

/**
 * Stand-in for AndEngine GLES1's LoopEntityModifier: repeats its modifier. Keeps it.
 */
public class LoopEntityModifier implements IEntityModifier {
	private final IEntityModifier mEntityModifier;

	public LoopEntityModifier(final IEntityModifier pEntityModifier) {
		mEntityModifier = pEntityModifier;
	}
}
