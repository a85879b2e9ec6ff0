package org.fenlebex.zetum;

import android.content.Context;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.buffer.BufferObjectManager;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

/**
 * The sea on layer 5: the water image fills the screen below the lowest waterline, water, and a
 * row of 64 px wide wave images stands on the waterline that Archimed computes.
 */
public class Waves {
	static final int layer = 5;
	static final int wave_width = 64;
	private Engine engine;
	private Texture mWaveTexture;
	private TextureRegion mWaveTextureRegion;
	private Texture mWaterTexture;
	private TextureRegion mWaterTextureRegion;
	Game game;
	Sprite water;
	Sprite wave[] = new Sprite[1280 / wave_width + 1];

	public Waves(String waveImage, String waterImage, float k, int h, int mwater, Game mgame, Screen screen) {
		game = mgame;
		Context context = game.context;
		engine = game.engine;

		mWaveTexture = new Texture(64, 128, TextureOptions.DEFAULT);
		mWaveTextureRegion = TextureRegionFactory.createFromAsset(mWaveTexture, context, waveImage, 0, 0);
		engine.getTextureManager().loadTexture(mWaveTexture);
		mWaterTexture = new Texture(1024, 128, TextureOptions.DEFAULT);
		mWaterTextureRegion = TextureRegionFactory.createFromAsset(mWaterTexture, context, waterImage, 0, 0);
		engine.getTextureManager().loadTexture(mWaterTexture);

		water = new Sprite(0, mwater, mWaterTextureRegion);
		water.setSize(1280, 720 - mwater);
		screen.add(water, layer);
		// The waves start on the highest waterline until the first Move.
		for (int i = 0; i < wave.length; i++) {
			wave[i] = new Sprite(i * wave_width, mwater - h, mWaveTextureRegion);
			screen.add(wave[i], layer);
		}
	}

	/**
	 * Archimed has already moved to phase d, so its waterline is the one of that phase.
	 */
	public void Move(int d) {
		for (int i = 0; i < wave.length; i++) {
			wave[i].setPosition(wave[i].getX(), game.globalMap.archimed.waterline(wave[i].getX() + wave_width / 2));
		}
	}

	public void color(float r, float g, float b) {
		water.setColor(r, g, b);
		for (int i = 0; i < wave.length; i++) {
			wave[i].setColor(r, g, b);
		}
	}

	public void destroy() {
		for (int i = 0; i < wave.length; i++) {
			BufferObjectManager.getActiveInstance().unloadBufferObject(wave[i].getVertexBuffer());
			wave[i].detachSelf();
		}
		BufferObjectManager.getActiveInstance().unloadBufferObject(water.getVertexBuffer());
		water.detachSelf();
		BufferObjectManager.getActiveInstance().unloadBufferObject(mWaveTextureRegion.getTextureBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(mWaterTextureRegion.getTextureBuffer());
		engine.getTextureManager().unloadTexture(mWaveTexture);
		engine.getTextureManager().unloadTexture(mWaterTexture);
	}
}
