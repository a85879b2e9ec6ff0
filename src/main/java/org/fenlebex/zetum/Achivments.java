/*
 * Unlocks achievements at the end of a battle. check() tests thirteen conditions against the
 * player's ship, the enemy ship, the water line and the episode result. open() logs each number
 * that is met and saves it through game.data.
 */
package org.fenlebex.zetum;

import android.util.Log;

public class Achivments {
	public Game game;
	public Achivments(Game mgame) {
		game = mgame;
	}
	public void open(int number) {
		Log.e("achiv", Integer.toString(number));
		game.data.Save_Achiv(number);
	}
	public void check() {
		GlobalMap globalMap = game.globalMap;
		Log.e("achiv","check");
		if (globalMap.myShip.shooted_balls == globalMap.enShip.hits) open(0);
		if (globalMap.myShip.only_buck) open(1);
		if (globalMap.myShip.people==1) open(2);
		if (globalMap.enShip.hits==0) open (3);
		// Achievement 4 needs the ship's centre, in scaled units, to lie more than 100 below the
		// wave line at its x. Larger y is lower here, as in Archimed.
		if (globalMap.myShip.shipBody.getWorldCenter().y*Data.scale-100>globalMap.archimed.waterline(globalMap.myShip.shipBody.getWorldCenter().x*Data.scale)) open (4);
		if (globalMap.myShip.shooted==10) open (5);
		if (globalMap.player_win&&globalMap.episode==403) open (6);
		if (globalMap.player_win&&globalMap.episode==203) open (7);
		if (globalMap.player_win&&globalMap.episode==103) open (8);
		if (globalMap.player_win&&globalMap.episode==303) open (9);
		if (globalMap.myShip.shooted==globalMap.enShip.shooted) open(10);
		if (globalMap.myShip.bullet_count[0]==0&&globalMap.myShip.bullet_count[1]==0&&globalMap.myShip.bullet_count[2]==0) open(11);
		if (globalMap.myShip.BangAllCount()==globalMap.myShip.deckCount) open(12);
	}
}
