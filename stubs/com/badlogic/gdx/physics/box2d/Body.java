package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import org.jbox2d.common.Vec2;

/**
 * Stand-in for the Box2D Body of AndEngine's Box2D extension: hands its work to a jbox2d Body.
 */
public class Body {
	final org.jbox2d.dynamics.Body body;
	private Object userData;

	Body(org.jbox2d.dynamics.Body body) {
		this.body = body;
		body.setUserData(this);
	}

	private static Vector2 gdx(Vec2 v) {
		return new Vector2(v.x, v.y);
	}

	private static Vec2 jbox(Vector2 v) {
		return new Vec2(v.x, v.y);
	}

	public Fixture createFixture(FixtureDef def) {
		org.jbox2d.dynamics.FixtureDef fixtureDef = new org.jbox2d.dynamics.FixtureDef();
		fixtureDef.shape = def.shape;
		fixtureDef.density = def.density;
		fixtureDef.friction = def.friction;
		fixtureDef.restitution = def.restitution;
		fixtureDef.isSensor = def.isSensor;
		return new Fixture(body.createFixture(fixtureDef));
	}

	/**
	 * Each getter here builds a new Vector2 or MassData on every call, while libgdx's Body refills
	 * and returns one object it keeps per body, so a caller may hold these results across calls.
	 */
	public Vector2 getWorldCenter() {
		return gdx(body.getWorldCenter());
	}

	public Vector2 getPosition() {
		return gdx(body.getPosition());
	}

	public Vector2 getLinearVelocity() {
		return gdx(body.getLinearVelocity());
	}

	public void setLinearVelocity(Vector2 v) {
		body.setLinearVelocity(jbox(v));
	}

	public void applyForce(Vector2 force, Vector2 point) {
		body.applyForce(jbox(force), jbox(point));
	}

	public void applyAngularImpulse(float impulse) {
		body.applyAngularImpulse(impulse);
	}

	public void setLinearDamping(float linearDamping) {
		body.setLinearDamping(linearDamping);
	}

	public void setAngularVelocity(float omega) {
		body.setAngularVelocity(omega);
	}

	public float getAngle() {
		return body.getAngle();
	}

	public void setAwake(boolean flag) {
		body.setAwake(flag);
	}

	public void setBullet(boolean flag) {
		body.setBullet(flag);
	}

	public MassData getMassData() {
		org.jbox2d.collision.shapes.MassData data = new org.jbox2d.collision.shapes.MassData();
		body.getMassData(data);
		MassData massData = new MassData();
		massData.mass = data.mass;
		massData.center.set(data.center.x, data.center.y);
		massData.I = data.I;
		return massData;
	}

	public void setMassData(MassData massData) {
		org.jbox2d.collision.shapes.MassData data = new org.jbox2d.collision.shapes.MassData();
		data.mass = massData.mass;
		data.center.set(massData.center.x, massData.center.y);
		data.I = massData.I;
		body.setMassData(data);
	}

	public void setUserData(Object userData) {
		this.userData = userData;
	}

	public Object getUserData() {
		return userData;
	}
}
