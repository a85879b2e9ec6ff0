/*
 * Wraps one tiled, animatable sprite. The constructor creates a texture, cuts the asset into
 * xcount by ycount tiles, loads the texture into the engine and adds the sprite to the screen at
 * the given layer. destroy() undoes this in turn: it unloads the vertex buffer, the texture buffer
 * and the texture, then detaches the sprite.
 */
package org.fenlebex.zetum;

import android.content.Context;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.buffer.BufferObjectManager;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedImage {
	private Texture mTexture;
	private TiledTextureRegion mTextureRegion;
	private Engine engine;

	AnimatedSprite sprite;
	Screen screen;
	public int layer;

	public AnimatedImage(Game game, String file, int x, int y, int xsize,
			int ysize, int xcount, int ycount, Screen mscreen, int mlayer) {
		screen = mscreen;
		Context context = game.context;
		layer = mlayer;
		engine = game.engine;
		// xsize and ysize are the texture's dimensions, not the sprite's, and the asset has to fit
		// inside them.
		mTexture = new Texture(xsize, ysize, TextureOptions.DEFAULT);
		mTextureRegion = TextureRegionFactory.createTiledFromAsset(mTexture,
				context, file, 0, 0, xcount, ycount);
		engine.getTextureManager().loadTexture(mTexture);
		sprite = new AnimatedSprite(x, y, mTextureRegion);
		screen.add(sprite, layer);
	}

	protected void destroy() {
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				sprite.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				mTextureRegion.getTextureBuffer());
		engine.getTextureManager().unloadTexture(mTexture);
		sprite.detachSelf();
	}

}
