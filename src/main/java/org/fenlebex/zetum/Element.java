/*
 * Builds one animated, tile-switchable picture item on a given screen layer and places it along a
 * horizontal strip. Its size, offset and transparency are derived from its signed distance to the
 * strip centre. The constructor loads its texture and attaches the sprite. PutAtPlace computes the
 * placement and Put applies it, while destroy releases the buffers and texture it loaded.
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

public class Element {
Scroll scroll;
private Engine engine;
Screen screen; 
AnimatedSprite sprite;
public int num,x;
private Texture mTexture;
private TiledTextureRegion mTextureRegion;
//------------------------------------------------------------------------------
public Element (int mnum, Scroll mscroll, Game game, Screen mscreen, String image) {
	scroll=mscroll;
	screen=mscreen;
	num=mnum;
	
	Context context=game.context;
	engine=game.engine;
	mTexture = new Texture(512, 512, TextureOptions.DEFAULT);
	// The image is cut into a 2x2 grid, giving four tiles; Select only ever shows tile 0 or 1.
	mTextureRegion = TextureRegionFactory.createTiledFromAsset(mTexture, context, image, 0, 0, 2, 2);
	engine.getTextureManager().loadTexture(this.mTexture);
	sprite=new AnimatedSprite(0, 0, mTextureRegion);
	screen.add(sprite,scroll.layer);
    };
 //=================================================================================
public void PutAtPlace(int xt) {
	x=xt;
	
	int y=scroll.y;
	double p=x/256.0;
	double pw=Math.abs(p);
	double sd=256*Math.pow(0.75,pw);
	double k=Math.pow(0.9,pw)*x+640+scroll.x-sd/2;
	double al=Math.abs(x);
	if (al>512) {al=512;}
	al=(512-al)/512;
	
	Put((float)k,y,(float)sd, (float)(al));}
//=================================================================================
public void Put(float x,int y,float W,float Al) {
	sprite.setPosition(x,y);
	sprite.setAlpha(Al);
	sprite.setSize(W,W);
	}
public void Select(boolean sel) {
	// stopAnimation freezes on the given tile, so selection is just a tile switch with no
	// animation running.
	if (sel) sprite.stopAnimation(1);
	else sprite.stopAnimation(0);
	}
//=================================================================================
public void destroy() {
	// The screen and scroll references are cleared after detaching, so the element must not be
	// placed or selected again after destroy.
	BufferObjectManager.getActiveInstance().unloadBufferObject(sprite.getVertexBuffer());
	BufferObjectManager.getActiveInstance().unloadBufferObject(mTextureRegion.getTextureBuffer());
	engine.getTextureManager().unloadTexture(mTexture);
	sprite.detachSelf();
	screen=null;
	scroll=null;
}
}
