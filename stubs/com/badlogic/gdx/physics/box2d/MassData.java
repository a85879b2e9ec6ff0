package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

/**
 * Stand-in for the Box2D MassData of AndEngine's Box2D extension: a copy of a jbox2d body's mass
 * data.
 */
public class MassData {
	public float mass;
	public final Vector2 center = new Vector2();
	public float I;
}
