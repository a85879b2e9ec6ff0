package com.badlogic.gdx.physics.box2d;

/**
 * Stand-in for the Box2D Fixture of AndEngine's Box2D extension: wraps a jbox2d Fixture.
 */
public class Fixture {
	final org.jbox2d.dynamics.Fixture fixture;

	Fixture(org.jbox2d.dynamics.Fixture fixture) {
		this.fixture = fixture;
	}

	public Body getBody() {
		return (Body) fixture.getBody().getUserData();
	}
}
