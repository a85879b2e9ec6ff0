/*
 * Owns one scene whose direct children are eight sprites drawn from gfx/layer.png, used as
 * stacking layers. Callers attach content to a layer through the add methods, and because the
 * layers are attached in order, a higher index is drawn above a lower one. setActive makes this
 * scene the engine's current one, and destroy releases its texture and buffers.
 */
package org.fenlebex.zetum;

import android.content.Context;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXLayer;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.buffer.BufferObjectManager;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

public class Screen {
	Scene scene;
	Sprite layer[]=new Sprite[8];
	private Texture mLayerTexture;
	private TextureRegion mLayerTextureRegion;
	private Engine engine;
	
	public Screen(Game game) {
		Context context = game.context;
		this.engine = game.engine;	
		
		this.mLayerTexture = new Texture(1024, 512, TextureOptions.DEFAULT);
		this.mLayerTextureRegion = TextureRegionFactory.createFromAsset(this.mLayerTexture, context, "gfx/layer.png", 0, 0);
		
		engine.getTextureManager().loadTexture(this.mLayerTexture);

		this.scene = new Scene();
		
		// Any layer index passed to add must be 0 to 7, because these eight sprites are the
		// scene's only indexed children.
		for(int i=1;i<=8;i++){
			layer[i-1]=new Sprite(0, 0, this.mLayerTextureRegion);
			scene.attachChild(layer[i-1]);
		}
	}
	
	public void setActive(){
		// Detaching and re-attaching the same eight sprites drops anything attached straight to
		// the scene. Content on each layer is kept, because children stay with their parent
		// sprite.
		detachAll();
		engine.setScene(scene);
		retachAll();
	}
	
	public void detachAll(){
		scene.detachChildren();
	}
	
	public void retachAll(){
		for(int i=1;i<=8;i++){
			scene.attachChild(layer[i-1]);
		}
	}
	
	public void add(Sprite image,int layer){
		scene.getChild(layer).attachChild(image);
	}
	
	public void add(AnimatedSprite image,int layer){
		scene.getChild(layer).attachChild(image);
	}
	
	public void add(Text text,int layer){
		scene.getChild(layer).attachChild(text);
	}
	
	public void remove(Text text,int layer){
		scene.getChild(layer).detachChild(text);
	}
	
	public void add(TMXLayer tmx,int layer){
		scene.getChild(layer).attachChild(tmx);
	}
	
	public void add(TextBox loadText,int layer){
		scene.getChild(layer).attachChild(loadText.box);
	}
	
	public void destroy(){
		for(int i=1;i<=8;i++){
			BufferObjectManager.getActiveInstance().unloadBufferObject(layer[i-1].getVertexBuffer());
			layer[i-1].detachSelf();
		}
			
		BufferObjectManager.getActiveInstance().unloadBufferObject(this.mLayerTextureRegion.getTextureBuffer());
		engine.getTextureManager().unloadTexture(this.mLayerTexture);
		
	
		// The scene is gone after this, so setActive and the add methods cannot be called again.
		scene=null;
	}
}
