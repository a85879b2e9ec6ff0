/*
 * A touchable sprite cut from a 2x2 tiled image, used as a push button or as a toggle. A push
 * button shows frame 0 at rest and frame 1 while touched. A toggle shows frames 0 and 1 when on,
 * and frames 2 and 3 when off. Every touch-up sets pressed; a toggle also flips on and calls
 * on_check, which subclasses override. destroy() frees the textures, detaches the sprite and
 * unregisters its touch area.
 */
package org.fenlebex.zetum;

import android.content.Context;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.buffer.BufferObjectManager;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Button {

	private final Texture mTexture;
	private final TiledTextureRegion mTextureRegion;

	final AnimatedSprite sprite;
	public boolean pressed = false;
	boolean check = false;
	public boolean on = true;
	Game game;
	Screen screen;
	private final Engine engine;

	public Button(Game mgame, final int mlayer, Screen mscreen, final int mx,
			final int my, String image) {
		game = mgame;
		screen = mscreen;
		Context context = mgame.context;
		engine = mgame.engine;

		mTexture = new Texture(512, 512, TextureOptions.DEFAULT);
		mTextureRegion = TextureRegionFactory.createTiledFromAsset(mTexture,
				context, image, 0, 0, 2, 2);
		engine.getTextureManager().loadTexture(mTexture);
		// stopAnimation(n) shows tile n as a still frame. The anonymous subclass handles touches
		// itself and always returns true, which consumes each event.
		sprite = new AnimatedSprite(mx, my, this.mTextureRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					if (check) {
						if (on) {
							sprite.stopAnimation(2);
							on = false;
						} else {
							on = true;
							sprite.stopAnimation(0);
						}
						on_check(on);
					} else {
						sprite.stopAnimation(0);
					}
					pressed = true;
				} else {
					if (check) {
						if (on)
							sprite.stopAnimation(1);
						else
							sprite.stopAnimation(3);
					} else
						sprite.stopAnimation(1);
				}

				return true;
			}
		};
		sprite.stopAnimation(0);
		mscreen.add(this.sprite, mlayer);
		mscreen.scene.registerTouchArea(sprite);

	}

	public Button(Game mgame, final int mlayer, Screen mscreen, final int mx,
			final int my, String image, boolean mcheck) {
		this(mgame, mlayer, mscreen, mx, my, image);
		// check is set after the base constructor has already registered the touch area. This
		// works because check is read only when a touch arrives.
		check = mcheck;
	}

	public void on_check(boolean on) {
	}

	public void destroy() {
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				sprite.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				mTextureRegion.getTextureBuffer());
		engine.getTextureManager().unloadTexture(mTexture);
		sprite.detachSelf();
		screen.scene.unregisterTouchArea(sprite);
	}

}
