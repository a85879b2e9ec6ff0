/*
 * Holds the game's fixed tables (bullet types, hull outlines in physics units, level counts)
 * together with the player's saved progress, and builds each battle. LoadProgress fills the
 * achievement, completion and rated fields from the activity's private preferences, while Rate,
 * Save_Episode and Save_Achiv each write one key and commit it straight away. LoadEpisode replaces
 * game.globalMap with a fresh map for a three-digit level code, then sets the water, the world,
 * both ships and sometimes a rock on it. Every method reaches Android and the map through the Game
 * given to the constructor, so that reference must be set before any of them runs.
 */
package org.fenlebex.zetum;

import android.content.SharedPreferences;

import com.badlogic.gdx.math.Vector2;

import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

/**
 * Instance fields (rated, achiv, Done, game) belong to one Data object, while the bullet types,
 * hull arrays, scale and level counts are static and shared by every instance.
 */
public class Data {
	
	//********** Типы снаряда **************
	
	static BulletType ball = new BulletType("Simple Ball",16, 0.6f, 0.05f, 2, 1);
	static BulletType buckshot = new BulletType("Buckshot",12, 0.05f, 0.3f, 1, 3);
	static BulletType bomb = new BulletType("Bomb",22, 1f, 0.1f, 0, 1);
	
	//********** Для физикс ворлд **************
	
	static final float scale = 32;
	
	//********** Корабли **************
	
	static final Vector2[] vertices_fregat = {
		new Vector2( 0, -114/scale),
		new Vector2( 82/scale, -78/scale),
		new Vector2( 84/scale, 72/scale),
		new Vector2( 0, 110/scale),
		new Vector2( -84/scale, 72/scale),
		new Vector2( -82/scale, -78/scale)
	};
	
	/**
	 * Hull points are pixel offsets divided by scale. Because scale is a float, each division is
	 * done in float: 81/32 gives 2.53125, where integer division would give 2. Each hull array has
	 * six points and is passed unchanged as the last argument of the Ship constructor.
	 */
	static final Vector2[] vertices_brig = {
		new Vector2( 0, -81/scale),
		new Vector2( 84/scale, -68/scale),
		new Vector2( 72/scale, 72/scale),
		new Vector2( 0, 112/scale),
		new Vector2( -72/scale, 72/scale),
		new Vector2( -84/scale, -68/scale)
	};
	
	/**
	 * vertices_shlup is the enemy hull in cases 102 and 201.
	 */
	static final Vector2[] vertices_shlup = {
		new Vector2( 0, -108/scale),
		new Vector2( 75/scale, -71/scale),
		new Vector2( 80/scale, 40/scale),
		new Vector2( 0, 77/scale),
		new Vector2( -75/scale, -71/scale),
		new Vector2( -80/scale, 40/scale)
	};	
	
	
	//********** Сооружения **************
	
	static final Vector2[] vertices_fort = {
		new Vector2( -110/scale, 112/scale), // bot left
		new Vector2( -109/scale, -118/scale), // top left
		new Vector2( 6/scale, -118/scale), // top right
		new Vector2( 8/scale, -61/scale), // top right left
		new Vector2( 124/scale, -60/scale), // top right right
		new Vector2( 124/scale, 112/scale) // bot right 
	};
	
	/**
	 * vertices_fort, declared above, is shared by every fort case (103, 203, 303, 401 and 403);
	 * only the name string and the tint differ between them. vertices_4rang is the player's hull
	 * in cases 103 and 202.
	 */
	static final Vector2[] vertices_4rang = {
		new Vector2( 0, -125/scale),
		new Vector2( -109/scale, -118/scale),
		new Vector2( 91/scale, -83/scale),
		new Vector2( 95/scale, 36/scale),
		new Vector2( -91/scale, -83/scale),
		new Vector2( -95/scale, 36/scale)
	};
	
	/**
	 * vertices_3rang is used for the enemy in 202 and 301 and for the player in 203 and 302.
	 */
	static final Vector2[] vertices_3rang = {
		new Vector2( 0, -119/scale),
		new Vector2( 100/scale, -69/scale),
		new Vector2( 93/scale, 55/scale),
		new Vector2( 0, 98/scale),
		new Vector2( -100/scale, -69/scale),
		new Vector2( -93/scale, 55/scale)
	};
	
	/**
	 * vertices_2rang is used for the enemy in 302 and 402 and for the player in 303.
	 */
	static final Vector2[] vertices_2rang = {
		new Vector2( 0, -127/scale),
		new Vector2( 97/scale, -83/scale),
		new Vector2( 101/scale, 34/scale),
		new Vector2( 0, 91/scale),
		new Vector2( -97/scale, -83/scale),
		new Vector2( -101/scale, 34/scale)
	};
	
	/**
	 * vertices_1rang is used for the enemy in 401 and for the player in 403.
	 */
	static final Vector2[] vertices_1rang = {
		new Vector2( 0, -127/scale),
		new Vector2( 108/scale, -80/scale),
		new Vector2( 108/scale, 57/scale),
		new Vector2( 0, 117/scale),
		new Vector2( -108/scale, -80/scale),
		new Vector2( -108/scale, 57/scale)
	};

	
	//********** Игрок **************

	static int CountState = 4; // Количество локаций
	/**
	 * Episode counts per location, indexed from 0. Four locations of three episodes each give the
	 * twelve level codes 101 to 403 that LoadEpisode handles. The array is static and not final,
	 * so a change here affects every Data instance.
	 */
	static int[] CountEpisode = {3,3,3,3}; // Количество уровней на каждой локации
	/**
	 * Mirrors the stored "rated" key; only LoadProgress and Rate set it.
	 */
	public boolean rated = false;
	/**
	 * One flag per achievement, indices 0 to 14. LoadProgress reads all fifteen, while Save_Achiv
	 * writes to storage only and leaves this array as it is.
	 */
	boolean[] achiv = new boolean[15];
	/**
	 * Completion values indexed by [location][episode]. LoadProgress fills only rows 1 to
	 * CountState and columns 1 to 10, so row 0 and column 0 stay 0. A CountState above 4 would
	 * index past the five rows and throw ArrayIndexOutOfBoundsException.
	 */
	int[][] Done = new int[5][11];

	//********** Методы **************

	Game game; // То, с чем связан

	/**
	 * Stores only the Game reference and loads nothing, so achiv, Done and rated keep their
	 * defaults until LoadProgress is called.
	 */
	public Data(Game game) // Конструктор
	{
		this.game = game;
	}
	
	public void LoadProgress()
{
		// Mode 0 is Context.MODE_PRIVATE. Activity.getPreferences returns one preferences file per
		// activity, so every save and load method here must go through the same activity to see
		// each other's keys.
		SharedPreferences settings = game.activity.getPreferences(0);

		// The bound of 14 covers all fifteen slots of achiv; keys run from "achiv0" to "achiv14".
		for (int i = 0; i <= 14; i++) 
		{	
			// A missing key reads as false, so with no saved data every achievement starts
			// unearned.
			achiv[i] = settings.getBoolean("achiv" + Integer.toString(i), 
			false);
		}
		// Each key joins the location, a literal "0" and the episode: location 2, episode 3 reads
		// "done203", and episode 10 of location 2 reads "done2010". A missing key reads as 0. Ten
		// episodes are read per location whatever CountEpisode says.
		for (int i = 1; i <= CountState; i++) 
		{
			for (int j = 1; j <= 10; j++) 
			{
				Done[i][j] = 
				settings.getInt("done" + Integer.toString(i) + "0" + Integer.toString(j), 0);
			}
		}
		
		// Restores the flag written by Rate; it is false if Rate has never run.
		rated = settings.getBoolean("rated", false);
}

	/**
	 * Writes the flag to storage first and sets the field only after commit() returns; the boolean
	 * that commit() returns is not checked.
	 */
	public void Rate()
	{
		SharedPreferences settings = game.activity.getPreferences(0);

		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("rated", true);
		editor.commit();
		rated = true;
	}
	
	/**
	 * Stores the value 3 under "done" followed by i. For a level code such as 203 the key is
	 * "done203", the same key LoadProgress reads into Done[2][3]. The Done array itself is not
	 * touched here, so it shows the new value only after the next LoadProgress.
	 */
	public void Save_Episode(int i)
	{
		SharedPreferences settings = game.activity.getPreferences(0);

		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("done" + Integer.toString(i), 3);
		editor.commit();
	}
	
	/**
	 * Sets achievement i to true in storage only; achiv[i] picks this up on the next LoadProgress.
	 * An index outside 0 to 14 is still written, but LoadProgress never reads it back.
	 */
	public void Save_Achiv(int i)
	{
		SharedPreferences settings = game.activity.getPreferences(0);
		
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("achiv" + Integer.toString(i), true);
		editor.commit();
	}
	
	/**
	 * level is a three-digit code: the hundreds pick the location and the units pick the episode,
	 * so 302 is location 3, episode 2. A new GlobalMap replaces the previous one for any code,
	 * including a code with no case, and for such a code nothing more is set on the map here.
	 */
	public void LoadEpisode(int level)
	{
		game.globalMap = new GlobalMap(level, game);

		// Read from the new map once, so every Ship in the switch is built in the same physics
		// world and on the same screen.
		PhysicsWorld 	mPhysicsWorld = game.globalMap.mPhysicsWorld;
		Screen			screen 		= game.globalMap.screen;
		
		switch (level)
		{
		// Each case builds the water with Archimed first, then calls new_world with a sky image, a
		// sea sound and a music track, and only then creates the ships. The wave tints used from
		// case 203 onward go through archimed.waves, so they must stay after archimed is assigned.
		case 101:
			game.globalMap.archimed = new Archimed
			(2, 32, 595,2, game, screen, "gfx/waves/wave1.png", "gfx/waves/water2.png");

			game.globalMap.new_world(100,30,"gfx/skies/sky0.jpg","sfx/fx/sea1.ogg", "sfx/music/fight2.ogg");

			// In every case the player's ship gets true for the first boolean and 0 for the fourth
			// number, while the enemy gets false and 1000 or 1050. The second boolean is true only
			// for fort hulls.
			game.globalMap.myShip = new Ship 
			(mPhysicsWorld, game, screen, "fregat",
					22000, 110, 2, 0,  344, 40,
					true, false,	
					127, 534,
					vertices_fregat);
			
			// bangCount, deckX and deckY are per-deck arrays indexed from 0. Two-deck ships fill
			// indices 0 and 1, the 2rang and 1rang setups fill 0 to 2, and forts fill 0 to 3.
			game.globalMap.myShip.bangCount[0] = 6;
			game.globalMap.myShip.bangCount[1] = 4;	
			game.globalMap.myShip.deckX[0] = 211;
			game.globalMap.myShip.deckX[1] = 220;
			game.globalMap.myShip.deckY[0] = 35;
			game.globalMap.myShip.deckY[1] = 56;
			game.globalMap.myShip.color(1.1f, 1f, 1.4f);
			
			// loadAll is called only after the deck and gun arrays are filled; every case that
			// calls it keeps this order.
			game.globalMap.myShip.loadAll();

			game.globalMap.enShip = new Ship 
			( mPhysicsWorld, game, screen, "brig",
					20000, 95, 2, 1000, 344, 25,
					false, false,
					133, 548,
					vertices_brig);
			
			// Only slot 2 of bullet_count is set for this enemy; the other slots keep whatever
			// values Ship gave them.
			game.globalMap.enShip.bullet_count[2] = 0;

			game.globalMap.enShip.bangCount[0] = 4;
			game.globalMap.enShip.bangCount[1] = 6;
			game.globalMap.enShip.deckX[0] = 19;
			game.globalMap.enShip.deckX[1] = 14;
			game.globalMap.enShip.deckY[0] = 64;
			game.globalMap.enShip.deckY[1] = 96;
			game.globalMap.enShip.color(1.1f, 1f, 1.4f);
			
			game.globalMap.enShip.loadAll();
			
			// Level 101 is the only case that calls teach(true).
			game.globalMap.teach(true);
			

			break;
		case 102:
			game.globalMap.archimed = new Archimed
			(2, 64, 595,2, game, screen, "gfx/waves/wave102.png", "gfx/waves/water102.png");

			game.globalMap.new_world(100,30,"gfx/skies/sky102.jpg","sfx/fx/sea1.ogg", "sfx/music/fight3.ogg");

			
			//Добавление кораблей
			
			game.globalMap.myShip = new Ship 
			(mPhysicsWorld, game, screen, "brig",
					20000, 90, 2, 0,  344, 23,
					true, false,
					133, 548,
					vertices_brig);

			// All three bullet_count slots are set for the player here, with slot 0 set to 0.
			game.globalMap.myShip.bullet_count[2] = 150;
			game.globalMap.myShip.bullet_count[1] = 30;
			game.globalMap.myShip.bullet_count[0] = 0;

			game.globalMap.myShip.bangCount[0] = 5;
			game.globalMap.myShip.bangCount[1] = 4;	
			game.globalMap.myShip.deckX[0] = 221;
			game.globalMap.myShip.deckX[1] = 226;
			game.globalMap.myShip.deckY[0] = 64;
			game.globalMap.myShip.deckY[1] = 96;
			
			game.globalMap.myShip.loadAll();
			
			game.globalMap.enShip = new Ship 
			(mPhysicsWorld, game, screen, "shlup",
					22000, 92, 2, 1000, 344, 35,
					false, false,
					132, 1023,
					vertices_shlup);

			game.globalMap.enShip.bullet_count[2] = 220;

			game.globalMap.enShip.bangCount[0] = 5;
			game.globalMap.enShip.bangCount[1] = 6;
			game.globalMap.enShip.deckX[0] = 56;
			game.globalMap.enShip.deckX[1] = 17;
			game.globalMap.enShip.deckY[0] = 23;
			game.globalMap.enShip.deckY[1] = 47;
			
			game.globalMap.enShip.loadAll();

			
			//Добавление скалы
			Vector2[] vertices = {
					new Vector2(-198/scale, 255/scale),
					new Vector2(-118/scale, 57/scale),
					new Vector2(-65/scale, -146/scale),
					new Vector2(-31/scale, -102/scale),
					new Vector2(48/scale, -85/scale),
					new Vector2(197/scale, 255/scale)
					};
			
				// The rock is built after both ships, from a six-point outline in the same
				// pixel-over-scale units as the hulls.
				game.globalMap.ground = new Ground(vertices, "gfx/rocks/skala0.png",
				300, 330, game, game.globalMap.screen);
			
			break;
		case 103:
			game.globalMap.archimed = new Archimed
			(1, 100, 595, 4, game, screen, "gfx/waves/wave103.png", "gfx/waves/water103.png");

			game.globalMap.new_world(500,50,"gfx/skies/sky103.jpg","sfx/fx/sea2.ogg", "sfx/music/fight1.ogg");

			
			
			game.globalMap.myShip = new Ship 
			(mPhysicsWorld, game, screen, "4rang",
					21000, 100, 2, 0,  344, 36,
					true, false,
					115, 1023,
					vertices_4rang);

			game.globalMap.myShip.bullet_count[2] = 150;
			game.globalMap.myShip.bullet_count[1] = 120;
			game.globalMap.myShip.bullet_count[0] = 100;

			game.globalMap.myShip.color(0.5f, 0.6f, 0.7f);
			
			game.globalMap.myShip.bangCount[0] = 8;
			game.globalMap.myShip.bangCount[1] = 6;
			game.globalMap.myShip.deckX[0] = 191;
			game.globalMap.myShip.deckX[1] = 218;
			game.globalMap.myShip.deckY[0] = 7;
			game.globalMap.myShip.deckY[1] = 29;
			 
			game.globalMap.myShip.loadAll();
			
			// The fort enemy gets 4 as its third number and fills four gun rows: bangCount 0 to 3
			// with deckX and deckY to match.
			game.globalMap.enShip = new Ship
			(mPhysicsWorld, game, screen, "fortNL",
					22000, 92, 4, 1050, 244, 56,
					false, true,
					132, 1023,
					vertices_fort);

			// Only slot 0 of bullet_count is set for this fort; the same value, 820, is used for
			// every fort in later cases.
			game.globalMap.enShip.bullet_count[0] = 820;

			game.globalMap.enShip.bangCount[0] = 5;
			game.globalMap.enShip.bangCount[1] = 6;
			game.globalMap.enShip.bangCount[2] = 5;
			game.globalMap.enShip.bangCount[3] = 6;
			game.globalMap.enShip.deckX[0] = 1;
			game.globalMap.enShip.deckX[1] = 17;
			game.globalMap.enShip.deckY[0] = 72;
			game.globalMap.enShip.deckY[1] = 100;
			game.globalMap.enShip.deckX[2] = 1;
			game.globalMap.enShip.deckX[3] = 1;
			game.globalMap.enShip.deckY[2] = 150;
			game.globalMap.enShip.deckY[3] = 200;
			
			game.globalMap.enShip.loadAll();
			
			//Добавление скалы
			Vector2[] vertices2 = {
					new Vector2(-183/scale, -254/scale),
					new Vector2(76/scale, -254/scale),
					new Vector2(73/scale, -17/scale),
					new Vector2(-230/scale, -16/scale)
					};
			
				// The same four-point rock outline, rock.png and the numbers 980, 486 appear again
				// in cases 203, 303 and 403.
				game.globalMap.ground = new Ground(vertices2, "gfx/rocks/rock.png",
				980, 486, game, game.globalMap.screen);
				
			break;

			

		case 201:
			game.globalMap.archimed = new Archimed
			(2, 32, 595,2, game, screen, "gfx/waves/wave201.png", "gfx/waves/water201.png");

			game.globalMap.new_world(80,30,"gfx/skies/sky201.jpg","sfx/fx/sea1.ogg", "sfx/music/fight2.ogg");

			
			
			game.globalMap.myShip = new Ship
			(mPhysicsWorld, game, screen, "fregat",
					22000, 90, 2, 0,  344, 38,
					true, false,
					127, 534,
					vertices_fregat);			

			game.globalMap.myShip.bullet_count[2] = 120;
			game.globalMap.myShip.bullet_count[1] = 0;
			game.globalMap.myShip.bullet_count[0] = 50;

			game.globalMap.myShip.bangCount[0] = 6;
			game.globalMap.myShip.bangCount[1] = 5;
			
			game.globalMap.myShip.deckX[0] = 211;
			game.globalMap.myShip.deckX[1] = 220;
			game.globalMap.myShip.deckY[0] = 35;
			game.globalMap.myShip.deckY[1] = 56;
			

			game.globalMap.myShip.color(1.1f, 1f, 1.4f);

			
			game.globalMap.enShip = new Ship
			(mPhysicsWorld, game, screen, "shlup",
					22000, 90, 2, 1000, 344, 35,
					false, false,
					132, 1023,
					vertices_shlup);

			// Slots 0 and 1 are set for this enemy, and slot 2 keeps its starting value.
			game.globalMap.enShip.bullet_count[0] = 220;
			game.globalMap.enShip.bullet_count[1] = 40;
			
			game.globalMap.enShip.bangCount[0] = 8;
			game.globalMap.enShip.bangCount[1] = 9;
			game.globalMap.enShip.deckX[0] = 56;
			game.globalMap.enShip.deckX[1] = 17;
			game.globalMap.enShip.deckY[0] = 23;
			game.globalMap.enShip.deckY[1] = 47;
			
			break;
			
		case 202:
			game.globalMap.archimed = new Archimed
			(1, 64, 595, 4, game, screen, "gfx/waves/wave202.png", "gfx/waves/water202.png");

			game.globalMap.new_world(100,30,"gfx/skies/sky202.jpg","sfx/fx/sea2.ogg", "sfx/music/fight3.ogg");

			
			game.globalMap.myShip = new Ship 
			(mPhysicsWorld, game, screen, "4rang",
					21000, 100, 2, 0,  344, 36,
					true, false,
					115, 1023,
					vertices_4rang);

			game.globalMap.myShip.bullet_count[2] = 150;
			game.globalMap.myShip.bullet_count[1] = 120;
			game.globalMap.myShip.bullet_count[0] = 100;

			game.globalMap.myShip.color(0.5f, 0.6f, 0.7f);
			
			game.globalMap.myShip.bangCount[0] = 8;
			game.globalMap.myShip.bangCount[1] = 6;
			game.globalMap.myShip.deckX[0] = 191;
			game.globalMap.myShip.deckX[1] = 218;
			game.globalMap.myShip.deckY[0] = 7;
			game.globalMap.myShip.deckY[1] = 29;
			 
			game.globalMap.enShip = new Ship 
			(mPhysicsWorld, game, screen, "3rang",
					22000, 140, 2, 1000, 344, 60,
					false, false,
					126, 989,
					vertices_3rang);
			
			game.globalMap.enShip.bullet_count[0] = 100;
			game.globalMap.enShip.bullet_count[2] = 300;
			game.globalMap.enShip.color(0.5f, 0.6f, 0.7f);
			
			game.globalMap.enShip.bangCount[0] = 8;
			game.globalMap.enShip.bangCount[1] = 9;
			// Negative deckX values place this enemy's deck points on the side opposite to the
			// player's positive ones; the same -20 is used for every enemy 3rang and 1rang.
			game.globalMap.enShip.deckX[0] = -20;
			game.globalMap.enShip.deckX[1] = -20;
			game.globalMap.enShip.deckY[0] = 15;
			game.globalMap.enShip.deckY[1] = 64;
			
			break;
			
		case 203:
			game.globalMap.archimed = new Archimed
			(1, 100, 595,4, game, screen, "gfx/waves/wave201.png", "gfx/waves/water203.png");

			game.globalMap.new_world(200,50,"gfx/skies/sky203.jpg","sfx/fx/sea1.ogg", "sfx/music/fight1.ogg");

 			// This level's ships and rock share the tint 1.1, 0.9, 0.5, while the waves use 1.1,
 			// 0.9, 0.8.
 			game.globalMap.archimed.waves.color(1.1f,0.9f,0.8f);
			
			game.globalMap.myShip = new Ship 
			(mPhysicsWorld, game, screen, "3rang",
					21000, 130, 2, 0,  344, 56,
					true, false,
					126, 989,
					vertices_3rang);
			
			game.globalMap.myShip.color(1.1f, 0.9f, 0.5f);
			
				
			game.globalMap.myShip.bullet_count[2] = 150;
			game.globalMap.myShip.bullet_count[1] = 120;
			game.globalMap.myShip.bullet_count[0] = 100;
				
			game.globalMap.myShip.bangCount[0] = 8;
			game.globalMap.myShip.bangCount[1] = 6;
			game.globalMap.myShip.deckX[0] = 232;
			game.globalMap.myShip.deckX[1] = 235;
			game.globalMap.myShip.deckY[0] = 15;
			game.globalMap.myShip.deckY[1] = 64;
			 
			game.globalMap.myShip.loadAll();
			
			// The fort uses the shared vertices_fort hull with the name "fortFR"; only this name
			// and the tint set below set it apart from the other fort levels.
			game.globalMap.enShip = new Ship
			(mPhysicsWorld, game, screen,"fortFR",
					22000, 100, 4, 1050, 244, 74,
					false, true,
					132, 1023,
					vertices_fort);

			game.globalMap.enShip.bullet_count[0] = 820;
			game.globalMap.enShip.color(1.1f, 0.9f, 0.5f);

			game.globalMap.enShip.bangCount[0] = 6;
			game.globalMap.enShip.bangCount[1] = 6;
			game.globalMap.enShip.bangCount[2] = 6;
			game.globalMap.enShip.bangCount[3] = 6;
			game.globalMap.enShip.deckX[0] = 1;
			game.globalMap.enShip.deckX[1] = 1;
			game.globalMap.enShip.deckX[2] = 1;
			game.globalMap.enShip.deckX[3] = 1;
			game.globalMap.enShip.deckY[0] = 71;
			game.globalMap.enShip.deckY[1] = 100;
			game.globalMap.enShip.deckY[2] = 150;
			game.globalMap.enShip.deckY[3] = 200;
			
			game.globalMap.enShip.loadAll();
			
			//Добавление скалы
			Vector2[] vertices3 = {
					new Vector2(-183/scale, -254/scale),
					new Vector2(76/scale, -254/scale),
					new Vector2(73/scale, -17/scale),
					new Vector2(-230/scale, -16/scale)
			};
			
			game.globalMap.ground = new Ground(vertices3, "gfx/rocks/rock.png",
					980, 486, game, game.globalMap.screen);
			
			game.globalMap.ground.color(1.1f, 0.9f, 0.5f);
			
			break;
			
			
			
		case 301:
			game.globalMap.archimed = new Archimed
			(2, 128, 595, 4, game, screen, "gfx/waves/wave201.png", "gfx/waves/water301.png");

			game.globalMap.new_world(200,50,"gfx/skies/sky301.jpg","sfx/fx/sea1.ogg", "sfx/music/fight2.ogg");

 			// The same tint, 1.0, 1.1, 0.9, is given to the waves and then to both ships.
 			game.globalMap.archimed.waves.color(1.0f,1.1f,0.9f);
			
			game.globalMap.myShip = new Ship
			(mPhysicsWorld, game, screen, "fregat",
					22000, 110, 2, 0,  344, 60,
					true, false,
					127, 534,
					vertices_fregat);

			game.globalMap.myShip.bullet_count[2] = 200;
			game.globalMap.myShip.bullet_count[1] = 0;
			game.globalMap.myShip.bullet_count[0] = 50;
			
			game.globalMap.myShip.bangCount[0] = 9;
			game.globalMap.myShip.bangCount[1] = 6;
			game.globalMap.myShip.deckX[0] = 211;
			game.globalMap.myShip.deckX[1] = 220;
			game.globalMap.myShip.deckY[0] = 35;
			game.globalMap.myShip.deckY[1] = 56;
			
			game.globalMap.myShip.color(1.0f,1.1f,0.9f);
			
			game.globalMap.enShip = new Ship
			(mPhysicsWorld, game, screen, "3rang",
					22000, 130, 2, 1000, 344, 60,
					false, false,
					126, 989,
					vertices_3rang);

			game.globalMap.enShip.bullet_count[1] = 50;
			game.globalMap.enShip.bullet_count[0] = 200;
			game.globalMap.enShip.color(1.0f,1.1f,0.9f);

			game.globalMap.enShip.bangCount[0] = 10;
			game.globalMap.enShip.bangCount[1] = 15;
			game.globalMap.enShip.deckX[0] = -20;
			game.globalMap.enShip.deckX[1] = -20;
			game.globalMap.enShip.deckY[0] = 15;
			game.globalMap.enShip.deckY[1] = 64;
			
			break;
			
		case 302:
			game.globalMap.archimed = new Archimed
			(2, 64, 600, 4, game, screen, "gfx/waves/wave201.png", "gfx/waves/water302.png");

			game.globalMap.new_world(100,30,"gfx/skies/sky302.jpg","sfx/fx/sea1.ogg", "sfx/music/fight3.ogg");

 			game.globalMap.archimed.waves.color(1.0f,1.0f,1.0f);
			
			game.globalMap.myShip = new Ship
			(mPhysicsWorld, game, screen, "3rang",
					22000, 130, 2, 0,  344, 60,
					true, false,
					126, 989,
					vertices_3rang);

			// Only slots 1 and 2 are set for the player here, so slot 0 keeps its starting value.
			game.globalMap.myShip.bullet_count[1] = 100;
			game.globalMap.myShip.bullet_count[2] = 300;		
			
			game.globalMap.myShip.color(1.0f,1.0f,1.0f);
			
			game.globalMap.myShip.bangCount[0] = 10;
			game.globalMap.myShip.bangCount[1] = 15;
			game.globalMap.myShip.deckX[0] = 232;
			game.globalMap.myShip.deckX[1] = 235;
			game.globalMap.myShip.deckY[0] = 15;
			game.globalMap.myShip.deckY[1] = 64;
			
			// The 2rang enemy gets 3 as its third number and fills three gun rows, indices 0 to 2.
			game.globalMap.enShip = new Ship 
			(mPhysicsWorld, game, screen, "2rang",
					22000, 130, 3, 1000, 344, 62,
					false, false,
					126, 989,
					vertices_2rang);
			
			game.globalMap.enShip.bullet_count[0] = 500;
			game.globalMap.enShip.color(1.0f,1.0f,1.0f);
			
			game.globalMap.enShip.bangCount[0] = 10;
			game.globalMap.enShip.bangCount[1] = 10;
			game.globalMap.enShip.bangCount[2] = 12;
			game.globalMap.enShip.deckX[0] = 56;
			game.globalMap.enShip.deckY[0] = 1;
			game.globalMap.enShip.deckX[1] = 30;
			game.globalMap.enShip.deckY[1] = 10;
			game.globalMap.enShip.deckX[2] = 12;
			game.globalMap.enShip.deckY[2] = 24;
			
			break;
			
		case 303:
			game.globalMap.archimed = new Archimed
			(1, 100, 595, 4, game, screen, "gfx/waves/wave202.png", "gfx/waves/water303.png");

			game.globalMap.new_world(200,50,"gfx/skies/sky303.jpg","sfx/fx/sea1.ogg", "sfx/music/fight1.ogg");

 			game.globalMap.archimed.waves.color(0.8f, 0.7f, 0.4f);
						
			
			// The player's 2rang gets 3 as its third number, like the enemy 2rang in case 302, and
			// fills three gun rows.
			game.globalMap.myShip = new Ship 
			(mPhysicsWorld, game, screen, "2rang",
					21000, 140, 3, 0,  344, 100,
					true, false,
					126, 989,
					vertices_2rang);

			// The player's ship, the fort and the rock all share the tint 0.5, 0.5, 0.4, while the
			// waves use 0.8, 0.7, 0.4.
			game.globalMap.myShip.color(0.5f, 0.5f, 0.4f);
			game.globalMap.myShip.bullet_count[2] = 150;
			game.globalMap.myShip.bullet_count[1] = 120;
			game.globalMap.myShip.bullet_count[0] = 90;
				
			game.globalMap.myShip.bangCount[0] = 10;
			game.globalMap.myShip.bangCount[1] = 10;
			game.globalMap.myShip.bangCount[2] = 10;
			game.globalMap.myShip.deckX[0] = 184;
			game.globalMap.myShip.deckY[0] = 1;
			game.globalMap.myShip.deckX[1] = 210;
			game.globalMap.myShip.deckY[1] = 10;
			game.globalMap.myShip.deckX[2] = 228;
			game.globalMap.myShip.deckY[2] = 24;
			 
			game.globalMap.myShip.loadAll();
			
			game.globalMap.enShip = new Ship
			(mPhysicsWorld, game, screen,"fortSP",
					22000, 100, 4, 1050, 244, 90,
					false, true,
					132, 1023,
					vertices_fort);

			game.globalMap.enShip.bullet_count[0] = 820;
			game.globalMap.enShip.color(0.5f, 0.5f, 0.4f);

			game.globalMap.enShip.bangCount[0] = 6;
			game.globalMap.enShip.bangCount[1] = 6;
			game.globalMap.enShip.bangCount[2] = 6;
			game.globalMap.enShip.bangCount[3] = 6;
			game.globalMap.enShip.deckX[0] = 1;
			game.globalMap.enShip.deckX[1] = 1;
			game.globalMap.enShip.deckX[2] = 1;
			game.globalMap.enShip.deckX[3] = 1;
			game.globalMap.enShip.deckY[0] = 71;
			game.globalMap.enShip.deckY[1] = 100;
			game.globalMap.enShip.deckY[2] = 150;
			game.globalMap.enShip.deckY[3] = 200;
			
			game.globalMap.enShip.loadAll();
			
			//Добавление скалы
			Vector2[] vertices4 = {
					new Vector2(-183/scale, -254/scale),
					new Vector2(76/scale, -254/scale),
					new Vector2(73/scale, -17/scale),
					new Vector2(-230/scale, -16/scale)
			};
			
			game.globalMap.ground = new Ground(vertices4, "gfx/rocks/rock.png",
					980, 486, game, game.globalMap.screen);
			
			game.globalMap.ground.color(0.5f, 0.5f, 0.4f);
			
			break;
			
		case 401:
			game.globalMap.archimed = new Archimed
			(1, 100, 595, 4, game, screen, "gfx/waves/wave201.png", "gfx/waves/water401.png");

			game.globalMap.new_world(50,30,"gfx/skies/sky401.jpg","sfx/fx/sea1.ogg", "sfx/music/fight3.ogg");

 			game.globalMap.archimed.waves.color(1f, 0.9f, 0.9f);
						
			// Here the player controls a fort: both booleans are true, and the fourth number is 0
			// as for every player ship.
			game.globalMap.myShip = new Ship
			(mPhysicsWorld, game, screen,"fortPR",
					22000, 100, 4, 0, 244, 100,
					true, true,
					132, 1023,
					vertices_fort);

			game.globalMap.myShip.bullet_count[0] = 820;
			game.globalMap.myShip.color(1.0f, 0.9f, 0.9f);

			game.globalMap.myShip.bangCount[0] = 10;
			game.globalMap.myShip.bangCount[1] = 10;
			game.globalMap.myShip.bangCount[2] = 10;
			game.globalMap.myShip.bangCount[3] = 10;
			game.globalMap.myShip.deckX[0] = 256;
			game.globalMap.myShip.deckX[1] = 256;
			game.globalMap.myShip.deckX[2] = 256;
			game.globalMap.myShip.deckX[3] = 256;
			// Assigns the static bomb object itself, so the ship and Data.bomb refer to the same
			// instance.
			game.globalMap.myShip.bulletType = bomb;
			game.globalMap.myShip.deckY[0] = 71;
			game.globalMap.myShip.deckY[1] = 100;
			game.globalMap.myShip.deckY[2] = 150;
			game.globalMap.myShip.deckY[3] = 200;
			
			game.globalMap.myShip.loadAll();
			
			
			//Добавление скалы
			Vector2[] vertices5 = new Vector2[4];
			// Unlike the shared rock of the fort levels, this outline uses positive offsets and is
			// paired with rock2.png and the numbers -186, 486.
			vertices5[0] = new Vector2(439/scale, 510/scale);
			vertices5[1] = new Vector2(180/scale, 510/scale);
			vertices5[2] = new Vector2(183/scale, 273/scale);
			vertices5[3] = new Vector2(486/scale, 272/scale);
			 
			
			game.globalMap.ground = new Ground(vertices5, "gfx/rocks/rock2.png",
					-186, 486, game, game.globalMap.screen);
			
			game.globalMap.ground.color(1.0f, 0.9f, 0.9f);
						
			// In this case the enemy is created after the rock, not before it as in the other
			// cases with a rock.
			game.globalMap.enShip = new Ship 
			(mPhysicsWorld, game, screen, "1rang",
					22000, 150, 3, 1000, 344, 90,
					false, false,
					127, 931,
					vertices_1rang);
			
			game.globalMap.enShip.bullet_count[0] = 100;
			game.globalMap.enShip.bullet_count[1] = 500;
			game.globalMap.enShip.color(1.0f, 0.9f, 0.9f);
			
			game.globalMap.enShip.bangCount[0] = 6;
			game.globalMap.enShip.bangCount[1] = 6;
			game.globalMap.enShip.bangCount[2] = 8;
			game.globalMap.enShip.deckX[0] = -20;
			game.globalMap.enShip.deckY[0] = 1;
			game.globalMap.enShip.deckX[1] = -20;
			game.globalMap.enShip.deckY[1] = 10;
			game.globalMap.enShip.deckX[2] = -20;
			game.globalMap.enShip.deckY[2] = 24;
						
			break;
			
		case 402:
			game.globalMap.archimed = new Archimed
			(2, 64, 595, 2, game, screen, "gfx/waves/wave102.png", "gfx/waves/water402.png");

			game.globalMap.new_world(100,30,"gfx/skies/sky402.jpg","sfx/fx/sea1.ogg", "sfx/music/fight2.ogg");

 			game.globalMap.archimed.waves.color(0.6f, 0.6f, 0.6f);
						
			// The tint 0.6, 0.6, 0.6 is shared by the waves and both ships.
			game.globalMap.myShip = new Ship 
			(mPhysicsWorld, game, screen, "brig",
					20000, 100, 2, 0,  344, 35,
					true, false,
					133, 548,
					vertices_brig);

			game.globalMap.myShip.color(0.6f, 0.6f, 0.6f);
			game.globalMap.myShip.bullet_count[2] = 150;
			game.globalMap.myShip.bullet_count[1] = 300;
			game.globalMap.myShip.bullet_count[0] = 500;

			game.globalMap.myShip.bangCount[0] = 6;
			game.globalMap.myShip.bangCount[1] = 4;	
			game.globalMap.myShip.deckX[0] = 221;
			game.globalMap.myShip.deckX[1] = 226;
			game.globalMap.myShip.deckY[0] = 64;
			game.globalMap.myShip.deckY[1] = 96;
			
			game.globalMap.myShip.loadAll();
						
			game.globalMap.enShip = new Ship 
			(mPhysicsWorld, game, screen, "2rang",
					22000, 100, 3, 1000, 344, 68,
					false, false,
					126, 989,
					vertices_2rang);
			
			game.globalMap.enShip.bullet_count[2] = 500;
			game.globalMap.enShip.color(0.6f, 0.6f, 0.6f);
			
			game.globalMap.enShip.bangCount[0] = 10;
			game.globalMap.enShip.bangCount[1] = 10;
			game.globalMap.enShip.bangCount[2] = 12;
			game.globalMap.enShip.deckX[0] = 56;
			game.globalMap.enShip.deckY[0] = 1;
			game.globalMap.enShip.deckX[1] = 30;
			game.globalMap.enShip.deckY[1] = 10;
			game.globalMap.enShip.deckX[2] = 12;
			game.globalMap.enShip.deckY[2] = 24;
						
			break;
			
		case 403:
			game.globalMap.archimed = new Archimed
			(2, 128, 595, 3, game, screen, "gfx/waves/wave102.png", "gfx/waves/water403.png");

			game.globalMap.new_world(100,30,"gfx/skies/sky403.jpg","sfx/fx/sea1.ogg", "sfx/music/fight1.ogg");

 			game.globalMap.archimed.waves.color(1.2f, 1.1f, 0.7f);
						
			game.globalMap.myShip = new Ship 
			(mPhysicsWorld, game, screen, "1rang",
					20000, 150, 2, 0,  344, 100,
					true, false,
					127, 931,
					vertices_1rang);

			game.globalMap.myShip.color(1.1f, 1.0f, 0.8f);
			game.globalMap.myShip.bullet_count[2] = 150;
			game.globalMap.myShip.bullet_count[1] = 300;
			game.globalMap.myShip.bullet_count[0] = 500;

			// Three gun rows are filled, each with deckX 256 and deckY 1, 10 and 24 in turn.
			game.globalMap.myShip.bangCount[0] = 8;
			game.globalMap.myShip.bangCount[1] = 8;	
			game.globalMap.myShip.bangCount[2] = 10;
			game.globalMap.myShip.deckX[0] = 256;
			game.globalMap.myShip.deckY[0] = 1;
			game.globalMap.myShip.deckX[1] = 256;
			game.globalMap.myShip.deckY[1] = 10;
			game.globalMap.myShip.deckX[2] = 256;
			game.globalMap.myShip.deckY[2] = 24;
			
			game.globalMap.myShip.loadAll();
			
			game.globalMap.enShip = new Ship
			(mPhysicsWorld, game, screen,"fortBR",
					22000, 100, 4, 1050, 244, 140,
					false, true,
					132, 1023,
					vertices_fort);

			game.globalMap.enShip.bullet_count[0] = 820;
			game.globalMap.enShip.color(1.1f, 1.0f, 0.8f);

			game.globalMap.enShip.bangCount[0] = 6;
			game.globalMap.enShip.bangCount[1] = 6;
			game.globalMap.enShip.bangCount[2] = 6;
			game.globalMap.enShip.bangCount[3] = 6;
			game.globalMap.enShip.deckX[0] = 1;
			game.globalMap.enShip.deckX[1] = 1;
			game.globalMap.enShip.deckX[2] = 1;
			game.globalMap.enShip.deckX[3] = 1;
			game.globalMap.enShip.deckY[0] = 71;
			game.globalMap.enShip.deckY[1] = 100;
			game.globalMap.enShip.deckY[2] = 150;
			game.globalMap.enShip.deckY[3] = 200;
			
			game.globalMap.enShip.loadAll();
			
			// Holds the same four points as the other fort levels' rock; it is filled one element
			// at a time, which gives the same array as the initializer form.
			Vector2[] vertices6 = new Vector2[4];
			vertices6[0] = new Vector2(-183/scale, -254/scale);
			vertices6[1] = new Vector2(76/scale, -254/scale);
			vertices6[2] = new Vector2(73/scale, -17/scale);
			vertices6[3] = new Vector2(-230/scale, -16/scale);
			 
			game.globalMap.ground = new Ground(vertices6, "gfx/rocks/rock.png",
					980, 486, game, game.globalMap.screen);
			
			// The rock gets the same tint as both ships, 1.1, 1.0, 0.8.
			game.globalMap.ground.color(1.1f, 1.0f, 0.8f);

			
			break;
		
		}
	}

	public void LoadDefault()
	{
	}
	
};
