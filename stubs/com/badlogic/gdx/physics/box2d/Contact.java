package com.badlogic.gdx.physics.box2d;

/**
 * Stand-in for the Box2D Contact of AndEngine's Box2D extension: wraps a jbox2d Contact.
 */
public class Contact {
	final org.jbox2d.dynamics.contacts.Contact contact;

	Contact(org.jbox2d.dynamics.contacts.Contact contact) {
		this.contact = contact;
	}

	public Fixture getFixtureA() {
		return new Fixture(contact.getFixtureA());
	}

	public Fixture getFixtureB() {
		return new Fixture(contact.getFixtureB());
	}
}
