/*
 * A reusable projectile. The constructor makes an off-screen sprite once. Each fire() replaces the
 * physics body with a new sensor circle at the given point, sets its mass from the bullet type,
 * adds a random spin and applies the launch velocity. The body's user data points back to this
 * bullet, and Archimed reads active, upper and the body on each pass. Hide() marks the bullet
 * inactive, puts its body to sleep and hides the sprite, but keeps the body for the next fire().
 */
package org.fenlebex.zetum;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.MassData;

import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

public class Bullet {
	PhysicsConnector pPhysicsConnector;
	private PhysicsWorld mPhysicsWorld;
	FixtureDef fixtureDef;
	public Body bulletBody;
	public String tp = "bullet";
	boolean hasBody = false;
	public int number;
	boolean active = false;
	public boolean upper = true;
	Screen screen;
	Game game;

	public BulletType bulletType;
	public AnimatedImage bulletImage;

	public Bullet(PhysicsWorld mPhysicsWorld_link, Game mgame,
			Screen mscreen, int mnumber) {
		fixtureDef = new FixtureDef();
		game = mgame;
		mPhysicsWorld = mPhysicsWorld_link;
		screen = mscreen;
		number = mnumber;
		fixtureDef.density = 1;
		fixtureDef.friction = 0.1f;
		fixtureDef.restitution = 0.2f;
		// As a sensor, the body reports contacts but does not collide physically.
		fixtureDef.isSensor = true;
		bulletImage = new AnimatedImage(game, "gfx/balls.png", -100, -100, 64,
				64, 4, 4, screen, 3);
	}

	public void fire(float x, float y, Vector2 power, BulletType type) {
		bulletType = type;
		// hasBody records that a body exists. The previous body and its connector are removed so they
		// do not pile up in the world.
		if (hasBody) {
			mPhysicsWorld.unregisterPhysicsConnector(pPhysicsConnector);
			mPhysicsWorld.destroyBody(bulletBody);
		}
		bulletImage.sprite.setCurrentTileIndex(type.frame);
		bulletImage.sprite.setPosition(x, y);
		bulletImage.sprite.setVisible(true);
		bulletBody = PhysicsFactory.createCircleBody(mPhysicsWorld,
						bulletImage.sprite, BodyDef.BodyType.DynamicBody, fixtureDef);
		bulletBody.setBullet(true);
		bulletBody.applyAngularImpulse((float) Math.random());
		bulletBody.setUserData(this);
		pPhysicsConnector = new PhysicsConnector(bulletImage.sprite, bulletBody);
		mPhysicsWorld.registerPhysicsConnector(pPhysicsConnector);
		hasBody = true;
		active = true;
		// Mass is set after the body is created, so it overrides the mass that density 1 produced.
		MassData massData = bulletBody.getMassData();
		massData.mass = type.mass;
		bulletBody.setMassData(massData);
		bulletBody.setLinearVelocity(power);
	}

	public void Hide() {
		active = false;
		bulletBody.setAwake(false);
		bulletImage.sprite.setVisible(false);
	}

}
