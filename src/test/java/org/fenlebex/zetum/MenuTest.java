/*
 * Checks the main menu's rune strip, its sound toggle and the screens each rune opens, by touches
 * sent through Player. The strip is moved by horizontal drags at y 420, 256 px per rune, and a tap
 * at (640, 420) acts on the selected rune. The parrot button at (1150, 650) toggles game.soundOn,
 * which decides whether a battle loads its sounds.
 */
package org.fenlebex.zetum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	Player player = new Player();
	Game game = player.game;

	String text(int id) {
		return player.activity.getString(id);
	}

	/** Drags the main menu's rune scroll to rune n (1 new game, 2 achievements, 3 authors, 4 quit). */
	void pick(int n) {
		// Drags left from the right edge, assuming rune 1 is selected: pick(3) drags 512 px.
		player.drag(1250, 420, -256 * (n - 1));
		player.play(0.5);
	}

	@Test
	public void draggingTheRunesChangesTheLabel() {
		int[] labels = { R.string.new_game, R.string.achievements, R.string.menu_authors, R.string.quit };
		for (int n = 4; n >= 1; n--) {
			// Forward moves start at the right edge (1250) and backward ones at the left (100), so
			// the drag stays on the strip: the first pass, from rune 1 to 4, drags -768 px, the
			// next, from 4 to 3, drags +256 from x 100.
			player.drag(n > game.mainMenu.start_scroll.selected ? 1250 : 100, 420, (n - game.mainMenu.start_scroll.selected) * -256);
			player.play(0.5);
			assertEquals(n, game.mainMenu.start_scroll.Select());
			assertEquals(text(labels[n - 1]), game.mainMenu.label.box.getText());
		}
		// a drag over 30 px that ends on the strip acts on nothing
		player.play(1);
		assertSame(game.mainMenu.screen.scene, player.scene());
	}

	@Test
	public void tapOnTheSelectedRuneActsOnIt() {
		player.touch(MotionEvent.ACTION_DOWN, 640, 420);
		// A move of 20 px still counts as a tap, so new game, the selected rune, opens the loading
		// screen.
		player.touch(MotionEvent.ACTION_MOVE, 660, 420);
		player.touch(MotionEvent.ACTION_UP, 660, 420);
		player.play(0.1);
		assertSame(game.mainMenu.screen_loading.scene, player.scene());
	}

	@Test
	public void parrotTurnsSoundOffAndOn() {
		Button parrot = game.mainMenu.SoundOff;
		player.touch(MotionEvent.ACTION_DOWN, 1150, 650);
		// Tile 1 shows while pressed with sound on and tile 2 after the lift with sound off; tiles
		// 3 and 0 do the same from sound off, so soundOn flips on each lift.
		assertEquals(1, parrot.sprite.getCurrentTileIndex());
		player.touch(MotionEvent.ACTION_UP, 1150, 650);
		assertEquals(2, parrot.sprite.getCurrentTileIndex());
		assertFalse(game.soundOn);
		player.touch(MotionEvent.ACTION_DOWN, 1150, 650);
		assertEquals(3, parrot.sprite.getCurrentTileIndex());
		player.touch(MotionEvent.ACTION_UP, 1150, 650);
		assertEquals(0, parrot.sprite.getCurrentTileIndex());
		assertTrue(game.soundOn);
	}

	@Test
	public void battleStartedWithSoundOffLoadsNoSound() {
		// Sound is off before the battle is built, so its music and ambient sound stay null and
		// the cannon sound holds none.
		player.tap(1150, 650);
		game.new_game(102);
		player.play(6);
		GlobalMap map = game.globalMap;
		assertSame(map.screen.scene, player.scene());
		assertNull(map.music.music);
		assertNull(map.ambientSound.music);
		assertEquals(0, map.myShip.cannonSound.count);
		assertNull(map.myShip.cannonSound.mSounds[0]);
		// The enemy still fires in those 6 s, so firing runs with no sound loaded.
		assertTrue(map.enShip.shooted > 0);
		// to the menu, sound on again, and a new game tears the silent battle down
		player.back();
		player.drag(1250, 150, -256);
		player.play(0.5);
		player.tap(640, 150);
		player.play(0.1);
		assertSame(game.mainMenu.screen.scene, player.scene());
		player.tap(1150, 650);
		player.tap(640, 420);
		player.play(1.5);
		assertNull(game.globalMap);
		assertSame(game.selectEpisode.screen.scene, player.scene());
	}

	@Test
	public void achievementsShowClosedAndSavedOpen() {
		// achiv3 is saved before the menu opens.
		player.activity.getPreferences(0).edit().putBoolean("achiv3", true).commit();
		pick(2);
		player.tap(640, 420);
		player.play(0.1);
		assertSame(game.mainMenu.screen_loading.scene, player.scene());
		player.play(1);
		AchivMenu menu = game.achivmenu;
		assertSame(menu.screen.scene, player.scene());
		// The label joins state, name and description with blank lines; the first entry is not
		// saved, so it shows close.
		assertEquals(text(R.string.close) + "\n\n" + menu.name[0] + "\n\n" + menu.about[0], menu.label.box.getText());
		// A 768 px drag moves three entries on, to index 3, shown as open with achiv3 saved.
		player.drag(1250, 128, -768);
		player.play(0.5);
		assertEquals(text(R.string.open) + "\n\n" + menu.name[3] + "\n\n" + menu.about[3], menu.label.box.getText());
		player.back();
		assertSame(game.mainMenu.screen.scene, player.scene());
	}

	@Test
	public void authorsShowTheCredits() {
		pick(3);
		player.tap(640, 420);
		player.play(0.1);
		// Authors opens at once, with no loading screen in between.
		assertSame(game.authors.screen.scene, player.scene());
		assertEquals(text(R.string.authors), game.authors.label.box.getText());
		player.back();
		assertSame(game.mainMenu.screen.scene, player.scene());
	}

	@Test
	public void quitFinishesTheActivity() {
		pick(4);
		player.tap(640, 420);
		player.play(0.1);
		// The quit rune finishes the Activity instead of changing the scene.
		assertTrue(player.activity.isFinishing());
	}
}
