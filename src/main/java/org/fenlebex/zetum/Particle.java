/*
 * Wraps one AndEngine particle system, its emitter and its texture, plus an animated flash sprite
 * for the two shot types. The constructor loads the texture, builds a circle-outline emitter, lets
 * set_type choose the rates, initializers and modifiers for the given type, and then leaves
 * spawning off. Callers place the emitter and switch spawning on with one of the make_cloud
 * methods, and switch it off with stop_cloud. destroy releases the GPU resources and drops the
 * references, and the object cannot be used after that.
 */
package org.fenlebex.zetum;

import android.content.Context;
import android.util.Log;

import com.badlogic.gdx.math.Vector2;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.CircleOutlineParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.AccelerationInitializer;
import org.anddev.andengine.entity.particle.initializer.RotationInitializer;
import org.anddev.andengine.entity.particle.initializer.VelocityInitializer;
import org.anddev.andengine.entity.particle.modifier.AlphaModifier;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.particle.modifier.ScaleModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.buffer.BufferObjectManager;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

public class Particle {
	private Texture mTexture;
	private TextureRegion mTextureRegion;
	/**
	 * Every ParticleSystem that set_type builds shares this emitter, so moving its center moves
	 * the point where new particles appear.
	 */
	CircleOutlineParticleEmitter particleEmitter;
	ParticleSystem particleSystem;
	Game game;
	Screen screen;
	
	/**
	 * Current effect type, one of the constants below. The directional make_cloud reads it to pick
	 * the side of the muzzle offset.
	 */
	int tp;
	static final int shoot_cloud_to_right=1;
	static final int shoot_cloud_to_left=2;
	
	static final int fire=3;
	static final int wood=4;
	static final int splash=5;
	static final int ground=6;
	static final int crit=7;
	/**
	 * Only set_type creates this, and only for the two shoot_cloud types; for every other type it
	 * stays null.
	 */
	private AnimatedImage fireImage;
	
	public Particle(Game mgame, Screen mscreen, String file, int width, int height, int scene_layer, int tp){
		Context context = mgame.context;
		Engine engine = mgame.engine;
		mTexture = new Texture(width, height, TextureOptions.DEFAULT);
		mTextureRegion = TextureRegionFactory.createFromAsset(this.mTexture, context, file, 0, 0);
		engine.getTextureManager().loadTexture(this.mTexture);
		screen = mscreen;
		game = mgame;
		// The emitter must exist before set_type runs, because each ParticleSystem built there
		// takes it. The first make_cloud call replaces the 200,200 center, and radius 8 places new
		// particles on a circle of that size around the center.
		particleEmitter = new CircleOutlineParticleEmitter(200, 200, 8);
		// tp must be one of the seven constants. particleSystem is only created inside a matching
		// branch, so any other value leaves it null and the next two lines fail.
		set_type(tp);

		// A layer of 0 or below leaves particleSystem out of any scene here. A positive value
		// selects one of the Screen's layer sprites, which exist only at indexes 0 to 7.
		if(scene_layer>0) screen.scene.getChild(scene_layer).attachChild(particleSystem);
		// Nothing spawns until a make_cloud call turns spawning on.
		particleSystem.setParticlesSpawnEnabled(false);
	}
	
	public void make_cloud2(float x, float y){
		// Adds 0.1 to each coordinate before multiplying by Data.scale. With a scale of 32, the
		// point 2,3 puts the center at 67.2,99.2.
		particleEmitter.setCenter((x+0.1f)*Data.scale,(y+0.1f)*Data.scale);
		particleSystem.setParticlesSpawnEnabled(true);
	}
	public void make_cloud(float x, float y){
		particleEmitter.setCenter(x,y);
		particleSystem.setParticlesSpawnEnabled(true);
	}
	public void make_cloud(float x, float y, Vector2 fdest, Sprite sprite){
		// The start point is offset one unit right and one unit up from x,y, because scene y grows
		// downward.
		float coord[]={x+1.0f,y-1.0f};
		// The point goes into the sprite's local space and back, so the 16-pixel sideways and
		// 8-pixel downward offsets follow the sprite's own rotation and scale. For any other type,
		// coord keeps the plain offset.
		if(tp==shoot_cloud_to_right) coord=sprite.convertLocalToSceneCoordinates(sprite.convertSceneToLocalCoordinates(coord[0], coord[1])[0]-16,sprite.convertSceneToLocalCoordinates(coord[0], coord[1])[1]+8);
		else if(tp==shoot_cloud_to_left) coord=sprite.convertLocalToSceneCoordinates(sprite.convertSceneToLocalCoordinates(coord[0], coord[1])[0]+16,sprite.convertSceneToLocalCoordinates(coord[0], coord[1])[1]+8);
		fireImage.sprite.setVisible(true);
		// atan2 gives the direction of fdest in degrees, and the flash is turned by that angle
		// minus 45. For example, fdest 1,0 gives -45 degrees and 0,1 gives 45. fireImage exists
		// only for the two shoot types, so this method needs one of them.
		fireImage.sprite.setRotation((float) Math.toDegrees(Math.atan2(fdest.y,fdest.x))+90-135);
		fireImage.sprite.setCurrentTileIndex(0);
		// Plays the frames once from frame 0 at 20 ms each, then hides the flash when the last
		// frame ends, so each shot shows a single burst.
		fireImage.sprite.animate(20,false,new AnimatedSprite.IAnimationListener(){
			@Override
			public void onAnimationEnd(AnimatedSprite pAnimatedSprite) {
				fireImage.sprite.setVisible(false);
			}

		});
		fireImage.sprite.setPosition(coord[0],coord[1]);
		
		// The emitter center sits 32 pixels left of and above the flash position; a flash at
		// 300,200 spawns particles around 268,168.
		make_cloud(coord[0]-1*32,coord[1]-1*32);
		
	}
	
	public void stop_cloud(){
		// Particles already alive keep moving and fading until their ExpireModifier time runs out;
		// only new spawning stops.
		particleSystem.setParticlesSpawnEnabled(false);
		particleEmitter.setCenter(0,0);
	}
	
	public void set_type(int tp){
		this.tp=tp;
		
		Log.e("Type now", Integer.toString(tp));
		
		// Each branch builds a fresh ParticleSystem on the shared emitter from a minimum rate, a
		// maximum rate and a particle cap. It then adds initializers that set start rotation,
		// velocity ranges and constant acceleration, and modifiers that scale, fade and expire
		// each particle over its lifetime in seconds.
		if(tp==ground){
			// Dust spawns at 50 to 100 particles a second, up to 200. It is thrown sideways and
			// mostly upward, pulled down by acceleration 50, grows from 0.5 to 1.8 while fading
			// out, and is gone after 2 seconds.
			particleSystem = new ParticleSystem(
					particleEmitter, 50f, 100f, 200, mTextureRegion);
			particleSystem.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
			particleSystem.addParticleInitializer(new VelocityInitializer(-60, 60, -80, 10));
			particleSystem.addParticleModifier(new ScaleModifier(0.5f, 1.8f, 0, 2));
			particleSystem.addParticleModifier(new ExpireModifier(2));
			particleSystem.addParticleModifier(new AlphaModifier(1, 0, 0, 2));
			particleSystem.addParticleInitializer(new AccelerationInitializer(0, 50));		
			Log.e("Type",Integer.toString(tp));
		} else if(tp==shoot_cloud_to_right) {
			//облако вправо
			particleSystem = new ParticleSystem(
					particleEmitter, 1.0f, 3.0f, 10, mTextureRegion);
			// Additive blending makes overlapping smoke brighten instead of covering what lies
			// beneath.
			particleSystem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
			particleSystem.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
			particleSystem.addParticleInitializer(new VelocityInitializer(30, 45, 0, -10));
			particleSystem.addParticleModifier(new ScaleModifier(0.2f, 2.0f, 0, 2));
			particleSystem.addParticleModifier(new ExpireModifier(3.5f));
			// Together with the previous modifier, this splits the lifetime: alpha rises from 0 to
			// 1 over the first second and falls from 1 to 0 between seconds 1 and 3, and the
			// particle expires at 3.5.
			particleSystem.addParticleModifier(new AlphaModifier(1, 0, 1, 3));
			particleSystem.addParticleModifier(new AlphaModifier(0, 1, 0, 1));
			particleSystem.addParticleInitializer(new AccelerationInitializer(0, -11));
			// The flash sprite starts at -100,0 until make_cloud positions it. A rotation center
			// of 0,0 turns it around its top-left corner.
			fireImage=new AnimatedImage(game,"gfx/fx/shoot.png",-100,0,128,256,2,4,screen,3);
			fireImage.sprite.setRotationCenter(0, 0);
			Log.e("Type",Integer.toString(tp));
		} else if(tp==shoot_cloud_to_left) {
			//облако влево
			particleSystem = new ParticleSystem(
					particleEmitter, 1.0f, 3.0f, 10, mTextureRegion);
			particleSystem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
			particleSystem.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
			// Same settings as the right-hand cloud, except that the horizontal velocity range is
			// negated so the smoke drifts left.
			particleSystem.addParticleInitializer(new VelocityInitializer(-30, -45, 0, -10));
			particleSystem.addParticleModifier(new ScaleModifier(0.2f, 2.0f, 0, 2));
			particleSystem.addParticleModifier(new ExpireModifier(3.5f));
			particleSystem.addParticleModifier(new AlphaModifier(1, 0, 1, 3));
			particleSystem.addParticleModifier(new AlphaModifier(0, 1, 0, 1));
			particleSystem.addParticleInitializer(new AccelerationInitializer(0, -11));		
			fireImage=new AnimatedImage(game,"gfx/fx/shoot.png",-100,0,128,256,2,4,screen,3);
			fireImage.sprite.setRotationCenter(0, 0);
			Log.e("Type",Integer.toString(tp));
		} else if(tp==fire) {
			particleSystem = new ParticleSystem(
					particleEmitter, 1.0f, 3.0f, 12, mTextureRegion);
			particleSystem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
			particleSystem.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
			// Fire uses a cap of 12 particles that drift right and up. Each grows from 0.1 to 1
			// over 5 seconds, fades in during the first second, fades out from second 1 to second
			// 5, and expires at 5.
			particleSystem.addParticleInitializer(new VelocityInitializer(20, 30, 0, -30));
			particleSystem.addParticleModifier(new ScaleModifier(0.1f, 1.0f, 0, 5));
			particleSystem.addParticleModifier(new ExpireModifier(5));
			particleSystem.addParticleModifier(new AlphaModifier(1, 0, 1, 5));
			particleSystem.addParticleModifier(new AlphaModifier(0, 1, 0, 1));
			particleSystem.addParticleInitializer(new AccelerationInitializer(0, -11));		
			Log.e("Type",Integer.toString(tp));
		} else if(tp==wood) {
			particleSystem = new ParticleSystem(
					particleEmitter, 20f, 100f, 200, mTextureRegion);
			particleSystem.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
			// Wood chips scatter sideways at up to 150 and mostly downward, speed up downward
			// under acceleration 50, and fade between seconds 1 and 8.
			particleSystem.addParticleInitializer(new VelocityInitializer(-150, 150, -20, 200));
			particleSystem.addParticleModifier(new ScaleModifier(0.5f, 1, 0, 8));
			particleSystem.addParticleModifier(new ExpireModifier(8));
			particleSystem.addParticleModifier(new AlphaModifier(1, 0, 1, 8));
			particleSystem.addParticleInitializer(new AccelerationInitializer(0, 50));
			Log.e("Type",Integer.toString(tp));
		} else if(tp==splash) {
			particleSystem = new ParticleSystem(
					particleEmitter, 0f, 100f, 200, mTextureRegion);
			particleSystem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
			particleSystem.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
			// Splash drops rise at 70 to 90 with almost no sideways spread. Acceleration 100 pulls
			// them back down, they start at 0.6 alpha, and they are gone after 1.5 seconds.
			particleSystem.addParticleInitializer(new VelocityInitializer(-5, 5, -90, -70));
			particleSystem.addParticleModifier(new ScaleModifier(0.3f, 0.5f, 0, 0.6f));
			particleSystem.addParticleModifier(new ExpireModifier(1.5f));
			particleSystem.addParticleModifier(new AlphaModifier(0.6f, 0, 0, 1.4f));
			particleSystem.addParticleInitializer(new AccelerationInitializer(0, 100));
			Log.e("Type",Integer.toString(tp));
		} else if(tp==crit) {
			//крит
			particleSystem = new ParticleSystem(
					particleEmitter, 10f, 10f, 200, mTextureRegion);
			// Crit particles have no rotation and a fixed upward speed of 150, so each rises in a
			// straight line. Each grows from 0.3 to 2 in 0.6 seconds and fades only in its last
			// 0.3 seconds before expiring at 2.1.
			particleSystem.addParticleInitializer(new RotationInitializer(0.0f, 0));
			particleSystem.addParticleInitializer(new VelocityInitializer(0, 0, -150, -150));
			particleSystem.addParticleModifier(new ScaleModifier(0.3f, 2, 0, 0.6f));
			particleSystem.addParticleModifier(new ExpireModifier(2.1f));
			particleSystem.addParticleModifier(new AlphaModifier(1, 0, 1.8f, 2.1f));
			particleSystem.addParticleInitializer(new AccelerationInitializer(0, 20));
			Log.e("Type",Integer.toString(tp));
		}
	}
	
	public void destroy(){
		// Buffers and texture are released before the fields are cleared, because after the
		// nulling these references are no longer reachable. Calling any other method after destroy
		// throws.
		BufferObjectManager.getActiveInstance().unloadBufferObject(mTextureRegion.getTextureBuffer());
		game.engine.getTextureManager().unloadTexture(mTexture);
		particleSystem.detachSelf();
		particleSystem=null;
		if(fireImage!=null){
			fireImage.destroy();
			fireImage=null;
		}
		particleEmitter=null;
		mTexture = null;
		mTextureRegion = null;
		screen=null;
	}
}
