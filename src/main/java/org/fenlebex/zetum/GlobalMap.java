/*
 * Runs one battle: a full-screen touch layer that feeds line drawing to the track, and a
 * fixed-step physics world with walls. It also holds a pool of bullets and a separate end screen
 * with results and two buttons. The physics update drives the game. Every sixth step it runs both
 * ships, the water and wind logic, the ground effects, the win check and any tutorial step. When a
 * ship is lost, endGame fills the end screen and pauses. ready counts physics updates up from
 * construction and gates touch input and auto-pause.
 */
package org.fenlebex.zetum;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

public class GlobalMap {
	private static final int CAMERA_WIDTH = 1280;
	private static final int CAMERA_HEIGHT = 720;
	Texture mTexture;
	TextureRegion mTextureRegion;
	Sprite sprite;
	Track track;
	public Archimed archimed;
	PhysicsWorld mPhysicsWorld;
	Ground ground;
	SoundFx music,ambientSound;
	public boolean pause=false, cont=false;
	boolean single_player=true;
	/**
	 * Bullets occupy indices 1 to bulletCount, so slot 0 and slots above 190 stay null.
	 */
	public Bullet bullet[]=new Bullet[200];
	public int bulletCount=190;
	public int bulletNow=1;
	public boolean teaching=false;
	public int ready=0; //>10 touch enabled, >=400 auto-pause allowed
	private int step=0; //game logic runs once every 6 physics steps
	Image skyImage;
	Hud hud;
	public Teacher teacher;
	public float time;
	public boolean player_win=false;
	boolean win=false;
	public Ship myShip,enShip;
	public int episode;
	public Game game;
	public Screen screen,fin_screen;
	public TextBox fin_label,fin_label2,fin_label3,fin_label4;
	Button rate_button,fin_button;
	Image fin_back;
public GlobalMap(int episode, final Game mgame) {
	this.episode=episode;
	pause=true;
	game=mgame;
	
	screen=new Screen(game);
	fin_screen=new Screen(game);
	track=new Track(game,screen);
	Context context=game.context;
	Engine engine=game.engine;
	
	mTexture = new Texture(1024, 512, TextureOptions.DEFAULT);
	mTextureRegion = TextureRegionFactory.createFromAsset(mTexture, context, "gfx/hud.png", 0, 0);
	engine.getTextureManager().loadTexture(this.mTexture);
 
	sprite = new Sprite(0, 0, mTextureRegion) {
		@Override
		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
			// Touches in the first ten or so updates are swallowed. Both branches return true, so
			// this layer always consumes the event.
			if (ready>10) {
			if (pSceneTouchEvent.getAction()==MotionEvent.ACTION_UP)
					{track.end_paint();
					if (teaching) teacher.press();}
			else track.do_paint(pSceneTouchEvent.getX(),pSceneTouchEvent.getY());
			return true;
			} else return true; };
	};
	sprite.setSize(CAMERA_WIDTH,CAMERA_HEIGHT);
//-------------------------------fin----------------------------
rate_button=new Button(game,4,fin_screen,800,50,"gfx/runes/rate.png");
if (game.data.rated) rate_button.sprite.setVisible(false);
fin_button=new Button(game,4,fin_screen,800,400,"gfx/runes/s4.png");
fin_back=new Image(game,"gfx/backs/loading.jpg",0,0,1024,1024,fin_screen,1);
fin_back.sprite.setSize(CAMERA_WIDTH,CAMERA_WIDTH);
fin_label=new TextBox(game,fin_screen,4,200,100,"",2,2);
fin_label2=new TextBox(game,fin_screen,4,100,250,"",2,2);
fin_label3=new TextBox(game,fin_screen,4,100,400,"",2,2);
fin_label4=new TextBox(game,fin_screen,4,100,550,"",2,2);
	screen.add(sprite,5);
	// Sixty steps per second with downward gravity of 10. The subclass keeps its own accumulator
	// and step length, so the base class stepping is not used.
	mPhysicsWorld = new FixedStepPhysicsWorld(60, new Vector2(0, 10), true, 1,1){
		private float mSecondsElapsedAccumulator = 0;
		private float mTimeStep = 1/60f;
		private int mMaximumStepsPerUpdate = Integer.MAX_VALUE;
		private final int k=60;
		@Override
		public void onUpdate(final float pSecondsElapsed) {
			this.mRunnableHandler.onUpdate(pSecondsElapsed);
			// Time accumulates even while paused, which is why cont is needed to discard it on
			// resume.
			this.mSecondsElapsedAccumulator += pSecondsElapsed;
			if (!pause) {
			final int velocityIterations = this.mVelocityIterations;
			final int positionIterations = this.mPositionIterations;
			final World world = this.mWorld;
			final float stepLength = this.mTimeStep;
			int stepsAllowed = this.mMaximumStepsPerUpdate;
			if (cont) {this.mSecondsElapsedAccumulator =stepLength; cont=false;}
			// a long stall (about a second behind) pauses the game instead of catching up
			if (mSecondsElapsedAccumulator>=stepLength*60 && ready>=400) pauseGame();
			if (!pause) {
			// stepsAllowed starts at Integer.MAX_VALUE, so the loop runs until the accumulator
			// drains. A long delay is caught up here unless the stall check above paused first.
			while(this.mSecondsElapsedAccumulator >= stepLength && stepsAllowed > 0) {
				world.step(stepLength, velocityIterations, positionIterations);
				this.mSecondsElapsedAccumulator -= stepLength;
				stepsAllowed--;
				// With step cycling 0 to 5, game logic runs once per six physics steps, ten times
				// per simulated second. It waits until ready is at least 1.
				if (step==0 && ready>=1) {
				myShip.loop();
				enShip.loop();
				archimed.Move();
				archimed.arch_bullet();
				archimed.make_wind();
				if (ground!=null)ground.Stop();
				check_win();
				if (teaching) teacher.loop();}
				step++;
				if (step==6) step=0;
				}
			
			// Sprites attached to bodies are only synced while the game runs, so they freeze in
			// place during a pause.
			this.mPhysicsConnectorManager.onUpdate(pSecondsElapsed);
			}
			// Caps at 601, which keeps both the >10 and >=400 thresholds true for good once
			// reached.
			if (ready<=600) ready++;
			}
			}
	};
	
	// Four static 2-pixel walls frame the play area. The floor sits 200 pixels below the visible
	// bottom, so objects can fall out of view before they stop. Rectangle takes x, y, width and
	// height here.
	new GroundBox(mPhysicsWorld,game,0,CAMERA_HEIGHT+200,CAMERA_WIDTH,2);
	new GroundBox(mPhysicsWorld,game,0,0,CAMERA_WIDTH,2);
	new GroundBox(mPhysicsWorld,game,0,0,2,CAMERA_HEIGHT);
	new GroundBox(mPhysicsWorld,game,CAMERA_WIDTH-2,0,2,CAMERA_HEIGHT);
	//-------------------------------------------------------------------------------
	screen.scene.setBackground(new ColorBackground(0.8804f,0.6274f,0.3784f));
	for (int i=1;i<=bulletCount;i++) { bullet[i]=new Bullet(mPhysicsWorld,game,screen,i); bullet[i].bulletType=Data.ball; }
	};
	//=================================================================================	
	void check_win() {
		// A ship with stat set is lost when its crew reaches zero. Any other ship is lost when its
		// centre, scaled to pixels and less 128, lies below the water line at its x. With both
		// ships checked every tick, endGame can run twice in one tick.
		if(myShip.stat) { if(myShip.people<1) { endGame(myShip);}}
		else if(myShip.shipBody.getWorldCenter().y*Data.scale-128>archimed.waterline(myShip.shipBody.getWorldCenter().x*Data.scale)) {endGame(myShip);}
		if(enShip.stat) { if(enShip.people<1) { endGame(enShip);}}
		else if(enShip.shipBody.getWorldCenter().y*Data.scale-128>archimed.waterline(enShip.shipBody.getWorldCenter().x*Data.scale)) {endGame(enShip);}
	}
//=================================================================================
	void teach(boolean first) {
	teaching=true;
	}
void endGame(Ship ship) {
	win=true;
	// Only an enemy loss counts as a player win and records the episode as done.
	if (ship==enShip) { player_win=true;game.data.Save_Episode(episode);}
	game.achivments.check();
	String s="";
	if (single_player) { if (ship==myShip) s=game.context.getString(R.string.you_lose)+"\n";
						 else s=game.context.getString(R.string.you_win)+"\n";}
	fin_label.ChangeText(s);
	s=game.context.getString(R.string.people_lost)+Integer.toString(myShip.lose_people)+"  -  "+Integer.toString(enShip.lose_people)+" \n";
	fin_label2.ChangeText(s);
	// Hits are listed enemy first, matching the other lines' player-left order: hits taken by the
	// enemy are hits scored by the player.
	s=game.context.getString(R.string.hits)+Integer.toString(enShip.hits)+"  -  "+Integer.toString(myShip.hits)+" \n";
	fin_label3.ChangeText(s);
	s=game.context.getString(R.string.shoots)+Integer.toString(myShip.shooted)+"  -  "+Integer.toString(enShip.shooted)+" \n";
	fin_label4.ChangeText(s);
	fin_screen.setActive();
	pause=true;
	};	
protected void pauseGame() {
	game.Activate(Game.MODE_PAUSE);
	pause=true;
	}
/**
 * archimed must be assigned before this call, because the wind settings are written straight into
 * it.
 */
public void new_world(float wind_max, float wind_perc, String sky_path, String ambient_path, String music_path) {
	music=new SoundFx(game,3,music_path); music.Play();
	skyImage=new Image(game,sky_path,0,0,1024,1024,screen,1);
	skyImage.sprite.setSize(CAMERA_WIDTH,CAMERA_WIDTH);
	ambientSound=new SoundFx(game,2,ambient_path); ambientSound.Play();
	archimed.wind_max=wind_max;
	archimed.wind_perc=wind_perc;
	}
	
//=================================================================================
public void load() {
	hud=new Hud(game,screen);
	if(teaching) teacher=new Teacher(this);
	screen.scene.registerTouchArea(sprite); 
	screen.scene.registerUpdateHandler(mPhysicsWorld);
	mPhysicsWorld.setContactListener(new ContactListener()
	{
	@Override
	public void beginContact(final Contact pContact)
	{
	final Body BodyA = pContact.getFixtureA().getBody();
	final Body BodyB = pContact.getFixtureB().getBody();
	// Types are matched by exact class with getClass, so subclasses of Bullet, Ship or Ground are
	// not handled. Every body that can touch another must carry non-null user data. Each pairing
	// is tested in both fixture orders, and the bullet is hidden after it deals damage.
	if(BodyA.getUserData().getClass()==Bullet.class && BodyB.getUserData().getClass()==Ship.class)
		{ ((Ship) BodyB.getUserData()).Damage(BodyA.getPosition(),BodyA.getLinearVelocity(),((Bullet) BodyA.getUserData()).bulletType); ((Bullet) BodyA.getUserData()).Hide();}
	if(BodyB.getUserData().getClass()==Bullet.class && BodyA.getUserData().getClass()==Ship.class)
		{ ((Ship) BodyA.getUserData()).Damage(BodyB.getPosition(),BodyB.getLinearVelocity(),((Bullet) BodyB.getUserData()).bulletType); ((Bullet) BodyB.getUserData()).Hide();}
	if(BodyA.getUserData().getClass()==Bullet.class && BodyB.getUserData().getClass()==Ground.class)
		{ ((Ground) BodyB.getUserData()).Damage(BodyA.getPosition()); ((Bullet) BodyA.getUserData()).Hide();}
	if(BodyB.getUserData().getClass()==Bullet.class && BodyA.getUserData().getClass()==Ground.class)
		{ ((Ground) BodyA.getUserData()).Damage(BodyB.getPosition()); ((Bullet) BodyB.getUserData()).Hide();}
	}
	@Override public void endContact(final Contact contact) { }
	@Override public void preSolve(final Contact contact, final Manifold oldManifold) { }
	@Override public void postSolve(final Contact contact, final ContactImpulse impulse) { }
});
//=================================================================================
fin_screen.scene.registerUpdateHandler(new TimerHandler(0.1f, true, new ITimerCallback() {
	@Override
	public void onTimePassed( TimerHandler pTimerHandler) {
		loop(); game.MainLoop();
	};
}));

}
//---------
void loop() {
	// Rating is offered once: the flag saved in data also hides the button on the next
	// construction, and pressed is cleared so a single tap opens the browser only once.
	if (rate_button.pressed && !game.data.rated) {game.data.Rate (); rate_button.pressed=false;
	Intent browseIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=org.fenlebex.zetum"));
	game.activity.startActivity(browseIntent);
	}
	// pressed is not cleared here, so the request repeats every tick until this screen is
	// replaced.
	if (fin_button.pressed) {game.select_episode();}
	
	}
//=================================================================================
public void setActive() {
	// The camera is re-centred on the 1280x720 frame so the fixed-position layers line up.
	game.mBoundChaseCamera.setCenter(CAMERA_WIDTH/2, CAMERA_HEIGHT/2);
	if(win) fin_screen.setActive();
	else screen.setActive();
	game.gamemode=Game.GLOBAL_MAP;	
	}
public void update_GUI() {}
//=================================================================================
	}
