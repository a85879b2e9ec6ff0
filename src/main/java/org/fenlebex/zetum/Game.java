/*
 * Holds the shared engine objects and routes between the game's screens. Menus are built step by
 * step by repeated load calls. A screen change goes through show_loading, which stores a target in
 * wait_for and shows the loading screen. make_load later tears down the previous content and
 * builds that target. gamemode records which screen is current, so on_press_back knows where to
 * return.
 */
package org.fenlebex.zetum;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.BoundCamera;
import org.anddev.andengine.opengl.font.StrokeFont;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class Game  {
public BoundCamera mBoundChaseCamera;
public Context context;
public Destroyer destroyer;
public Engine engine;
public BaseGameActivity activity;
public GlobalMap globalMap;
public MainMenu mainMenu;
public SelectEpisode selectEpisode;
public PauseMenu pauseMenu;
public Authors authors;
public AchivMenu achivmenu;

public int wait_for;


StrokeFont mFont;

/**
 * Screen ids are plain ints compared by value. NEW_GAME equals GLOBAL_MAP and ACHIV_MENU equals
 * MODE_PAUSE, so changing one changes what the other matches in Activate and make_load.
 */
public int gamemode;
public static final int NEW_GAME=1;
public static final int GLOBAL_MAP=1;
public static final int SELECT_EP=2;
public static final int MODE_PAUSE=3;
public static final int BATTLE=4;
public static final int SELECT_EPISODE=5;
public static final int ACHIV=6;
public static final int AUTHORS=7;
public static final int ACHIV_MENU=3;

public boolean request=false;
public boolean paused=true;
/**
 * Only load reads this counter, and it advances by one stage per call.
 */
public int loaded=0; //0-nothing; 1-main_menu_loaded; 2-pause_menu_loaded; 3-all_loaded
public static int loaded_all=3;
public boolean loading=false;
public int load_tick=0;
public boolean soundOn;
Texture mFontTexture;
int epis_load;
Intent browseIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.google.com"));
//------------------------------------------------------------------------------
public Data data;
/**
 * Built while fields initialise, before the constructor body runs, so it receives this Game before
 * data and destroyer exist.
 */
public Achivments achivments=new Achivments(this);
public Game(BaseGameActivity ac, Context mcontext, Engine mengine, BoundCamera BoundChaseCamera) {
	context=mcontext;
	mBoundChaseCamera=BoundChaseCamera;
	activity=ac;
	engine=mengine;
	data=new Data(this);
	soundOn=true;	
	destroyer=new Destroyer(this);
	};
void goURL() {	activity.startActivity(browseIntent);}

void on_press_back() {	
	if (gamemode==GLOBAL_MAP) { globalMap.pauseGame();	}
	else if (gamemode==SELECT_EPISODE) { Activate(SELECT_EP); }
	else if (gamemode==ACHIV || gamemode==AUTHORS) { Activate(SELECT_EP); }
	}
//------------------------------------------------------------------------------
public void MainLoop() {}
//-----------------------------------------------
void show_loading (int wait) {
// mainMenu must already exist, which is why this only works once load has reached stage 1.
mainMenu.music.music.pause();
load_tick=0;
wait_for=wait;
mainMenu.screen_loading.setActive();
}
	
/**
 * Each call does one stage of work and returns. Starting from 0, the font and main menu come
 * first, then the pause menu, then the authors screen. The fourth call only shows the main menu. A
 * caller must keep calling until loaded reaches loaded_all.
 */
void load() {
if (loaded==0) { 
	loading=true;
	mFontTexture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	// A 48-pixel bold white font with a 2-pixel black outline, shared by the menus built after it.
	mFont = new StrokeFont(mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 48, true, Color.WHITE, 2, Color.BLACK);
	engine.getTextureManager().loadTexture(mFontTexture);
	engine.getFontManager().loadFont(this.mFont);
	mainMenu=new MainMenu(this);
	loaded=1; loading=false; }
else	
if (loaded==1) { loading=true; pauseMenu=new PauseMenu(this);loaded=2; loading=false; }
else
if (loaded==2) { authors=new Authors(this); loading=true; loaded=3; loading=false; }
else
if (loaded==loaded_all){Activate(SELECT_EP);}
}
//-----------------------------------------------
public void new_game(int epis) {
	epis_load=epis;
	show_loading(NEW_GAME);
	}

void Activate(int scr) {
	if(scr==GLOBAL_MAP) globalMap.setActive();
	else if(scr==SELECT_EP) mainMenu.setActive();
	else if(scr==MODE_PAUSE) pauseMenu.setActive();
	else if(scr==SELECT_EPISODE) selectEpisode.setActive();
	}
	//-----------------------------------------------
public void show_achiv() {
	show_loading(ACHIV_MENU);	
	}
public void select_episode() {
	show_loading(SELECT_EP);	
	}
	/**
	 * Expects show_loading to have set wait_for and, for a new game, epis_load. Old content is
	 * destroyed first, so each branch builds its screen fresh.
	 */
	public void make_load() {
	destroyer.destroy(false);
	if (wait_for==NEW_GAME) {		
		data.LoadEpisode(epis_load);
		globalMap.load();
		Activate(GLOBAL_MAP);
		// cont makes the physics world drop the time it accumulated while paused, so play resumes
		// with a single step instead of a burst.
		globalMap.cont=true;
		globalMap.pause=false;
		}	
	else if (wait_for==SELECT_EP) {
		mainMenu.music.Play();
		// gamemode is set to BATTLE here, not SELECT_EPISODE, so on_press_back takes no branch for
		// this screen.
		gamemode=BATTLE;
		selectEpisode=new SelectEpisode(this);
		selectEpisode.setActive();
		}
	else if (wait_for==ACHIV_MENU) {
		mainMenu.music.Play();
		achivmenu=new AchivMenu(this);
		achivmenu.setActive();		
		}
	};
public void show_authors() {
		authors.setActive();	
		}
	};
