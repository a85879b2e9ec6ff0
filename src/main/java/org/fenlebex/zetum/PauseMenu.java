/*
 * Builds a pause screen with a two-entry rune scroll, a background image and a caption, and drives
 * it from a 25 ms timer that runs loop and then the game's MainLoop. setActive remembers the game
 * mode it interrupted and shows the screen. Choosing an entry either resumes that mode through
 * cont or returns to the main menu.
 */
package org.fenlebex.zetum;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;

public class PauseMenu {
	public Screen screen;
	public Scroll start_scroll;
	public Game game;
	public Image back;
	int mode_stopped=1;
	public TextBox label;
	int menu_select = 1;
	
	public PauseMenu(Game mgame){
		
		game=mgame;
		
		screen=new Screen(game);
		
		start_scroll=new Scroll(game,3,screen,50,20);
		start_scroll.addElement("gfx/runes/s4.png",1);
		// The entries are added with 1 and 4, the same numbers that loop compares Select()
		// against.
		start_scroll.addElement("gfx/runes/s3.png",4);
		
		back=new Image(game,"gfx/backs/main_menu.jpg",0,0,1024,1024,screen,1);
		back.sprite.setSize(1280, 1280);
		
		start_scroll.selected=1;
		
		label=new TextBox(game,screen,4,360,150,game.context.getString(R.string.cont),2,2);
		
		start_scroll.PutAll(0);
		
		screen.scene.registerUpdateHandler(new TimerHandler(0.025f, true, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				loop();
				game.MainLoop();
			}
		}));
	}
	
	public void setActive(){
		game.mBoundChaseCamera.setCenter(360f,240f);
		// The mode is saved before gamemode is overwritten. Swapping these two lines would store
		// MODE_PAUSE, and cont would then resume into the pause.
		mode_stopped=game.gamemode;
		game.gamemode=Game.MODE_PAUSE;
		screen.setActive();
	}
	
	void cont(){
		game.globalMap.cont=true;
		game.Activate(mode_stopped);
		game.globalMap.pause=false;
	}
	
	
	public void loop(){
		if(start_scroll.pressed){
			// Cleared first so that a single press is handled only once.
			start_scroll.pressed=false;
			if(start_scroll.Select()==1){
				//продолжить
				cont();
			} else if(start_scroll.Select()==2){
				//сохранение
				
			} else if(start_scroll.Select()==3){
				//достижения
				
			} else if(start_scroll.Select()==4){
				//выход в меню
				if(game.soundOn) game.globalMap.music.music.stop();
				game.globalMap.pause=true;
				game.mainMenu.setActive();
			}

		}
		// The caption is rewritten only when the selection changes. menu_select starts at 1 to
		// match the caption the constructor set.
		if(menu_select!=start_scroll.Select()){
			menu_select=start_scroll.Select();
			if(start_scroll.Select()==1){
				label.ChangeText(game.context.getString(R.string.cont));
			} else if(start_scroll.Select()==2){
				label.ChangeText(game.context.getString(R.string.save_game));
			} else if(start_scroll.Select()==3){
				label.ChangeText(game.context.getString(R.string.achievements));
			} else if(start_scroll.Select()==4){
				label.ChangeText(game.context.getString(R.string.to_menu));
			}		
		}

		start_scroll.loop();
	}
}
