package com.badlogic.gdx.physics.box2d;

/**
 * Stand-in for the Box2D Manifold of AndEngine's Box2D extension: wraps a jbox2d Manifold.
 */
public class Manifold {
	final org.jbox2d.collision.Manifold manifold;

	Manifold(org.jbox2d.collision.Manifold manifold) {
		this.manifold = manifold;
	}
}
