package org.fenlebex.zetum;

import java.util.ArrayList;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.opengl.buffer.BufferObjectManager;

/**
 * The aim that the player draws on the battle screen. Each touch point is shown as a small square
 * on layer 5; lifting the finger fires the player's ship at the stroke's highest point.
 */
public class Track {
	static final int layer = 5;
	Game game;
	Screen screen;
	ArrayList<Rectangle> points = new ArrayList<Rectangle>();
	float top_x;
	float top_y;

	public Track(Game mgame, Screen mscreen) {
		game = mgame;
		screen = mscreen;
	}

	public void do_paint(float x, float y) {
		Rectangle point = new Rectangle(x - 4, y - 4, 8, 8);
		screen.scene.getChild(layer).attachChild(point);
		// A larger y is lower, so the highest point has the smallest y.
		if (points.isEmpty() || y < top_y) {
			top_x = x;
			top_y = y;
		}
		points.add(point);
	}

	public void end_paint() {
		if (!points.isEmpty())
			game.globalMap.myShip.fire(top_x, top_y);
		destroy();
	}

	public void destroy() {
		for (Rectangle point : points) {
			BufferObjectManager.getActiveInstance().unloadBufferObject(point.getVertexBuffer());
			point.detachSelf();
		}
		points.clear();
	}
}
