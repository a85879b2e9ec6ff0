/*
 * Models one warship: a Box2D polygon body tied to its hull sprite, kept afloat and tilted by the
 * globalMap archimed water, plus guns, crew, ammo and damage. loop is the per-tick driver. For
 * non-human ships the AI thinks first. The ship then either reloads or, after fire, runs its
 * loaded guns deck by deck through shoot. Non-static ships also get buoyancy, water intake and a
 * mass update. Damage, called on a bullet hit, grows hole, kills crew and knocks out guns;
 * watering turns hole into waterInShip and updateMass turns that into body mass.
 */
package org.fenlebex.zetum;

import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.MassData;

import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;

public class Ship
{
	FixtureDef fixtureDef = new FixtureDef();
	/**
	 * Reload progress from 0 to 100; fire works only at 100, and it drops to 0 on firing or when
	 * the selected ammo is gone.
	 */
	public float loaded;

	/**
	 * Rounds left per ammo type, indexed by BulletType.frame; each gun shot uses one round
	 * whatever the type's pellet count.
	 */
	int bullet_count[] = new int[3];
	int shooted = 0;
	int shooted_balls = 0;
	int hits = 0;
	int lose_people = 0;
	boolean shooting = false;	
	float targ_x;
	float targ_y;

	Image shipImage;
	Image shipImageDam;
	Image shipImageBig;
	private PhysicsWorld mPhysicsWorld;
	Body shipBody;
	PhysicsConnector physicsConnector;
	Screen screen;
	Game game;

	BulletType shoot_bullet_type;
	
	boolean only_buck = true;
		
	boolean human;
	public BulletType bulletType;
	boolean fx_dam = false;
	float x_dam;
	float y_dam;
	
	boolean stat;

	int massShip = 20000;
	int maxPower = 20;
	float waterInShip = 0;
	int volumeShip = 90;
	int deckCount = 2;
	int people = 40;
	/**
	 * Leak rate: watering adds it to waterInShip every tick, and Damage shows it as the damage
	 * overlay's alpha, hole/256, opaque at 256.
	 */
	float hole = 0;

	float badAng = 0;

	/**
	 * Per-deck arrays sized for at most five decks: bangCount is working guns, bangCountLoaded
	 * guns still to fire this volley, deckX/deckY the muzzle point in sprite-local pixels.
	 */
	int bangCount[] = new int [5];
	int bangCountStart[] = new int [5];
	int bangCountLoaded[] = new int [5];
	int deckX[] = new int [5];
	int deckY[] = new int [5];

	AI ai;
	public Ship(PhysicsWorld physicsWorld, Game game, Screen screen, String p,  
			int weight, int volumeShip, int deckCount, int x, int y, 
			int people, boolean human, boolean stat, int standX, int standY,
			Vector2[] ship1_vertices)
		{
			this.stat = stat;
			this.people = people;

			this.cannonSound = new SoundFx(game, "sfx/fx/cannon", 3);		
			this.damSound = new SoundFx(game, "sfx/fx/crash", 1);		
			this.exploSound = new SoundFx(game, "sfx/fx/explo", 1);		
			this.fireSound = new SoundFx(game, 0.5f, "sfx/fx/fire1.ogg");		
	
			for (int i = 0; i < 3; i++)
			{
				this.bullet_count[i] = 0;
			}

			this.loaded = 0;

			this.volumeShip = volumeShip;
			this.human = human;
			this.massShip = weight;
			this.deckCount = deckCount;
			this.game = game;
			this.mPhysicsWorld = physicsWorld;
			this.screen = screen;

			fixtureDef.density = 1;		
			fixtureDef.friction = 0.1f;
			fixtureDef.restitution = 0.2f;

			this.bulletType = Data.ball;

			//Create ship sprite
			shipImage = new Image(game, "gfx/ships/"+p+"_down.png", x, y, 256, 256, screen, 4);
			//Create ship physics
			if (!stat)
			{
				// Static ships get a StaticBody; loop skips buoyancy and water for them and Damage
				// uses a fixed depth term.
				shipBody = PhysicsFactory.createPolygonBody(this.mPhysicsWorld, shipImage.sprite, ship1_vertices, 
					BodyDef.BodyType.DynamicBody, this.fixtureDef);
			}
			else
			{
				shipBody = PhysicsFactory.createPolygonBody(this.mPhysicsWorld, shipImage.sprite, ship1_vertices, 
						BodyDef.BodyType.StaticBody, fixtureDef);
			}
			// Lets code that only holds the Body, such as a contact handler, get back to this
			// Ship.
			shipBody.setUserData(this);

			this.physicsConnector = new PhysicsConnector(shipImage.sprite, this.shipBody);
			this.mPhysicsWorld.registerPhysicsConnector(this.physicsConnector);



			this.crit = new Particle(game, screen, "gfx/fx/critical.png", 128, 128, 6, Particle.crit);
			this.particleFire = new Particle(game, screen, "gfx/fx/cloud_black.png", 128, 128, 0, Particle.fire);
			this.woodPart = new Particle(game, screen, "gfx/fx/wood.png", 16, 16, 3, Particle.wood);

			this.updateMass(true);
			if (!human)
			{
				// Reads globalMap.myShip now, so the player ship must already be stored before any
				// AI ship is built.
				this.ai = new AI(this, game.globalMap.myShip);
				this.particle = new Particle(game, screen, "gfx/fx/cloud.png", 64, 64, 3, Particle.shoot_cloud_to_left);
			}
			else
			{
				this.particle = new Particle(game, screen, "gfx/fx/cloud.png", 64, 64, 3, Particle.shoot_cloud_to_right);
			}
			
			// The upper hull is a child of the hull sprite, offset by the stand point, so it
			// follows the body's position and rotation; the damage overlay starts fully
			// transparent.
			shipImageBig = new Image(game, "gfx/ships/"+p+"_up.png", -standX, -standY, 512, 1024, screen, 0);
			shipImage.sprite.attachChild(shipImageBig.sprite);
			shipImage.sprite.attachChild(this.particleFire.particleSystem);
			shipImageDam = new Image(game, "gfx/ships/"+p+"_dam.png", 0, 0, 256, 256, screen, 0);
			shipImage.sprite.attachChild(shipImageDam.sprite);
			shipImageDam.sprite.setAlpha(0);

		}

	

	public void Rotate()
	{
		// Steers toward badAng/8 at a speed proportional to the error: angle 0.2 and badAng 0.8
		// give -0.2 + 0.1 = -0.1.
		this.shipBody.setAngularVelocity(-this.shipBody.getAngle() + this.badAng/8);
	}
	
	public void loadAll()
	{
		// With rounds of the selected type left, every working gun is marked loaded; loaded itself
		// is not raised here. With none, reload progress is dropped.
		if (bullet_count[this.bulletType.frame] > 0)
		{		
			for (int i=0; i < this.deckCount; i++)
			{
				this.bangCountLoaded[i] = this.bangCount[i];
			}
		}
		else 
		{
			this.loaded = 0;
		}
	}
	
	public void loading()
	{
		if (bullet_count[this.bulletType.frame] == 0) 
		{
			this.loaded = 0;
		}
		else
		{
			if (this.loaded < 100)
			{
				// people / BangAllCount is integer division: 40 men and 8 guns add 5 per tick,
				// full in 20 ticks; 4 men and 40 guns give 0, raised to the 0.2 floor, so 500
				// ticks.
				float sp = this.people / this.BangAllCount();
				if (sp < 0.2f)
				{
					sp = 0.2f;
				}
				this.loaded = this.loaded + sp;
				if (this.loaded >= 100)
				{			
					loadAll();
					this.loaded = 100;
				}
				if (this.human)
				{
					this.game.globalMap.hud.update_reload();
				}			
			}
		}
	}

	public int BangAllCount()
	{
		int count = 0;

		for (int i=0; i < this.deckCount; i++)
		{
			count = count + this.bangCount[i];
		}

		return count;
	}
	

	public void AddArchimed()
	{
		// Local (128,128) is the middle of the 256x256 hull sprite; arch is how far it sits below
		// the waterline in pixels, negative above it.
		float centre[] = shipImage.sprite.convertLocalToSceneCoordinates(128, 128);
		int arch_y = this.game.globalMap.archimed.waterline(centre[0]);
		int arch = (int) (shipImage.sprite.convertLocalToSceneCoordinates(128, 128)[1] - arch_y);
		int f = this.game.globalMap.archimed.arch_power(this.volumeShip, 128, arch);
		// Buoyancy pushes up (negative y) at the centre of mass, cut by ten with integer division.
		this.shipBody.applyForce(new Vector2(0, (-f/10)), this.shipBody.getWorldCenter());
		// Damping is on only while the centre is at most 128 px, half the sprite, above the
		// waterline, so a ship falling through air is not slowed.
		if (arch >= -128) {
			this.shipBody.setLinearDamping(0.8f);
		} else {
			this.shipBody.setLinearDamping(0);
		}

	}

	/**
	 * Run every tick for floating ships because watering keeps raising waterInShip; water adds
	 * mass at the same rate as hull weight.
	 */
	public void updateMass(boolean first)
	{
		MassData massData = shipBody.getMassData();
		// Weight 20000 with no water gives mass 2000.
		massData.mass = (massShip + waterInShip)/10;
		shipBody.setMassData(massData);		
	}

	public void fire(float x1, float y1)
	{
		if (this.loaded >= 100)
		{
			// The type is fixed for the volley, so switching ammo mid-volley changes neither what
			// the remaining guns fire nor which count they draw from.
			this.shoot_bullet_type = this.bulletType;
			if (this.bulletType != Data.buckshot)
			{
				this.only_buck = false;
			}
			this.shooting = true;
			this.targ_x = x1;
			this.targ_y = y1;
			this.loaded = 0;
			game.globalMap.hud.update_reload();
		}
	}
	
	SoundFx cannonSound;
	SoundFx damSound;
	SoundFx exploSound;
	SoundFx fireSound;
	/**
	 * One countdown shared by all decks: after any gun fires it becomes 0 to 5, and each deck
	 * checked while it is positive lowers it by one, staggering shots over ticks and decks.
	 */
	int wait = 0; 
	Particle particle;
	Particle particleFire;
	Particle woodPart;
	Particle crit;
	
	void shoot()
	{
		boolean stopFire = true;
		
		for (int i=0; i < this.deckCount; i++)
		{
			if ((wait <= 0) && (this.bangCountLoaded[i] > 0))
			{
				Log.e("fire", Integer.toString(i));
				float xy[] = shipImage.sprite.convertLocalToSceneCoordinates(this.deckX[i], this.deckY[i]);
				
				
				// Only muzzles at most 32 px below the waterline fire; a submerged gun still
				// spends its loaded charge but launches nothing and stops the smoke.
				if (this.game.globalMap.archimed.waterline(xy[0]) + 32 > xy[1]) {					
					Vector2 targ = this.target(xy[0],xy[1],this.targ_x,this.targ_y);
					if (Math.abs(targ.x) > this.maxPower)
					{
						// Horizontal speed is clamped to maxPower keeping its sign, so -35 becomes
						// -20; vertical speed is not limited.
						targ.x = this.maxPower * (targ.x / Math.abs(targ.x));
					}
					
					cannonSound.Play();
					
					this.shooted = this.shooted + 1;
					this.bullet_count[this.shoot_bullet_type.frame] = this.bullet_count[this.shoot_bullet_type.frame] - 1;
	
					for (int v=1; v <= this.shoot_bullet_type.count; v++)
					{
						this.shooted_balls = this.shooted_balls + 1;
						// Each pellet scales targ by a random factor within ±5%, and since targ is
						// changed in place the jitter compounds from pellet to pellet.
						targ.x = (float) (targ.x * (1 + (Math.random() - 0.5)/10));
						targ.y = (float) (targ.y * (1 + (Math.random() - 0.5)/10));
						game.globalMap.bullet[game.globalMap.bulletNow].fire(xy[0], xy[1], targ, this.shoot_bullet_type);
						// bulletNow walks globalMap.bullet as a ring: past bulletCount it restarts
						// at 1.
						game.globalMap.bulletNow = game.globalMap.bulletNow + 1;
						if (game.globalMap.bulletNow > game.globalMap.bulletCount)
						{
							game.globalMap.bulletNow = 1;
						}
					}
					particle.make_cloud(xy[0], xy[1], targ, this.shipImage.sprite);
					
					
				}
				else
				{
					particle.stop_cloud();
				}			
				this.bangCountLoaded[i] = this.bangCountLoaded[i] - 1;
				wait = (int) (Math.random() * 6);
			}
			else
			{
				wait = wait - 1;
			}
			
			if (this.bangCountLoaded[i] > 0)
			{
				stopFire = false;
			}
		}

		// Running out of this type's rounds ends the volley even with guns still loaded.
		if (this.bullet_count[this.shoot_bullet_type.frame] < 1)
		{
			this.bullet_count[this.shoot_bullet_type.frame] = 0;
			stopFire = true;
			this.game.globalMap.hud.update_reload();
		}

		
		if (stopFire)
		{
			shooting = false;
			particle.stop_cloud();
			this.game.globalMap.hud.update_count();
		}
	}	
	
	// Launch velocity (in meters) needed to reach the target point
	public Vector2 target(float Sx1, float Sy1, float Sx2, float Sy2)
	{
		float Vx;
		float Vy;

		// Scene pixels become meters; y grows downward, so Sy >= 0 means the target is level with
		// or below the muzzle.
		float Sy = (Sy2 - Sy1)/Data.scale;
		float Sx = (Sx2 - Sx1)/Data.scale;
		// Below: fire flat; with gravity 10 the fall takes sqrt(2*Sy/10) and Vx covers Sx in it,
		// so 5 m down and 10 m across gives 1 s and Vx = 10. A level target with non-zero Sx gives
		// an infinite Vx that shoot clamps to maxPower.
		if (Sy >= 0) {
			Vx = (float) (Sx/Math.sqrt( 2 * Math.abs(Sy) / 10));
			Vy = 0;
		} else {
			// Above: launch just fast enough to reach the target height at the apex, |Vy| =
			// sqrt(20*|Sy|), and cover Sx in the rise time |Vy|/10; 5 m up gives Vy = -10 and Vx =
			// Sx.
			Vy = (float) (-1*Math.sqrt(2*10*Math.abs(Sy)));
			Vx = (Sx*10)/Math.abs(Vy);
		}
		return new Vector2(Vx, Vy);
	}
	
	public void loop()
	{
		// The critical-hit effect is stopped each tick; Damage restarts it only on a critical hit.
		crit.stop_cloud();
		
		if (!human)
		{
			ai.think();
		}
		if (this.shooting)
		{
			shoot();
		}
		else
		{
			this.loading();
		}
		float centre[] = shipImage.sprite.convertLocalToSceneCoordinates(128, 128);
		// The water normal under the hull centre sets the angle Rotate steers toward.
		badAng = game.globalMap.archimed.Normal(centre[0]);
		this.Rotate();

		if (!this.stat)
		{
			this.AddArchimed();
			this.watering();
			this.updateMass(false);
		}
		
		// fx_dam is a one-tick flag set by Damage: debris is emitted at the hit point for one
		// loop, then stopped.
		if (this.fx_dam)
		{
			woodPart.make_cloud(this.x_dam, this.y_dam);

			this.fx_dam = false;
		}
		else
		{
			
			woodPart.stop_cloud();
		}
	}
	
	public void Damage(Vector2 bPos, Vector2 bVel, BulletType bType)
	{
		// Bullets at 0.1 or slower do no damage at all.
		if (bVel.len() > 0.1f)
		{
			this.hits++;

			this.damSound.Play();
			
			if (!this.stat)
			{
				// The leak grows with ammo damage, speed and depth below the waterline plus 256
				// px: dmgOnDeck 1 at speed 10 hitting at the waterline adds 1*10*256*0.0005 =
				// 1.28; a static ship uses a fixed 400, adding 2.
				this.hole = (float) (this.hole + 
						(bType.dmgOnDeck * (bVel.len()) * ((bPos.y*Data.scale - game.globalMap.archimed.waterline((int)bPos.x*Data.scale)) + 256) * 0.0005));
			}
			else
			{
				this.hole = (float) (this.hole + (bType.dmgOnDeck * (bVel.len()) * 400 * 0.0005));			
			}
			
			// A 2% critical hit adds the same term again at four times the rate.
			if (Math.random() <= 0.02f)
			{
				crit.make_cloud(bPos.x * Data.scale, bPos.y * Data.scale);
				this.hole = (float) (this.hole + 
						(bType.dmgOnDeck * (bVel.len()) * ((bPos.y*Data.scale - game.globalMap.archimed.waterline((int)bPos.x * Data.scale)) + 256) * 0.002));
			}
			
			double mr = Math.random();
			// One roll decides crew loss: floating ships lose a man on mr <= dmgOnPeople but keep
			// at least one; static ships also need mr <= dmgOnPeople*hole/62, so losses rise with
			// hole and crew can reach zero.
			if (mr <=  bType.dmgOnPeople)
			{
				if (!this.stat)
				{
					this.people--;
					this.lose_people++;
					if (this.people < 1)
					{
						this.people = 1;
						this.lose_people--;
					}
				}
				else
				{
					if (mr <= (bType.dmgOnPeople * (this.hole / 62)))
					{
						this.people--;
						this.lose_people++;
						if (this.people < 0)
						{
							this.people = 0;
							this.lose_people--;
						}
					}					
				}
				
				this.game.globalMap.hud.update_peop();
			}
			
			for (int i=0; i < this.deckCount; i++)
				{
					// Each deck whose muzzle point, 8 px in, lies within 30 px of the impact has a
					// dmgOnDeck/6 chance to lose one gun, never below one.
					float Xfant[] = this.shipImage.sprite.convertLocalToSceneCoordinates(this.deckX[i]+8, this.deckY[i]);

					Vector2 fant = new Vector2(Xfant[0],Xfant[1]);
					
					float R = fant.dst(new Vector2(bPos.x*Data.scale, bPos.y*Data.scale));
					double m = Math.random();
					if ((R < 30) && (m <= (bType.dmgOnDeck / 6f)))
					{
						this.exploSound.Play();
						// SoundFx itself never clears playing, so this fire loop starts at most
						// once.
						if (!this.fireSound.playing)
							this.fireSound.Play();
						
						{
							this.bangCount[i] = this.bangCount[i] - 1;
							if (this.bangCount[i] < 1) 
							{
								this.bangCount[i] = 1;
							}
							this.game.globalMap.hud.update_peop();
							// If a volley was already loaded, loadAll resets the loaded guns to
							// the reduced counts.
							if (this.loaded >= 100)
							{
								this.loadAll();
							}
							particleFire.make_cloud(this.deckX[i]-32, this.deckY[i]);
						}
					}
				}
					
			{
				this.fx_dam = true;
				this.x_dam = bPos.x * Data.scale;
				this.y_dam = bPos.y * Data.scale;
				this.shipImageDam.sprite.setAlpha(this.hole / 256);
			}
		}
	}
	
	public void watering()
	{
		this.waterInShip = this.waterInShip + this.hole;
	}
	
	public void destroy()
	{
		this.shoot_bullet_type = null;
		
		game = null;
		this.screen = null;
		// The connector is unregistered before its body is destroyed; afterwards the fields are
		// null, so no other method may be called on this ship.
		this.mPhysicsWorld.unregisterPhysicsConnector(this.physicsConnector);
		this.mPhysicsWorld.destroyBody(this.shipBody);
		this.shipBody = null;
		this.fixtureDef = null;
		this.shipImage.destroy();
		this.shipImageDam.destroy();
		this.shipImageBig.destroy();
		this.bullet_count = null;
		this.cannonSound.destroy();
		this.cannonSound = null;
		this.damSound.destroy();
		this.damSound = null;
		this.exploSound.destroy();
		this.exploSound = null;
		this.fireSound.destroy();
		this.fireSound = null;
		this.ai = null;
		this.bulletType = null;
		this.particle.destroy();
		this.particleFire.destroy();
		this.woodPart.destroy();
		this.crit.destroy();
		this.bangCount = null;
		this.bangCountStart = null;
		this.bangCountLoaded = null;
		this.deckX = null;
		this.deckY = null;
		this.mPhysicsWorld = null;
	}
	
	public void color(float r, float g, float b)
	{
		// The damage overlay keeps its own colour.
		this.shipImage.sprite.setColor(r, g, b);
		this.shipImageBig.sprite.setColor(r, g, b);
	}
}
