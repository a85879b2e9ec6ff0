/*
 * Builds the main menu screen and a separate loading screen, and starts the menu music. A scroll
 * of four runes selects between new game, achievements, authors and quit, and a label shows the
 * name of the selected entry. A timer on the menu scene runs loop and the game's MainLoop, and a
 * slower timer on the loading scene drives game loading. setActive brings the menu back with the
 * camera reset.
 */
package org.fenlebex.zetum;

import android.util.Log;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

public class MainMenu {
	public Screen screen;
	public Screen screen_loading;
	
    public Image logo_image;
	public Image back;
	public Image load_image;
	public TextBox label;
	public Game game;
	public Scroll start_scroll;
	public Button SoundOff;
	public SoundFx music;
	
	/**
	 * The selection the label was last written for; starting at 1 matches start_scroll.selected,
	 * so the first tick leaves the label as it is.
	 */
	int menu_select = 1;
    public MainMenu(Game mgame)  
    { 
        game = mgame;
        
        music = new SoundFx(game, 3.0f, "sfx/music/menu.ogg");
        music.Play();
        
        screen = new Screen(game);
        screen_loading = new Screen(game);

        
        back = new Image(game, "gfx/backs/main_menu.jpg",0,0,1024,1024,screen,1);
        logo_image = new Image(game, "gfx/logo.png",128,0,1024,256,screen,3);
        
        load_image = new Image(game, "gfx/backs/loading.jpg",0,0,1024,1024,screen_loading,1);

        // Stretches the 1024-pixel textures to 1280 by 1280.
        back.sprite.setSize(1280, 1280);
        load_image.sprite.setSize(1280, 1280);

         start_scroll = new Scroll(game, 3 , screen, 50, 300);
	 start_scroll.addElement("gfx/runes/s4.png",1);
	 start_scroll.addElement("gfx/runes/s3.png",2);
	 start_scroll.addElement("gfx/runes/s2.png",3);
	 start_scroll.addElement("gfx/runes/s1.png",4);
	 start_scroll.selected = 1;
	 
	label = new TextBox(game, screen, 4, 300, 290, game.context.getString(R.string.new_game), 2, 2);
	start_scroll.PutAll(0);

        SoundOff = new Button(game, 4, screen, 1024, 464, "gfx/runes/popugai.png", true) {
            @Override
            public void on_check(boolean on) {
            	game.soundOn = on;
        			Log.e("sound", Boolean.toString(on));            }
        };
	
       // A period of 0.025 s runs loop and MainLoop about 40 times a second as part of the menu
       // scene's updates.
       screen.scene.registerUpdateHandler(new TimerHandler(0.025f, true, new ITimerCallback()
		{
			@Override
			public void onTimePassed(TimerHandler pTimerHandler)
			{
				loop();
				game.MainLoop();
			}
		}));
    	// Steps the loading counter and triggers loading every third tick
    	screen_loading.scene.registerUpdateHandler(new TimerHandler(0.100f, true, new ITimerCallback()
		{
			@Override
			public void onTimePassed(TimerHandler pTimerHandler)
			{
		       	// load_tick cycles 0, 1, 2. make_load runs on the tick after 2, which is once every 0.3 s.
		       	if(game.load_tick < 2)
		       		game.load_tick++;
		       	else {
		       		game.load_tick = 0;
		        	game.make_load();
		    	}	
			}
		}));
    } 
    
    public void setActive() {
        // Centers the camera at 360,240.
        game.mBoundChaseCamera.setCenter(720/2,480/2);
        game.gamemode = Game.SELECT_EP;
        music.Play();
        screen.setActive();
    }
    
    public void loop() {
        if(start_scroll.pressed)
        {
            // Clears the flag first, so each press triggers its action only once.
            start_scroll.pressed = false;
            if(start_scroll.Select() == 1)
                game.select_episode();
            else if (start_scroll.Select() == 2)
                game.show_achiv();
            else if (start_scroll.Select() == 3)
                game.show_authors();
            else if (start_scroll.Select() == 4)
            {
	       music.music.play();
               game.activity.finish();
	    }
        }
        
        // The label is rewritten only when the selection changes, not on every tick.
        if(menu_select != start_scroll.Select())
        {
		menu_select = start_scroll.Select();
		if(start_scroll.Select() == 1)
    			label.ChangeText(game.context.getString(R.string.new_game));
		else if (start_scroll.Select() == 2)
			label.ChangeText(game.context.getString(R.string.achievements));
		else if (start_scroll.Select() == 3)
			label.ChangeText(game.context.getString(R.string.menu_authors));
		else if (start_scroll.Select() == 4)
			label.ChangeText(game.context.getString(R.string.quit));
	}
        // The scroll gets its own step on every tick, after the selection has been handled.
        start_scroll.loop();
    } 
}
