/*
 * Drives whole battles through Player, which builds StartActivity under Robolectric, advances the
 * main Looper and sends touches and the back key in 1280x720 scene coordinates. Each test starts
 * an episode with player.battle, which calls new_game and plays one second. It then steers the
 * battle by touches, direct field writes or a clock jump, and checks the GlobalMap's state, the
 * shown scene and the saved preferences. Many waits go through playUntil, whose second argument
 * caps the wait in seconds, so the tests do not rest on exact frame counts.
 */
package org.fenlebex.zetum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BattleTest {
	/**
	 * JUnit makes a new test instance for each method, so each test gets its own Activity and
	 * Game, already played for a second onto the main menu.
	 */
	Player player = new Player();
	Game game = player.game;

	@Test
	public void everyEpisodeLoadsItsWorldAndRuns() {
		// The first digit is the location and the last two the episode in it: 201 is the first
		// episode of location 2, as EpisodeTest shows.
		for (int episode : new int[] { 101, 102, 103, 201, 202, 203, 301, 302, 303, 401, 402, 403 }) {
			GlobalMap map = player.battle(episode);
			assertSame(map.screen.scene, player.scene());
			assertEquals(episode, map.episode);
			// Ground is expected for 102, 401 and every episode ending in 3: 203 gives 203 % 100
			// == 3 and has ground, while 202 expects none.
			assertEquals(episode == 102 || episode % 100 == 3 || episode == 401, map.ground != null);
			assertTrue(map.music.music.isPlaying());
			// Two seconds of play must move Archimed to another phase d, so the wave check below
			// runs after a phase change.
			int phase = map.archimed.d;
			player.play(2);
			assertTrue(map.archimed.d != phase);
			for (int i = 0; i < map.archimed.waves.wave.length; i++) {
				// Each wave sprite must sit exactly on the waterline at its centre: the 64 px wave
				// at x 128 is checked against waterline(160).
				float x = map.archimed.waves.wave[i].getX() + Waves.wave_width / 2;
				assertEquals(map.archimed.waterline(x), map.archimed.waves.wave[i].getY(), 0);
			}
			for (Ship ship : new Ship[] { map.myShip, map.enShip }) {
				// Body positions are in physics units; multiplying by 32 gives scene pixels to
				// compare with the waterline.
				float y = ship.shipBody.getWorldCenter().y * 32;
				float waterline = map.archimed.waterline(ship.shipBody.getWorldCenter().x * 32);
				// A ship not flagged stat must have its centre between 200 px above and 128 px
				// below the waterline under it, a larger y being lower.
				assertTrue(episode + " floats", ship.stat || (y > waterline - 200 && y < waterline + 128));
			}
			assertFalse(map.win);
		}
	}

	@Test
	public void strokeFiresAVolleyAtItsTopOnceLoaded() {
		GlobalMap map = player.battle(102);
		Ship ship = map.myShip;
		// A volley needs a full charge, so the stroke waits for loaded to reach 100, for up to ten
		// seconds.
		assertTrue(player.playUntil(() -> ship.loaded >= 100, 10));
		int balls = ship.bullet_count[2];
		// Three touch points paint three squares on the track layer; the highest, at y 200,
		// becomes the aim.
		player.touch(MotionEvent.ACTION_DOWN, 400, 500);
		player.touch(MotionEvent.ACTION_MOVE, 640, 200);
		player.touch(MotionEvent.ACTION_MOVE, 900, 400);
		assertEquals(3, map.track.points.size());
		assertSame(map.screen.scene.getChild(Track.layer), map.track.points.get(0).getParent());
		// Lifting clears the squares and fires at the stroke's top (640, 200), not at the lift
		// point (900, 400), and empties the charge.
		player.touch(MotionEvent.ACTION_UP, 900, 400);
		assertTrue(map.track.points.isEmpty());
		assertTrue(ship.shooting);
		assertEquals(640, ship.targ_x, 0.01);
		assertEquals(200, ship.targ_y, 0.01);
		assertEquals(0, ship.loaded, 0);
		assertTrue(player.playUntil(() -> !ship.shooting, 5));
		assertTrue(ship.shooted > 0);
		// The balls of the volley come out of slot 2, whose count was read before the stroke.
		assertEquals(balls - ship.shooted, ship.bullet_count[2]);
		// while reloading a stroke fires nothing
		int shots = ship.shooted;
		player.touch(MotionEvent.ACTION_DOWN, 300, 100);
		player.touch(MotionEvent.ACTION_UP, 300, 100);
		player.play(1);
		assertFalse(ship.shooting);
		assertEquals(shots, ship.shooted);
		// The aim keeps the first stroke's top.
		assertEquals(640, ship.targ_x, 0.01);
	}

	@Test
	public void touchesInTheFirstFramesPaintNothing() {
		game.new_game(102);
		// Waits up to a second for the new battle's scene, so the touch lands in its first frames
		// while ready is still at most 10.
		assertTrue(player.playUntil(() -> game.globalMap != null && player.scene() == game.globalMap.screen.scene, 1));
		player.touch(MotionEvent.ACTION_DOWN, 640, 200);
		assertTrue(game.globalMap.ready <= 10);
		assertTrue(game.globalMap.track.points.isEmpty());
	}

	@Test
	public void cornerPanelPicksTheShot() {
		GlobalMap map = player.battle(102);
		Ship ship = map.myShip;
		player.play(2);
		float loaded = ship.loaded;
		// A press on the top left corner opens the shot panel, which moves the ball icon to y 148.
		player.touch(MotionEvent.ACTION_DOWN, 64, 64);
		assertEquals(148, map.hud.ballImage.sprite.getY(), 0);
		// lifting over no icon changes nothing
		player.touch(MotionEvent.ACTION_UP, 600, 400);
		// Closing the panel puts the ball icon back at x -500, off the screen.
		assertEquals(-500, map.hud.ballImage.sprite.getX(), 0);
		assertSame(Data.ball, ship.bulletType);
		assertEquals(loaded, ship.loaded, 0);
		player.touch(MotionEvent.ACTION_DOWN, 64, 64);
		// Lifting on the icon at (190, 190) picks buckshot: the current-shot icon shows tile 2,
		// the count label its stock of 30, and the charge restarts from 0.
		player.touch(MotionEvent.ACTION_UP, 190, 190);
		assertSame(Data.buckshot, ship.bulletType);
		assertEquals(2, map.hud.currectBall.sprite.getCurrentTileIndex());
		assertEquals("30", map.hud.countLabel.box.getText());
		assertEquals(0, ship.loaded, 0);
		// The corner press and its lift paint no aim.
		assertTrue(map.track.points.isEmpty());
		// a torn-down panel no longer takes the corner
		map.hud.destroy();
		// There is no assertion here; the test passes as long as this tap raises nothing.
		player.tap(64, 64);
	}

	@Test
	public void aHitMakesAHoleThatFloodsTheHull() {
		GlobalMap map = player.battle(102);
		Ship ship = map.enShip;
		float x = ship.shipBody.getWorldCenter().x * 32;
		float y = ship.shipBody.getWorldCenter().y * 32;
		// Fires a ball from 158 px left of and 8 px above the enemy's centre with a velocity of
		// (20, 0), so it meets the hull within the one second that playUntil allows.
		map.bullet[1].fire(x - 158, y - 8, new com.badlogic.gdx.math.Vector2(20, 0), Data.ball);
		assertTrue(player.playUntil(() -> ship.hits > 0, 1));
		assertTrue(ship.hole > 0);
		// The bullet that hit is switched off and its sprite hidden.
		assertFalse(map.bullet[1].active);
		assertFalse(map.bullet[1].bulletImage.sprite.isVisible());
		player.play(1);
		assertTrue(ship.waterInShip > 0);
		// The body mass tracks the water taken in: with 500 units of water the expected mass is
		// (22000 + 500) / 10 = 2250, within 1.
		assertEquals((22000 + ship.waterInShip) / 10, ship.shipBody.getMassData().mass, 1);
	}

	@Test
	public void sinkingTheEnemyWinsSavesAndRates() {
		// Marks 101 done with 3, so the result saved for 102 later opens the third episode of
		// location 1.
		player.save("done101", 3);
		GlobalMap map = player.battle(102);
		// A hole of 3000 sinks the enemy within the 20 s cap without any shooting, so the player's
		// shot count in the result is 0.
		map.enShip.hole = 3000;
		assertTrue(player.playUntil(() -> map.win, 20));
		assertSame(map.fin_screen.scene, player.scene());
		assertTrue(map.player_win);
		assertEquals(player.activity.getString(R.string.you_win) + "\n", map.fin_label.box.getText());
		assertEquals(player.activity.getString(R.string.shoots) + "0  -  " + map.enShip.shooted + " \n", map.fin_label4.box.getText());
		assertEquals(3, player.activity.getPreferences(0).getInt("done102", 0));
		// achiv3 is expected exactly when the enemy ship took no hits, as when the sinking is
		// forced through hole.
		assertEquals(map.enShip.hits == 0, player.activity.getPreferences(0).getBoolean("achiv3", false));
		// the rate button opens the store page once
		player.tap(900, 150);
		player.play(0.2);
		// getNextStartedActivity removes the Intent it returns, so the null after the second tap
		// means nothing new was started.
		Intent intent = shadowOf(player.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertTrue(player.activity.getPreferences(0).getBoolean("rated", false));
		player.tap(900, 150);
		player.play(0.2);
		assertNull(shadowOf(player.activity).getNextStartedActivity());
		// the other button goes back to the episode screen, the battle torn down
		org.anddev.andengine.opengl.texture.Texture hud = map.mTexture;
		player.tap(900, 500);
		player.play(1);
		assertNull(game.globalMap);
		assertFalse(hud.isLoadedToHardware());
		assertSame(game.selectEpisode.screen.scene, player.scene());
		// With 101 and 102 saved, element 3 of location 1 is numbered 3, so it can be played.
		assertEquals(3, game.selectEpisode.ep_scroll[0].element[3].num);
	}

	@Test
	public void sinkingLosesAndSavesNothing() {
		GlobalMap map = player.battle(102);
		map.myShip.hole = 3000;
		assertTrue(player.playUntil(() -> map.win, 20));
		assertFalse(map.player_win);
		assertEquals(player.activity.getString(R.string.you_lose) + "\n", map.fin_label.box.getText());
		assertEquals(0, player.activity.getPreferences(0).getInt("done102", 0));
	}

	@Test
	public void aFortIsBeatenWhenItsCrewIsGone() {
		GlobalMap map = player.battle(103);
		player.play(1);
		// With the crew intact a second gives no result; once people is 0 the player wins within
		// half a second, the hull untouched.
		assertFalse(map.win);
		map.enShip.people = 0;
		player.play(0.5);
		assertTrue(map.player_win);
	}

	@Test
	public void pauseStopsTheBattleAndContinueResumesIt() {
		GlobalMap map = player.battle(102);
		player.play(1);
		// Back during a battle shows the pause menu after 0.1 s.
		player.back();
		player.play(0.1);
		assertSame(game.pauseMenu.screen.scene, player.scene());
		int ready = map.ready;
		float y = map.myShip.shipBody.getWorldCenter().y;
		// A paused second moves neither the ready counter nor the ship's body.
		player.play(1);
		assertEquals(ready, map.ready);
		assertEquals(y, map.myShip.shipBody.getWorldCenter().y, 0);
		// The selected pause entry at (640, 150) continues the battle, and ready grows again.
		player.tap(640, 150);
		player.play(0.5);
		assertSame(map.screen.scene, player.scene());
		assertTrue(map.ready > ready);
	}

	@Test
	public void toMenuStopsTheMusicAndANewGameStartsCleanly() {
		GlobalMap map = player.battle(102);
		player.back();
		// Dragging the pause strip 256 px left selects its second entry, labelled to_menu.
		player.drag(1250, 150, -256);
		player.play(0.5);
		assertEquals(player.activity.getString(R.string.to_menu), game.pauseMenu.label.box.getText());
		player.tap(640, 150);
		player.play(0.1);
		assertSame(game.mainMenu.screen.scene, player.scene());
		assertFalse(map.music.music.isPlaying());
		// New game on the main menu opens episode selection and clears the old battle, so
		// globalMap is null.
		player.tap(640, 420);
		player.play(1.5);
		assertNull(game.globalMap);
		// A tap at (640, 380) starts the selected episode with a new GlobalMap.
		player.tap(640, 380);
		player.play(2);
		assertNotNull(game.globalMap);
		assertSame(game.globalMap.screen.scene, player.scene());
	}

	@Test
	public void aStallOfASecondPausesTheBattle() {
		GlobalMap map = player.battle(102);
		// Waits for ready to reach 400 so the battle is well past its start.
		assertTrue(player.playUntil(() -> map.ready >= 400, 10));
		// Moves the clock 1.5 s on without running the Looper, so the next frame sees a gap of
		// over a second and the battle pauses itself.
		org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(1500));
		player.play(0.05);
		assertSame(game.pauseMenu.screen.scene, player.scene());
	}
}
