/*
 * Plays through the tutorial of episode 101, where a Teacher shows numbered steps and unlocks HUD
 * parts and shot types one at a time. Each step waits for teacher.now, checks the step's text, and
 * is moved on by a tap, by spending a shot type or by picking one in the corner panel.
 */
package org.fenlebex.zetum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {
	Player player = new Player();
	GlobalMap map = player.battle(101);
	Teacher teacher = map.teacher;

	/**
	 * Steps below 9 show text and later ones text2; the enemy's hole must stay 0 at every step.
	 */
	void step(int now, int text) {
		assertTrue("step " + now, player.playUntil(() -> teacher.now == now, 15));
		assertEquals(player.activity.getString(text), (now < 9 ? teacher.text : teacher.text2).box.getText());
		assertEquals(0, map.enShip.hole, 0);
	}

	/**
	 * A tap in mid screen moves past steps that only show text.
	 */
	void tap() {
		player.tap(640, 300);
	}

	/** Fires volleys until the shot in the slot is spent (a gun under water spends no shot). */
	void spend(int slot) {
		// Each pass waits for a full charge, draws a stroke from (500, 300) to (700, 200) and
		// waits for the volley to end, until the slot is empty.
		while (map.myShip.bullet_count[slot] > 0) {
			assertTrue(player.playUntil(() -> map.myShip.loaded >= 100, 15));
			player.touch(MotionEvent.ACTION_DOWN, 500, 300);
			player.touch(MotionEvent.ACTION_UP, 700, 200);
			player.playUntil(() -> !map.myShip.shooting, 5);
		}
	}

	/**
	 * Opens the corner panel and lifts on the icon at x, y to pick its shot.
	 */
	void pick(float x, float y) {
		player.touch(MotionEvent.ACTION_DOWN, 64, 64);
		player.touch(MotionEvent.ACTION_UP, x, y);
	}

	@Test
	public void teacherRunsItsStepsInOrder() {
		assertTrue(map.teaching);
		step(1, R.string.t1);
		// The enemy stays hidden and the panel closed until the first tap.
		assertFalse(map.enShip.shipImage.sprite.isVisible());
		assertFalse(map.hud.aval);
		tap();
		step(2, R.string.t2);
		assertTrue(map.enShip.shipImage.sprite.isVisible());
		tap();
		step(3, R.string.t3);
		assertEquals(10, map.myShip.bullet_count[2]);
		spend(2);
		step(4, R.string.t4);
		assertTrue(map.hud.bangImage.sprite.isVisible());
		tap();
		step(5, R.string.t5);
		assertTrue(map.hud.enbangLabel.box.isVisible());
		tap();
		step(6, R.string.t6);
		assertTrue(map.hud.reloadImage.sprite.isVisible());
		tap();
		step(7, R.string.t7);
		assertTrue(map.hud.aval);
		assertEquals(10, map.myShip.bullet_count[1]);
		// (190, 190) is buckshot in slot 1, which step 8 then has the player spend.
		pick(190, 190);
		step(8, R.string.t8);
		spend(1);
		step(9, R.string.t9);
		assertFalse(teacher.text.box.isVisible());
		assertEquals(10, map.myShip.bullet_count[0]);
		pick(210, 64);
		step(10, R.string.t10);
		spend(0);
		step(11, R.string.t11);
		assertTrue(map.hud.flag_image.sprite.isVisible());
		// Step 11 raises the wind cap to 600; the next tap moves to step 15 and lowers it to 100.
		assertEquals(600, map.archimed.wind_max, 0);
		tap();
		assertTrue(player.playUntil(() -> teacher.now == 15, 2));
		assertEquals(player.activity.getString(R.string.t12), teacher.text2.box.getText());
		assertEquals(100, map.archimed.wind_max, 0);
		tap();
		assertTrue(player.playUntil(() -> teacher.now == 16, 2));
		assertEquals(player.activity.getString(R.string.t16), teacher.text2.box.getText());
		// The last step restocks slot 2 of both ships, 150 for the player and 350 for the enemy,
		// and the battle goes on.
		assertEquals(150, map.myShip.bullet_count[2]);
		assertEquals(350, map.enShip.bullet_count[2]);
		assertSame(map.screen.scene, player.scene());
	}
}
