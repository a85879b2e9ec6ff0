package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

/**
 * Stand-in for the FixedStepPhysicsWorld of AndEngine's Box2D extension; the game supplies its own
 * fixed-step onUpdate.
 */
public class FixedStepPhysicsWorld extends PhysicsWorld {
	public FixedStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep, final int pVelocityIterations, final int pPositionIterations) {
		super(pGravity, pAllowSleep, pVelocityIterations, pPositionIterations);
	}
}
