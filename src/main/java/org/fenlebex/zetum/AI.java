/*
 * Chooses a shot type and an aim point for a computer-controlled ship against an enemy ship.
 * think() reads both ships' state and the shared wind, and fires only once the ship's loaded gauge
 * reaches 100.
 */
package org.fenlebex.zetum;

import android.util.Log;

public class AI {
	public Ship aiShip;
	public Ship enShip;
	public AI(Ship aiship, Ship enship) {
		aiShip = aiship;
		enShip = enship;
	}
	public void think() {
		// With enShip.stat set, the order tried is bomb, then ball, then buckshot; otherwise it is
		// buckshot, then bomb, then ball.
		if (enShip.stat) {
			if (aiShip.bullet_count[0] > 0) aiShip.bulletType = Data.bomb;
			else {
				if (aiShip.bullet_count[2] > 0) aiShip.bulletType = Data.ball;
				else aiShip.bulletType = Data.buckshot;
			}
		} else {
			if (aiShip.bullet_count[1] > 0) aiShip.bulletType = Data.buckshot;
			else {
				if (aiShip.bullet_count[0] > 0) aiShip.bulletType = Data.bomb;
				else aiShip.bulletType = Data.ball;
			}
		}				
		if (aiShip.loaded >= 100) {
			float xc;
			// The aim height is the AI ship's centre in scaled units, raised by a random amount of
			// up to 500. The x aim stays in body units and is scaled in the fire call.
			float yc = (float) (aiShip.shipBody.getWorldCenter().y*Data.scale-Math.random()*500);
			if (enShip.stat) {
				yc = yc-100;
				// Aims about halfway between the two ships, shifted by 2 body units, with wind/100
				// subtracted.
				xc = (enShip.shipBody.getWorldCenter().x-2)+((aiShip.shipBody.getWorldCenter().x-2)-enShip.shipBody.getWorldCenter().x)/2-enShip.game.globalMap.archimed.wind/100;
			} else {
				if (aiShip.stat) xc = (enShip.shipBody.getWorldCenter().x-2)+((aiShip.shipBody.getWorldCenter().x-2)-enShip.shipBody.getWorldCenter().x)/2-enShip.game.globalMap.archimed.wind/100;
					else xc = enShip.shipBody.getWorldCenter().x+(aiShip.shipBody.getWorldCenter().x-enShip.shipBody.getWorldCenter().x)/2-enShip.game.globalMap.archimed.wind/100;
			}
			aiShip.fire(xc*Data.scale, yc);
			Log.e("bullet AU", Integer.toString(aiShip.bullet_count[aiShip.bulletType.frame]));
		}
	}

}
