package com.badlogic.gdx.physics.box2d;

/**
 * Stand-in for the Box2D ContactImpulse of AndEngine's Box2D extension: wraps a jbox2d
 * ContactImpulse.
 */
public class ContactImpulse {
	final org.jbox2d.callbacks.ContactImpulse impulse;

	ContactImpulse(org.jbox2d.callbacks.ContactImpulse impulse) {
		this.impulse = impulse;
	}
}
