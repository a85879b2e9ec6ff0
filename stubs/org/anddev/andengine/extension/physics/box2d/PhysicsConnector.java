/*
 * Always sets both position and rotation, unlike AndEngine's connector, whose constructor can turn
 * either off.
 */
package org.anddev.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.shape.Shape;

/**
 * Stand-in for the PhysicsConnector of AndEngine's Box2D extension: keeps a shape on its body.
 */
public class PhysicsConnector implements IUpdateHandler {
	final Shape mShape;
	final Body mBody;

	public PhysicsConnector(final Shape pShape, final Body pBody) {
		mShape = pShape;
		mBody = pBody;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		final Vector2 position = mBody.getPosition();
		mShape.setPosition(position.x * PhysicsWorld.PIXEL_TO_METER_RATIO - mShape.getBaseWidth() * 0.5f, position.y * PhysicsWorld.PIXEL_TO_METER_RATIO - mShape.getBaseHeight() * 0.5f);
		mShape.setRotation(mBody.getAngle() * MathUtils.radDeg);
	}

	@Override
	public void reset() {
	}
}
