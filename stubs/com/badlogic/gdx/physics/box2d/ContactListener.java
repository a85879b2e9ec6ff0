package com.badlogic.gdx.physics.box2d;

/**
 * Stand-in for the Box2D ContactListener of AndEngine's Box2D extension: called from jbox2d's
 * contact callbacks.
 */
public interface ContactListener {
	void beginContact(Contact contact);

	void endContact(Contact contact);

	void preSolve(Contact contact, Manifold oldManifold);

	void postSolve(Contact contact, ContactImpulse impulse);
}
