/*
 * Builds the achievement screen: a stretched background, a scroll of fifteen icons and a text box.
 * A timer on the scene, running 40 times a second, advances the scroll and rewrites the text for
 * the selected entry. The text is marked open or closed from game.data.achiv, which LoadProgress
 * fills before anything is built. setActive recentres the camera and switches the game mode.
 */
package org.fenlebex.zetum;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

public class AchivMenu {
	Game game;
	public Screen screen;
	TextBox label;
	public Scroll achiv_scroll;

	public Image image;
	public String[] name;
	public String[] about;
	public AchivMenu(Game mgame) {
		game=mgame;
		name = game.context.getResources().getStringArray(R.array.name_achiv);
		about = game.context.getResources().getStringArray(R.array.about_achiv);
		game.data.LoadProgress();
		screen = new Screen(game);
		achiv_scroll = new Scroll(game, 6, screen, 50, 0);
			
		image = new Image(
				game,
				"gfx/backs/loading.jpg", 0, 0, 1024, 1024, screen, 4);
		image.sprite.setSize(1280, 1280);
		// Icon files are named 0 to 14, and each index is passed along with its file.
		for (int i=0; i<=14; i++) {
			achiv_scroll.addElement("gfx/achiv/"+Integer.toString(i)+".png", i);
		}
		label = new TextBox(game, screen, 6, 260, 150, "", 2, 2);
		screen.scene.registerUpdateHandler(new TimerHandler(1 / 40.0f, true,
				new ITimerCallback() {
					public void onTimePassed(
							final TimerHandler pTimerHandler) {
						loop();
					}
				}));
		achiv_scroll.PutAll(0);
	}
	private void loop() {
		achiv_scroll.loop();
		// The selected index also indexes name, about and achiv, so each of them needs as many
		// entries as the scroll.
		int s = achiv_scroll.Select();
		if (game.data.achiv[s]) label.ChangeText(game.context.getString(R.string.open)+"\n\n"+name[s]+"\n\n"+about[s]);
		else label.ChangeText(game.context.getString(R.string.close)+"\n\n"+name[s]+"\n\n"+about[s]);
	}
	public void setActive() {
		game.mBoundChaseCamera.setCenter(360, 240);
		game.gamemode = Game.ACHIV;
		screen.setActive();
	}
	
}
