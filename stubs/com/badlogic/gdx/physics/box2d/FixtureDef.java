package com.badlogic.gdx.physics.box2d;

import org.jbox2d.collision.shapes.Shape;

/**
 * Stand-in for the Box2D FixtureDef of AndEngine's Box2D extension: what Body.createFixture passes
 * on to jbox2d.
 */
public class FixtureDef {
	public Shape shape;
	public float friction = 0.2f;
	public float restitution;
	public float density;
	public boolean isSensor;
}
