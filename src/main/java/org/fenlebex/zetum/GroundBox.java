/*
 * Adds one invisible static wall to a physics world, using a rectangle only for its geometry. It
 * sets density 0, elasticity 0.5 and friction 0.5, and is never attached to any scene.
 */
package org.fenlebex.zetum;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

public class GroundBox {
    public GroundBox(PhysicsWorld mPhysicsWorld,Game game,int x, int y, int x2, int y2) {
		final Shape ground = new Rectangle(x,y, x2, y2);
		final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f);
		Body bodyGround=PhysicsFactory.createBoxBody(mPhysicsWorld, ground, BodyDef.BodyType.StaticBody, wallFixtureDef);
		// Setting itself as user data gives the contact listener a non-null value to test. A
		// GroundBox matches none of its cases, so bullets just bounce off.
		bodyGround.setUserData(this);}
}
