/*
 * Checks the launcher's first state and how loading fails for a missing asset.
 */
package org.fenlebex.zetum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launcherShowsMainMenu() {
		Player player = new Player();
		Game game = player.game;
		// The load() after the last stage shows the main menu, with new game selected and its
		// music playing.
		assertSame(game.mainMenu.screen.scene, player.activity.getEngine().getScene());
		assertEquals(player.activity.getString(R.string.new_game), game.mainMenu.label.box.getText());
		assertTrue(game.mainMenu.music.music.isPlaying());
		assertEquals(1, game.mainMenu.start_scroll.Select());
		assertNotNull(game.pauseMenu);
		assertNotNull(game.authors);
	}

	@Test
	public void aMissingAssetFailsToLoad() {
		Player player = new Player();
		try {
			// A missing image throws IllegalArgumentException from its constructor, while a
			// missing sound throws nothing and leaves music null.
			new Image(player.game, "gfx/missing.png", 0, 0, 64, 64, player.game.mainMenu.screen, 1);
			fail();
		} catch (IllegalArgumentException expected) {
		}
		assertNull(new SoundFx(player.game, "sfx/missing.ogg").music);
	}
}
