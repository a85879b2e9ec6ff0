/*
 * Calls the battle's rule methods directly on a fresh episode 102, with fields set by hand to each
 * case, and reads the results right after each call without playing frames. The cases cover
 * aiming, buoyancy and the waterline, the AI's choice of shot, reloading, damage, a gun under
 * water and the wind.
 */
package org.fenlebex.zetum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that the battle rests on, run on a loaded battle. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	Player player = new Player();
	GlobalMap map = player.battle(102);
	Ship my = map.myShip;
	Ship en = map.enShip;

	@Test
	public void aimReachesALowerPointFlatAndAHigherOneAtTheTopOfTheArc() {
		// A target 320 px right and 160 px lower, y growing downward, is reached with a flat speed
		// of 10; one 160 px higher needs an upward speed of 10 too.
		Vector2 flat = my.target(0, 0, 320, 160);
		assertEquals(10, flat.x, 0.001);
		assertEquals(0, flat.y, 0);
		Vector2 up = my.target(0, 0, 320, -160);
		assertEquals(10, up.x, 0.001);
		assertEquals(-10, up.y, 0.001);
	}

	@Test
	public void buoyancyGrowsWithDepth() {
		Archimed archimed = map.archimed;
		// For the arguments 1 and 128 the power is 0 at a depth of -128, 20000 at 0 and 40000 at
		// 128, rising in between.
		assertEquals(0, archimed.arch_power(1, 128, -128));
		assertEquals(20000, archimed.arch_power(1, 128, 0));
		assertEquals(40000, archimed.arch_power(1, 128, 128));
		assertTrue(archimed.arch_power(1, 128, -64) < 20000 && archimed.arch_power(1, 128, 64) > 20000);
		// Samples the waterline every 40 px across the 1280 px screen; each value must lie between
		// water - h and water.
		for (int x = 0; x < 1280; x += 40) {
			int waterline = archimed.waterline(x);
			assertTrue(waterline >= archimed.water - archimed.h && waterline <= archimed.water);
		}
	}

	@Test
	public void theAiPicksItsShotByItsTarget() {
		AI ai = en.ai;
		// Each case sets the three stock counts and reruns think(); with slot 1 stocked the enemy
		// picks buckshot, then the shot of slot 0, then a ball even with slot 2 empty.
		en.bullet_count[0] = 1;
		en.bullet_count[1] = 1;
		en.bullet_count[2] = 0;
		ai.think();
		assertSame(Data.buckshot, en.bulletType);
		en.bullet_count[1] = 0;
		ai.think();
		assertSame(Data.bomb, en.bulletType);
		en.bullet_count[0] = 0;
		ai.think();
		assertSame(Data.ball, en.bulletType);
		// Once my.stat is true the empty-stock choice becomes buckshot, and refilling slot 2 and
		// then slot 0 changes it to ball and then bomb.
		my.stat = true;
		ai.think();
		assertSame(Data.buckshot, en.bulletType);
		en.bullet_count[2] = 1;
		ai.think();
		assertSame(Data.ball, en.bulletType);
		en.bullet_count[0] = 1;
		ai.think();
		assertSame(Data.bomb, en.bulletType);
	}

	@Test
	public void reloadStopsAtAHundredAndNeedsShot() {
		// From 99 one loading() call reaches the cap of 100 and sets deck 0's loaded guns to
		// bangCount[0].
		my.loaded = 99;
		my.bangCountLoaded[0] = 0;
		my.loading();
		assertEquals(100, my.loaded, 0);
		assertEquals(my.bangCount[0], my.bangCountLoaded[0]);
		// With bomb chosen, loading() drops the charge to 0.
		my.bulletType = Data.bomb;
		my.loading();
		assertEquals(0, my.loaded, 0);
	}

	@Test
	public void damageNeedsSpeedAndKeepsOneOfTheCrew() {
		Vector2 at = en.shipBody.getWorldCenter();
		// At a speed of 0.1 the ball does no harm: no hit and no hole.
		en.Damage(at, new Vector2(0.1f, 0), Data.ball);
		assertEquals(0, en.hits);
		assertEquals(0, en.hole, 0);
		// A crew of 1 stays 1 after 40 buckshot hits.
		en.people = 1;
		for (int i = 0; i < 40; i++)
			en.Damage(at, new Vector2(10, 0), Data.buckshot);
		assertEquals(40, en.hits);
		assertEquals(1, en.people);
		assertTrue(en.hole > 0);
		assertTrue(en.shipImageDam.sprite.getAlpha() > 0);
		// bombs by a deck's guns cost it cannons, down to one
		float[] deck = en.shipImage.sprite.convertLocalToSceneCoordinates(en.deckX[0] + 8, en.deckY[0]);
		for (int i = 0; i < 100; i++)
			en.Damage(new Vector2(deck[0] / 32, deck[1] / 32), new Vector2(10, 0), Data.bomb);
		assertEquals(1, en.bangCount[0]);
	}

	@Test
	public void aGunUnderWaterSpendsItsChargeWithoutAShot() {
		my.bullet_count[2] = 5;
		my.bangCountLoaded[0] = 1;
		my.bangCountLoaded[1] = 0;
		// A deckY[0] of 2000 puts deck 0's guns far below the waterline; wait 0 lets shoot() act
		// at once.
		my.deckY[0] = 2000;
		my.shoot_bullet_type = Data.ball;
		my.wait = 0;
		my.shoot();
		assertEquals(0, my.shooted);
		assertEquals(5, my.bullet_count[2]);
		// Deck 0's charge is spent, yet no shot is counted and the ball stock stays 5.
		assertEquals(0, my.bangCountLoaded[0]);
	}

	@Test
	public void windRisesInItsSeasonAndCalmsWhenItTurns() {
		Archimed archimed = map.archimed;
		// With wind 0 at season 85, one make_wind call must not turn the wind negative.
		archimed.wind_max = 100;
		archimed.wind_perc = 20;
		archimed.wind = 0;
		archimed.wind_season = 85;
		archimed.make_wind();
		assertTrue(archimed.wind >= 0);
		archimed.wind = 1;
		archimed.wind_season = 95;
		// Loops until wind_season comes back to 0; the wind that started at 1 must be calm by
		// then.
		while (archimed.wind_season != 0)
			archimed.make_wind();
		assertEquals(0, archimed.wind, 0);
	}
}
