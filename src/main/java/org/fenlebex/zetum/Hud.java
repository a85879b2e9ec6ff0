/*
 * Builds and runs the in-game heads-up display for the player's ship and the enemy ship. It shows
 * crew and cannon counts for both sides, a wind flag, the icon and count of the current
 * ammunition, and a reload indicator. The constructor places the icons on layer 6 of the given
 * screen and fills them from the ship objects once. After that, the update_ methods must be called
 * to refresh them. A touchable panel lets the player pick ammunition: pressing it brings the panel
 * and three ammo icons into view, and releasing over an icon switches the ship's bullet type.
 */
package org.fenlebex.zetum;

import android.content.Context;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.buffer.BufferObjectManager;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

public class Hud {
	Ship myShip;
	Ship enShip;

	public TextBox countLabel;

	public TextBox countLabelball;
	public TextBox countLabelbuck;
	public TextBox countLabelbomb;

	Image bangImage;
	Image enbangImage;

	Image flag_image;

	Image peopImage;
	Image enpeopImage;

	public TextBox peopLabel;
	public TextBox enpeopLabel;

	public TextBox bangLabel;
	public TextBox enbangLabel;

	AnimatedImage currectBall;

	AnimatedImage ballImage;
	AnimatedImage buckImage;
	AnimatedImage bombImage;

	AnimatedImage reloadImage;

	Game game;
	Screen screen;
	public int layer;

	/**
	 * Gates the selector handler: while false, touches on the panel are still consumed but nothing
	 * moves or changes.
	 */
	public boolean aval = true;

	private Engine engine;
	private Texture mTexture;
	private TextureRegion mTextureRegion;

	Sprite sprite;

	public Hud(Game mgame, Screen screen) {
		game = mgame;
		this.screen = screen;
		myShip = game.globalMap.myShip;
		enShip = game.globalMap.enShip;
		// Shows the count for whichever bullet type is current; the three labels below show one
		// count per type.
		countLabel = new TextBox(game, screen, 6, 128, 32, "", 2, 2);
		flag_image = new Image(game, "gfx/hud/flag.png", 640, 0, 64, 64,
				screen, 6);

		countLabelball = new TextBox(game, screen, 0, 32, 32, "", 2, 2);
		countLabelbuck = new TextBox(game, screen, 0, 32, 32, "", 2, 2);
		countLabelbomb = new TextBox(game, screen, 0, 32, 32, "", 2, 2);

		peopImage = new Image(game, "gfx/hud/people.png", 0, 128, 64, 64,
				screen, 6);
		enpeopImage = new Image(game, "gfx/hud/people_en.png", 1280 - 64, 128,
				64, 64, screen, 6);

		peopLabel = new TextBox(game, screen, 6, 64, 128, "", 2, 2);
		enpeopLabel = new TextBox(game, screen, 6, 1280 - 192, 128, "", 2, 2);

		bangImage = new Image(game, "gfx/hud/cannon.png", 0, 200, 64, 64,
				screen, 6);
		enbangImage = new Image(game, "gfx/hud/cannon_en.png", 1280 - 64, 200,
				64, 64, screen, 6);

		bangLabel = new TextBox(game, screen, 6, 64, 200, "", 2, 2);
		enbangLabel = new TextBox(game, screen, 6, 1280 - 192, 200, "", 2, 2);

		currectBall = new AnimatedImage(game, "gfx/hud/balls.png", 0, 0, 256,
				512, 2, 4, screen, 6);

		// Parked at x = -500, off-screen, until the panel is pressed; its count label is attached
		// as a child, so it moves with the icon.
		ballImage = new AnimatedImage(game, "gfx/hud/balls.png", -500, 0, 256,
				512, 2, 4, screen, 6);
		// Picks column 0 and the row equal to the type's frame in the shared tile sheet, so each
		// icon shows its own ammo.
		ballImage.sprite.setCurrentTileIndex(0, Data.ball.frame);
		ballImage.sprite.attachChild(countLabelball.box);

		buckImage = new AnimatedImage(game, "gfx/hud/balls.png", -500, 0, 256,
				512, 2, 4, screen, 6);
		buckImage.sprite.setCurrentTileIndex(0, Data.buckshot.frame);
		buckImage.sprite.attachChild(countLabelbuck.box);

		bombImage = new AnimatedImage(game, "gfx/hud/balls.png", -500, 0, 256,
				512, 2, 4, screen, 6);
		bombImage.sprite.setCurrentTileIndex(0, Data.bomb.frame);
		bombImage.sprite.attachChild(countLabelbomb.box);

		// Reload sheet with 4 by 4 tiles; update_reload chooses the tile from the ship's load.
		reloadImage = new AnimatedImage(game, "gfx/hud/reload.png", 0, 0, 512,
				512, 4, 4, screen, 6);
		reloadImage.sprite.setCurrentTileIndex(0);

		update_peop();

		Context context = game.context;
		layer = 6;
		engine = game.engine;

		mTexture = new Texture(1024, 512, TextureOptions.DEFAULT);
		mTextureRegion = TextureRegionFactory.createFromAsset(mTexture, context,
				"gfx/hud.png", 0, 0);

		engine.getTextureManager().loadTexture(mTexture);

		// The bullet selector panel rests mostly off-screen until touched
		sprite = new Sprite(0 - 896, 0 - 288 - 96, mTextureRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (aval) {
					// On press, the three icons are laid out near the top-left corner and the
					// panel is pulled fully on-screen at 0,0.
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						ballImage.sprite.setPosition(0, 148);
						buckImage.sprite.setPosition(128, 128);
						bombImage.sprite.setPosition(148, 0);
						sprite.setPosition(0, 0);
					} else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						boolean sel = true;
						float pX = pSceneTouchEvent.getX();
						float pY = pSceneTouchEvent.getY();
						// The event holds scene coordinates. The icons are tested in this order,
						// so where they overlap the first match wins.
						if (ballImage.sprite.contains(pX, pY)) {
							myShip.bulletType = Data.ball;
						} else if (buckImage.sprite.contains(pX, pY)) {
							myShip.bulletType = Data.buckshot;
						} else if (bombImage.sprite.contains(pX, pY)) {
							myShip.bulletType = Data.bomb;
						} else {
							sel = false;
						}
						// Everything returns to its hidden position on every release, even when no
						// icon was hit.
						ballImage.sprite.setPosition(-500, 0);
						buckImage.sprite.setPosition(-500, 0);
						bombImage.sprite.setPosition(-500, 0);
						sprite.setPosition(0 - 896, 0 - 288 - 96);
						update_count();
						if (sel) {
							change_current();
							// A new choice empties the load, so the player must reload before
							// firing the new ammo.
							myShip.loaded = 0.0f;
						}
					}
				}
				// Returning true consumes the event whether or not the selector is available.
				return true;
			}
		};

		screen.add(sprite, layer);

	    // Without this registration, onAreaTouched on the panel would never be called.
	    screen.scene.registerTouchArea(sprite);
		// Runs after the panel exists, so the current icon, reload tile and counts match the ship
		// from the start.
		change_current();
		update_reload();
		update_count();

	}

	public void update_reload() {
		// The load is read as a percentage: 0 gives tile 0, 50 gives 4, and 100 gives 8, all
		// within the 16 tiles of the sheet.
		reloadImage.sprite.setCurrentTileIndex((int) (game.globalMap.myShip.loaded / 100.0f * 8));
	}

	public void change_current() {
		currectBall.sprite.setCurrentTileIndex(0, myShip.bulletType.frame);
	}

	public void update_count() {
		// The counts array is indexed by the type's frame.
		countLabel.ChangeText(Integer.toString(myShip.bullet_count[myShip.bulletType.frame]));
		// The fixed indexes 0, 1 and 2 give the same numbers as countLabel only when the frames of
		// bomb, buckshot and ball are 0, 1 and 2.
		countLabelbomb.ChangeText(Integer.toString(myShip.bullet_count[0]));
		countLabelbuck.ChangeText(Integer.toString(myShip.bullet_count[1]));
		countLabelball.ChangeText(Integer.toString(myShip.bullet_count[2]));
	}

	public void update_wind() {
		// The flag's width follows the wind: a wind of 200 gives a width of 50.
		flag_image.sprite.setWidth(game.globalMap.archimed.wind / 4);
	}

	public void update_peop() {
		peopLabel.ChangeText(Integer.toString(myShip.people));
		enpeopLabel.ChangeText(Integer.toString(enShip.people));
		// Cannon counts come from BangAllCount on each ship.
		bangLabel.ChangeText(Integer.toString(myShip.BangAllCount()));
		enbangLabel.ChangeText(Integer.toString(enShip.BangAllCount()));
	}

	public void destroy() {
		reloadImage.destroy();
		currectBall.destroy();
		ballImage.destroy();
		buckImage.destroy();
		bombImage.destroy();

		flag_image.destroy();
		peopImage.destroy();
		enpeopImage.destroy();
		bangImage.destroy();
		enbangImage.destroy();

		// Releases the panel's vertex buffer, texture buffer and texture before the sprite is
		// detached.
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				sprite.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(
				mTextureRegion.getTextureBuffer());
		engine.getTextureManager().unloadTexture(mTexture);

		// Detach and unregister must come before nulling, as the reference is lost afterwards.
		sprite.detachSelf();
		screen.scene.unregisterTouchArea(sprite);

		sprite = null;
		mTexture = null;
		mTextureRegion = null;
		enpeopLabel.destroy();
		peopLabel.destroy();
		enbangLabel.destroy();
		bangLabel.destroy();
		countLabelball.destroy();
		countLabelbuck.destroy();
		countLabelbomb.destroy();
		countLabel.destroy();
	}
}
