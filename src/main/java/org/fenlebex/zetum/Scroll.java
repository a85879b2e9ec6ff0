/*
 * Shows a row of image elements that the user drags sideways and that then glide back into evenly
 * spaced slots, as a menu picker. A wide sprite on the layer above the elements takes the touches.
 * Dragging shifts every element by the finger's movement. A short tap sets the public pressed
 * flag, which the caller reads and clears. The caller must call loop once per frame. Each call
 * either snaps the element nearest x = 0 into place as the selection, or steps a slide-down hide
 * or slide-up show animation.
 */
package org.fenlebex.zetum;

import android.content.Context;
import android.view.MotionEvent;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.buffer.BufferObjectManager;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

public class Scroll {
	public Game game;
	public Screen screen;
	int max = 20;
	/**
	 * Elements live in slots 1..count and slot 0 stays empty. addElement does no bounds check
	 * against max.
	 */
	Element[] element = new Element[max+1];
	int delta = 0;
	/**
	 * Cleared on ACTION_DOWN and set again at the end of every loop, so snapping is skipped only
	 * on the first loop call after a finger goes down.
	 */
	boolean ret = true;
	int count = 0;
	int speed = 10;
	int selected = 1;
	public boolean pressed = false;
	public boolean can_press = false;
	float xs = 0;
	float x_new = 0;
	public int layer;
	public int x;
	public int y;
	boolean hide = false;
	boolean act = false;
	int action = 0;
	static int HIDING = 1;
	static int UNHIDING = 2;
	private Texture mSelectTexture;
	private TextureRegion mSelectTextureRegion;
	private Engine engine;
	Sprite select;
	
	public Scroll(Game mgame, int mlayer, final Screen mscreen, int mx, int my) {
		Context context = mgame.context;
		engine = mgame.engine;
		game = mgame;
		
		x = mx;
		y = my;
		
		mSelectTexture = new Texture(1024, 128, TextureOptions.DEFAULT);
		mSelectTextureRegion = TextureRegionFactory.createFromAsset(this.mSelectTexture, context, "gfx/select.png", 0, 0);
    	
		engine.getTextureManager().loadTexture(this.mSelectTexture);	
		
		select = new Sprite(x, y, this.mSelectTextureRegion) {
			@Override
			public boolean onAreaTouched(
					final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				// This check sets ret before the branch below. The ACTION_UP branch further down
				// then only has to decide whether the touch counts as a press.
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) ret = true;				
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					ret = false;
					xs = pTouchAreaLocalX;
					x_new = pTouchAreaLocalX;
					can_press = true;
				}
				else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_MOVE) {
					delta = (int) (pTouchAreaLocalX - xs); 
					// The gesture stops counting as a tap once the finger is more than 30 units
					// from where it went down, so a drag never sets pressed.
					if (Math.abs(x_new - pTouchAreaLocalX) > 30) can_press = false;
					PutAll2(delta);
					// Only the step since the last move event is applied, so positions build up
					// across events instead of being measured from the start of the drag.
					xs = pTouchAreaLocalX;
				}
				else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {				
					if (can_press) {
						pressed = true;
					}
				}	
				return true;
		    };
		};
		select.setSize(1280, 256);
		
		layer = mlayer;
		screen = mscreen;			
		screen.add(select, layer + 1);
		screen.scene.registerTouchArea(select);
		screen.scene.setTouchAreaBindingEnabled(false);
	}
	
	public void addElement(String image, int num) {
		count++;
		element[count] = new Element(num, this, game, screen, image);
	}
	
	public void PutAll(int offset) {
		for (int i = 1; i <= count; i++) {
			// Spaces the elements 256 apart with the selected one at offset. For example, with
			// selected 2 and offset 0, element 1 goes to -256 and element 3 goes to 256.
			element[i].PutAtPlace((i - selected) * 256 + offset);
		}
	}
	
	public void PutAll2(int offset) {
		for (int i = 1; i <= count; i++) {
			element[i].PutAtPlace(element[i].x + offset);
		}
	}
	
	public void loop() {
		// While hidden, and not animating, the elements stay where the hide animation left them.
		if (!act && !hide) MoveAtPlace();
		if (act) {
			if (action == HIDING) {
				boolean done = true;
				for (int i = 1; i <= count; i++) {
					float newY = element[i].sprite.getY() - 50;
					// Each element moves 50 per frame until it is clamped at 300 above the home
					// row. The hide finishes only when every element has reached that limit.
					if (newY <= y - 300){
						newY = y - 300;
					}
					else done = false;
                	element[i].sprite.setPosition(element[i].sprite.getX(), newY);	
				}	
				if (done) {
					act = false;
					for (int i = 1; i <= count; i++) {
						element[i].sprite.setVisible(false);
					}	
				}
			}
			if (action == UNHIDING) {
				boolean done = true;
				for (int i = 1; i <= count; i++) {
					float newY = element[i].sprite.getY() + 50;
					if (newY >= y){
						newY = y;
					}
					else done = false;
                	element[i].sprite.setPosition(element[i].sprite.getX(), newY);	
				}	
				if (done) {
					hide = false;
					act = false;
					// Touches are accepted again only once the elements are back at the home row.
					// setVisible(false) unregistered them.
					this.screen.scene.registerTouchArea(select);
				}
			}
		}
		ret = true;
	}
	
	public void setVisible(boolean visible) {
		if (visible) {
			this.action = UNHIDING;
			for (int i = 1; i <= count; i++) {
				element[i].sprite.setVisible(true);
			}
		}
		else  {
			this.screen.scene.unregisterTouchArea(select);
			this.action = HIDING;
			this.hide = true;
		}
		// The visibility change happens over the following loop calls, not at once. Showing makes
		// the sprites visible first so they can be seen sliding back.
		this.act = true;
	}	
	
	public void attach() {
		for (int i = 1; i <= count; i++) {
			screen.scene.getChild(layer).attachChild(element[i].sprite);
		}
		// The select sprite goes one layer above the elements so it receives touches over them.
		screen.scene.getChild(layer + 1).attachChild(select);
	}
	
	void MoveAtPlace() {
		int min = 8000;
		int s = selected;
		// Chooses the element whose x is closest to 0. Ties go to the lower slot because the test
		// is strict.
		for (int i = 1; i <= count; i++) {
			if (Math.abs(element[i].x) < min) {
				s = i;
				min = Math.abs(element[i].x);
			}
		}
		selected = s;
		
		if (ret) {
			for (int i = 1; i <= count; i++) {
				element[i].Select(i == s);
				int delta = element[i].x - (i - selected) * 256;
				// Steps toward the slot by speed per frame, then snaps exactly. For example, at x
				// 270 with target 256, the element moves to 260 and then to 256 on the next frame.
				if (Math.abs(delta) > speed) {
					if (delta > 0) element[i].PutAtPlace(element[i].x - speed);
					else element[i].PutAtPlace(element[i].x + speed);
				}
				else {
					element[i].PutAtPlace((i - selected) * 256);
				}
			}
		}
	}
	
	public int Select(){
		if (selected >= 1 && selected <= count) {
			return element[selected].num;
		} 
		else {
			// The fallback still needs at least one element, because slot 1 is read without a
			// check.
			return element[1].num;
		}
	}
	
	public void destroy() {
		for (int i = 1; i <= count; i++) {
			element[i].destroy();
		}
		
		BufferObjectManager.getActiveInstance().unloadBufferObject(this.select.getVertexBuffer());
		BufferObjectManager.getActiveInstance().unloadBufferObject(this.mSelectTextureRegion.getTextureBuffer());
		engine.getTextureManager().unloadTexture(mSelectTexture);
		select.detachSelf();
		// Once select is null the object cannot be attached or shown again.
		select = null;
	}
}
