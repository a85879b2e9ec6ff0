/*
 * Loads one asset file into its own texture, wraps it in a sprite at the given position and, for a
 * positive layer, adds it to the screen. destroy releases the buffers and texture and detaches the
 * sprite.
 */
package org.fenlebex.zetum;

import android.content.Context;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.buffer.BufferObjectManager;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

public class Image  {
	
	private Engine engine;
	private Texture mTexture;
	private TextureRegion mTextureRegion;

	Sprite sprite;
	Screen screen;

	public int layer;
	
	public Image(Game game, String file, int x, int y, int xsize, int ysize, Screen mscreen, int mlayer) { 
		screen = mscreen;
		
		Context context = game.context;
		layer = mlayer;

		engine = game.engine;
		// The asset is placed at 0,0, so xsize by ysize must be large enough to hold the whole
		// image.
		mTexture = new Texture(xsize, ysize, TextureOptions.BILINEAR);
		mTextureRegion = TextureRegionFactory.createFromAsset(mTexture, context, file , 0, 0);
		
		engine.getTextureManager().loadTexture(mTexture);

		sprite = new Sprite(x, y, mTextureRegion);

		// With a layer of 0 or less, the sprite is created but not added to any screen.
		if(layer > 0)
			screen.add(sprite,layer);	
	}
	protected void destroy() {
		BufferObjectManager.getActiveInstance().unloadBufferObject(sprite.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(mTextureRegion.getTextureBuffer());
		engine.getTextureManager().unloadTexture(mTexture);
		
		sprite.detachSelf();	
	}
}
