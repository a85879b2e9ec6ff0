package org.anddev.andengine.util.modifier.ease;

/**
 * Stand-in for AndEngine GLES1's IEaseFunction: how a modifier's progress follows its time.
 * Modifiers are not run here.
 */
public interface IEaseFunction {
}
