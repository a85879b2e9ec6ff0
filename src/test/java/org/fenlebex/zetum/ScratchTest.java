package org.fenlebex.zetum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
	@Test
	public void scratch() {
		Player p = new Player();
		Game g = p.game;
		for (int ep : new int[] {101, 102, 103, 201, 202, 203, 301, 302, 303, 401, 402, 403}) {
			g.new_game(ep);
			p.play(1);
			GlobalMap m = g.globalMap;
			System.out.println("ep " + ep + " scene ok=" + (p.activity.getEngine().getScene() == m.screen.scene) + " ready=" + m.ready);
			for (int t = 0; t < 10; t++) {
				p.play(1);
				System.out.printf("  t=%d my=(%.1f,%.1f) wl=%d en=(%.1f,%.1f) wind=%.1f myLoaded=%.1f enLoaded=%.1f enShot=%d myShot=%d hits my=%d en=%d win=%b pause=%b%n", t,
					m.myShip.shipBody.getWorldCenter().x*32, m.myShip.shipBody.getWorldCenter().y*32, m.archimed.waterline(m.myShip.shipBody.getWorldCenter().x*32),
					m.enShip.shipBody.getWorldCenter().x*32, m.enShip.shipBody.getWorldCenter().y*32, m.archimed.wind, m.myShip.loaded, m.enShip.loaded, m.enShip.shooted, m.myShip.shooted, m.myShip.hits, m.enShip.hits, m.win, m.pause);
			}
		}
	}
}
