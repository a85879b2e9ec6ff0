/*
 * Runs the tutorial as a step machine. loop, called each tick, reads now and waits either for a
 * tap, flagged by press into pr, or for game state such as an ammo type chosen or used up. It then
 * reveals HUD parts, moves the pointing hand, swaps the hint text and advances now. Steps go 0 to
 * 11, jump to 15 and stop at 16, which has no case, so the tutorial rests there. The constructor
 * runs the first step at once, hiding the enemy and HUD.
 */
package org.fenlebex.zetum;

import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.util.modifier.ease.EaseLinear;

public class Teacher 
{
	/**
	 * Codes for now; steps after draw_track use bare numbers up to 16.
	 */
	static final int ready = 0;
	static final int show_you = 1;
	static final int show_enemy = 2;
	static final int draw_track = 3;
	static final int change_bullet = 4;
	int now;
	Image hand;
	TextBox text;
	TextBox text2;
	GlobalMap globalMap;
	/**
	 * Tap flag from press; several steps clear it as they advance so taps made meanwhile do not
	 * skip the following step.
	 */
	boolean pr = false;
	
	public Teacher(GlobalMap globalMap)
	{
		this.globalMap = globalMap;
		now = ready;
		this.hand = new Image(globalMap.game, "gfx/hud/hand.png", 0, -33*16, 256, 256, globalMap.screen, 6);
		this.loop();
	}
	
	public void press()
	{
		this.pr = true;
	}
	
	public void loop()
	{
		// The enemy ship cannot be sunk before the final tutorial step
		if (now < 15)
		{
			globalMap.enShip.hole = 0;
		}
		switch (now)
		{
			case ready:
			{
				globalMap.enShip.shipImage.sprite.setVisible(false);
				globalMap.hud.currectBall.sprite.setVisible(false);
				globalMap.hud.enbangImage.sprite.setVisible(false);
				globalMap.hud.bangImage.sprite.setVisible(false);
				globalMap.hud.flag_image.sprite.setVisible(false);
				globalMap.hud.reloadImage.sprite.setVisible(false);
				globalMap.hud.bangLabel.box.setVisible(false);
				globalMap.hud.enbangLabel.box.setVisible(false);
				globalMap.hud.peopImage.sprite.setVisible(false);
				globalMap.hud.enpeopImage.sprite.setVisible(false);
				globalMap.hud.peopLabel.box.setVisible(false);
				globalMap.hud.enpeopLabel.box.setVisible(false);
				globalMap.hud.countLabel.box.setVisible(false);
				// aval stays off until step 6 sets it.
				globalMap.hud.aval = false;
				now = show_you;
				text = new TextBox(globalMap.game, globalMap.screen, 6, 200, 490, globalMap.game.context.getString(R.string.t1), 2, 2);
				// text2 starts empty and takes over the hints from step 8, when text is hidden.
				text2 = new TextBox(globalMap.game, globalMap.screen, 6, 100, 490, "", 2, 2);
			}
			break;
			
			case show_you:
			{
				if (pr)
				{
					pr = false;
					globalMap.enShip.shipImage.sprite.setVisible(true);
					text.ChangeText(globalMap.game.context.getString(R.string.t2));
					now = show_enemy;
				}
			}
			break;
			
			case show_enemy:
			{
				if (pr)
				{
					pr = false;
					// Gives ten type-2 rounds and loadAll primes every gun at once; firing still
					// waits for loaded to reach 100.
					globalMap.myShip.bullet_count[2] = 10;
					globalMap.myShip.loadAll();
					text.ChangeText(globalMap.game.context.getString(R.string.t3));
					// The hand loops along a five-point arc across the screen once per second.
					PathModifier.Path path = new PathModifier.Path(5).to(100, 400).to(270, 200).to(450, 150).to(625, 200).to(800, 400);
					this.hand.sprite.registerEntityModifier(new LoopEntityModifier(new PathModifier(1, path, null, null, EaseLinear.getInstance())));			
					now = draw_track;
				}
			}
			break;
			
			case draw_track:
			{
				// Waits until those ten type-2 rounds are spent; clearing pr keeps taps made while
				// firing from skipping step 4.
				if (globalMap.myShip.bullet_count[2] == 0)
				{
					pr = false;
					globalMap.hud.bangImage.sprite.setVisible(true);
					globalMap.hud.bangLabel.box.setVisible(true);
					globalMap.hud.peopImage.sprite.setVisible(true);
					globalMap.hud.peopLabel.box.setVisible(true);
					
					hand.sprite.clearEntityModifiers();
					hand.sprite.setPosition(128, 250);
					text.ChangeText(globalMap.game.context.getString(R.string.t4));
					now = 4;
				}
			}
			break;
			
			case 4:
			{
				if (pr)
				{
					pr = false;
					globalMap.hud.enbangImage.sprite.setVisible(true);
					globalMap.hud.enbangLabel.box.setVisible(true);
					globalMap.hud.enpeopImage.sprite.setVisible(true);
					globalMap.hud.enpeopLabel.box.setVisible(true);
					hand.sprite.setPosition(1152, 250);
					text.ChangeText(globalMap.game.context.getString(R.string.t5));
					now = 5;
				}
			}
			break;
			
			case 5:
			{
				if (pr)
				{
					pr = false;
					globalMap.hud.currectBall.sprite.setVisible(true);
					globalMap.hud.reloadImage.sprite.setVisible(true);
					globalMap.hud.countLabel.box.setVisible(true);
					hand.sprite.setPosition(128, 128);
					text.ChangeText(globalMap.game.context.getString(R.string.t6));
					now = 6;
					pr = false;
				}
			}
			break;
			
			case 6:
			{
				if (pr)
				{
					pr = false;
					globalMap.hud.aval = true;
					globalMap.myShip.bullet_count[1] = 10;
					globalMap.hud.update_count();
					
					PathModifier.Path path = new PathModifier.Path(2).to(64, 64).to(200, 200);
					hand.sprite.clearEntityModifiers();
					hand.sprite.registerEntityModifier(new LoopEntityModifier(new PathModifier(2, path, null, null, EaseLinear.getInstance())));			
					text.ChangeText(globalMap.game.context.getString(R.string.t7));
					now = 7;
				}
			}
			break;
			
			case 7:
			{
				// Waits for buckshot to be selected; step 8 then waits for the type-1 rounds to
				// run out.
				if (globalMap.myShip.bulletType == Data.buckshot)
				{
					text.ChangeText(globalMap.game.context.getString(R.string.t8));
					hand.sprite.setVisible(false);
					now = 8;
				}
			}
			break;
			
			case 8:
			{
				if (globalMap.myShip.bullet_count[1] == 0)
				{
					globalMap.myShip.bullet_count[0] = 10;
					globalMap.hud.update_count();
					
					PathModifier.Path path = new PathModifier.Path(2).to(64, 64).to(200, 64);
					hand.sprite.clearEntityModifiers();
					hand.sprite.setVisible(true);
					hand.sprite.registerEntityModifier(new LoopEntityModifier(new PathModifier(2, path, null, null, EaseLinear.getInstance())));			

					text.box.setVisible(false);
					text2.ChangeText(globalMap.game.context.getString(R.string.t9));
					now = 9;
				}
			}
			break;
			
			case 9:
			{
				// Advances on choosing the bomb type; step 10 then waits for the type-0 rounds to
				// be spent.
				if (globalMap.myShip.bulletType == Data.bomb)
				{
					hand.sprite.setVisible(false);
					text2.ChangeText(globalMap.game.context.getString(R.string.t10));
					now = 10;
					pr = false;
				}
			}
			break;
			
			case 10:
			{
				if (globalMap.myShip.bullet_count[0] == 0)
				{
					globalMap.hud.flag_image.sprite.setVisible(true);
					text2.ChangeText(globalMap.game.context.getString(R.string.t11));
					hand.sprite.clearEntityModifiers();
					hand.sprite.setVisible(true);
					// Strong wind for this lesson; the next tap, in step 11, sets it back to 100
					// and 30.
					globalMap.archimed.wind_max = 600;
					globalMap.archimed.wind_perc = 100;
					hand.sprite.setPosition(682, 80);
					now = 11;
					pr = false;
				}
			}
			break;
			
			case 11:
			{
				if (pr)
				{
					text2.ChangeText(globalMap.game.context.getString(R.string.t12));
					hand.sprite.setVisible(false);
					globalMap.archimed.wind_max = 100;
					globalMap.archimed.wind_perc = 30;
					now = 15;
					pr = false;
				}			
			}
			break;
			
			case 15:
			{
				if (pr)
				{
					pr = false;
					globalMap.myShip.bullet_count[0] = 20;
					globalMap.myShip.bullet_count[1] = 30;
					globalMap.myShip.bullet_count[2] = 150;
					// Final stock: the enemy gets 350 type-2 rounds against the player's 20, 30
					// and 150; with now at 15 or more, hole is no longer reset, so the enemy can
					// sink.
					globalMap.enShip.bullet_count[2] = 350;
					globalMap.hud.update_count();
					text2.ChangeText(globalMap.game.context.getString(R.string.t16));
					now = 16;
				}			
			}
			break;
		}
	}
	
}
