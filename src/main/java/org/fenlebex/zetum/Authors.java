/*
 * Builds a static credits screen: the loading background stretched to 1280, with the authors text
 * in a text box. setActive recentres the camera and sets the mode to AUTHORS.
 */
package org.fenlebex.zetum;

public class Authors {
	Game game;
	public Screen screen;

	public Image image;
	TextBox label;

	public Authors(Game mgame) {
		
		game = mgame;
		game.data.LoadProgress();
		screen = new Screen(game);
		image = new Image(game, "gfx/backs/loading.jpg", 0, 0, 1024, 1024,
				screen, 4);
		image.sprite.setSize(1280, 1280);
		label = new TextBox(game, screen, 6, 260, 150,
				game.context.getString(R.string.authors), 2, 2);
	}

	public void setActive() {
		game.mBoundChaseCamera.setCenter(360, 240);
		game.gamemode = Game.AUTHORS;
		screen.setActive();
	}

}
