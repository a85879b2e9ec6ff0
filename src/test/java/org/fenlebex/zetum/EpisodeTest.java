/*
 * Checks the episode selection screen that the main menu's first rune opens: which locations and
 * episodes can be played for the progress saved in preferences, and that a tap starts the chosen
 * episode. Progress is written with player.save before each open.
 */
package org.fenlebex.zetum;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EpisodeTest {
	Player player = new Player();
	Game game = player.game;

	/**
	 * Taps the selected rune, new game by default, and expects the loading screen after 0.1 s and
	 * the selection screen a second later.
	 */
	SelectEpisode open() {
		player.tap(640, 420);
		player.play(0.1);
		assertSame(game.mainMenu.screen_loading.scene, player.scene());
		player.play(1);
		assertSame(game.selectEpisode.screen.scene, player.scene());
		return game.selectEpisode;
	}

	/**
	 * Collects elements 1 to count of a scroll into a 0-based array; a num of 0 marks a locked
	 * episode, so {1, 0, 0} means only the first is open.
	 */
	static int[] nums(Scroll scroll) {
		int[] nums = new int[scroll.count];
		for (int i = 1; i <= scroll.count; i++)
			nums[i - 1] = scroll.element[i].num;
		return nums;
	}

	@Test
	public void withNoProgressOnlyTheFirstEpisodeIsPlayable() {
		SelectEpisode screen = open();
		assertEquals(screen.state_string[0], screen.state_label.box.getText());
		assertArrayEquals(new boolean[] { true, false, false, false }, screen.aval);
		assertArrayEquals(new int[] { 1, 0, 0 }, nums(screen.ep_scroll[0]));
		// a locked episode starts nothing
		player.drag(1250, 380, -256);
		player.play(0.5);
		player.tap(640, 380);
		player.play(1);
		assertSame(screen.screen.scene, player.scene());
		// a tap on the playable one starts it
		player.drag(100, 380, 256);
		player.play(0.5);
		player.tap(640, 380);
		player.play(1);
		assertNotNull(game.globalMap);
		assertEquals(101, game.globalMap.episode);
		assertSame(game.globalMap.screen.scene, player.scene());
	}

	@Test
	public void savedEpisodesOpenTheNextOnes() {
		// Saving 101 numbers the second episode 2, while the third stays 0.
		player.save("done101", 3);
		assertArrayEquals(new int[] { 1, 2, 0 }, nums(open().ep_scroll[0]));
		player.back();
		assertSame(game.mainMenu.screen.scene, player.scene());
		player.save("done102", 3);
		player.save("done103", 3);
		SelectEpisode screen = open();
		// Saving all three episodes of location 1 opens location 2, whose scroll starts with only
		// its first episode.
		assertArrayEquals(new boolean[] { true, true, false, false }, screen.aval);
		assertArrayEquals(new int[] { 1, 2, 3 }, nums(screen.ep_scroll[0]));
		assertArrayEquals(new int[] { 1, 0, 0 }, nums(screen.ep_scroll[1]));
		// the location label follows the location scroll
		player.drag(1250, 128, -256);
		player.play(0.5);
		assertEquals(screen.state_string[1], screen.state_label.box.getText());
		player.tap(640, 380);
		player.play(1);
		// The tap now starts 201, the first episode of location 2.
		assertEquals(201, game.globalMap.episode);
	}
}
