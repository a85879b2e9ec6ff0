/*
 * Wraps a static, image-backed piece of terrain in the battle's physics world. A polygon body
 * takes the sprite's place and shape, and the sprite is linked to it. A particle effect puffs dust
 * where bullets strike. Construction needs game.globalMap and its physics world to exist already.
 */
package org.fenlebex.zetum;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;

public class Ground {
	Image groundImage;
	FixtureDef fixtureDef;
	Game game;
	Body groundBody;
	Particle part;
	PhysicsConnector connector;
	public Ground(Vector2[] vertices, String path, int x, int y, Game game, Screen screen) {
		fixtureDef=new FixtureDef();
		groundImage=new Image(game,path,x,y,512,512,screen,4);
		this.game=game;
		groundBody=PhysicsFactory.createPolygonBody(game.globalMap.mPhysicsWorld, groundImage.sprite, vertices, BodyDef.BodyType.StaticBody, fixtureDef);
		// The contact listener identifies terrain by this user data and calls Damage on it.
		groundBody.setUserData(this);
		connector=new PhysicsConnector(groundImage.sprite,groundBody);
		game.globalMap.mPhysicsWorld.registerPhysicsConnector(connector);
		part=new Particle(game,screen,"gfx/fx/ground.png",128,128,3,Particle.ground);
		};
	public void Damage(Vector2 position) {
		// The position comes straight from the bullet body, so it is in the units the particle
		// effect expects from the contact listener.
		part.make_cloud2(position.x,position.y);
		}
	public void Stop() {
		// Called on every game-logic tick from the physics update, so each dust cloud lasts about
		// one tick.
		part.stop_cloud();
		}
	public void destroy() {
		// The connector is unregistered before the body is destroyed, so the physics update never
		// syncs the sprite to a freed body.
		groundImage.destroy();
		game.globalMap.mPhysicsWorld.unregisterPhysicsConnector(connector);
		game.globalMap.mPhysicsWorld.destroyBody(groundBody);
		part.destroy();
		part=null;
		groundImage=null;
		groundBody=null;
		}
	public void color(float r, float g, float b) {
		groundImage.sprite.setColor(r, g, b);
		}
	};
