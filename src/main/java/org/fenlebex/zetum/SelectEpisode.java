/*
 * Builds the episode-selection screen. A top scroll lists the states. A second scroll for each
 * unlocked state lists its episodes, and a background image is shown for the chosen state.
 * Unlocking is progressive: state 1 is always open. Each later state opens only if every episode
 * of all earlier states has a nonzero Done entry. A 40 Hz timer drives loop, which keeps the
 * visible episode scroll and background matching the chosen state and starts a game when an
 * episode is tapped.
 */
package org.fenlebex.zetum;

import android.util.Log;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

public class SelectEpisode {
	public Game game;
	public Screen screen;
	public Scroll state_scroll;
	/**
	 * The slot for a locked state stays null, so all access is guarded by aval.
	 */
	public Scroll[] ep_scroll = new Scroll[Data.CountState];
	public boolean[] aval = new boolean[Data.CountState];
	public Image[] imageState = new Image[Data.CountState];
	int menu_select = 1;
	public TextBox state_label;
	public String[] state_string;
	
	public SelectEpisode(final Game mgame) {
		game = mgame;
		game.data.LoadProgress();
		
		state_string = game.context.getResources().getStringArray(R.array.state);
		
		screen = new Screen(game);
		
		state_scroll = new Scroll(game, 6, screen, 50, 0);
        
        state_label = new TextBox(game, screen, 6, 260, 150, state_string[0], 2, 2);
        
        state_scroll.PutAll(0);
        boolean prev_past = true;
        for (int i = 1; i <= Data.CountState; i++) {
        	if (prev_past) {
        		Log.e("aval ", Integer.toString(i) + " true ");
        		aval[i-1] = true;
        		ep_scroll[i-1] = new Scroll(game, 6, screen, 50, 256);
        		int count_star = 0;
        		boolean prev_ep = true;
        		for (int j = 1; j <= Data.CountEpisode[i-1]; j++) {
        			count_star += game.data.Done[i][j];
        			Log.e("aval ", Integer.toString(i) + " true " + Integer.toString(j));
        			// Up to and including the first episode with Done equal to 0, the episode is
        			// playable. Episodes after it get the locked image and num 0, which loop
        			// treats as not startable.
        			if (prev_ep) ep_scroll[i-1].addElement("gfx/runes/s" + Integer.toString(i) + ".png", j);
        			else ep_scroll[i-1].addElement("gfx/runes/s" + Integer.toString(i) + "n.png", 0);
        			
        			if (game.data.Done[i][j] == 0) {
        				prev_ep = false;
        				prev_past = false;
        			}
        		}
        		Log.e("aval ", Integer.toString(i) + " ohuenno ");
        		
        		ep_scroll[i-1].PutAll(0);
            	ep_scroll[i-1].setVisible(false);
            	// Turns the state's star total into a level from 0 to 3 for the background file,
            	// using 3 stars per episode as the divisor. For example, 7 stars over 5 episodes
            	// gives 7/15*3 = 1.4, which truncates to 1.
            	int star_lvl = (int)((count_star / (float)(Data.CountEpisode[i-1] * 3)) * 3);
                imageState[i-1] = new Image(game, "gfx/backs/" + Integer.toString(i) + "_" + Integer.toString(star_lvl) + ".jpg", 0, 0, 1024, 1024, screen, 4);
                
                state_scroll.addElement("gfx/runes/s" + Integer.toString(i) + ".png", i);
        	}
        	else {
        		aval[i-1] = false;
        		Log.e("aval false", Integer.toString(i-1));
        		imageState[i-1] = new Image(game, "gfx/backs/" + Integer.toString(i) + "_l.jpg", 0, 0, 1024, 1024, screen, 4);
        		state_scroll.addElement("gfx/runes/s" + Integer.toString(i) + "n.png", i);
        	}
        	imageState[i-1].sprite.setVisible(false);
        	imageState[i-1].sprite.setSize(1280, 1280);
        }
        state_scroll.selected = 1;
        // The first state is shown by hand because menu_select and selected both start at 1, so
        // loop sees no change on its first run.
        imageState[0].sprite.setVisible(true);
        ep_scroll[0].setVisible(true);
        
    	screen.scene.registerUpdateHandler(new TimerHandler(1 / 40.0f, true, new ITimerCallback()
        {                      
            public void onTimePassed(final TimerHandler pTimerHandler)
            {
                loop();
                game.MainLoop();
            }
        }));
	}

	public void loop() {
		// Backgrounds, episode scrolls and the label are updated only when the chosen state
		// changes, not on every frame.
		if (menu_select != state_scroll.Select()) {
			menu_select = state_scroll.Select();
			for (int i = 1; i <= Data.CountState; i++) {
				imageState[i - 1].sprite.setVisible(false);
				if (aval[i - 1]) {
					if (menu_select != i) {
						ep_scroll[i -1].setVisible(false);
					} 
					else {
						ep_scroll[i - 1].setVisible(true);
					}
				}
			}
			imageState[menu_select - 1].sprite.setVisible(true);
			state_label.ChangeText(state_string[menu_select - 1]);
		}
		for (int i = 1; i <= Data.CountState; i++) {
			if (aval[i-1]) {
				ep_scroll[i-1].loop();
				if (ep_scroll[i-1].pressed) {
					ep_scroll[i-1].pressed = false;
					// A tapped locked episode has num 0 and is ignored.
					if (ep_scroll[i-1].Select() > 0) {
						// Encodes the state in the hundreds and the episode below it. For example,
						// state 2, episode 5 gives 205.
						int ep = i * 100 + ep_scroll[i-1].Select();
						Log.e("episode", Integer.toString(ep));
						game.new_game(ep);
					}
				}
			}
		}
		
		
		state_scroll.loop();
	}
	
	public void setActive() {
		// Centers the camera on a 720 by 480 view before this screen takes over.
		game.mBoundChaseCamera.setCenter(720/2, 480/2);
		game.gamemode = Game.SELECT_EPISODE;
		
		screen.setActive();
	}
}
