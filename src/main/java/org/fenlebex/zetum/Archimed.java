/*
 * Models the sea. Move() advances the phase d of a sine wave, and waterline() and Normal() read
 * that phase. Bullets below the water line are pushed up and damped, bullets above it are pushed
 * by the wind, and a splash and a sound mark each entry into the water. make_wind() drifts the
 * wind through a season cycle, and arch_power() turns a circle's submerged area into a buoyancy
 * force.
 */
package org.fenlebex.zetum;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class Archimed {
	float k;
	int d = 0;
	int speed;
	int water;
	int h;
	Game game;
	Waves waves;
	public float wind;
	float wind_season;
	float wind_perc;
	float wind_max;
	Particle spashPart;
	SoundFx plopSound;

	public Archimed(float mk, int mh, int mwater, int mspeed, Game mgame,
			Screen mscreen, String mimagename, String mwatername) {
		spashPart = new Particle(mgame, mscreen, "gfx/fx/cloud.png", 64, 64, 5,
				Particle.splash);
		plopSound = new SoundFx(mgame, "sfx/fx/plop", 2);
		k = mk; // Lenght
		speed = mspeed; // speed
		game = mgame;
		h = mh; // Height
		water = mwater;
		waves = new Waves(mimagename, mwatername, k, mh, water, game, mscreen);

	}

	public void Move() {
		// The phase wraps to 0 once it passes 1280, and speed is the shift added on each call.
		d = d + speed;
		if (d > 1280)
			d = 0;
		waves.Move(d);
	}

	public float Normal(float x) {
		// 0.019634954084936207 == PI / 160
		return (float) (-Math.cos((x - d) * 0.019634954084936207 / k));
	}

	public int waterline(float x) {
		// The line runs from water, when the sine is -1, up to water minus twice h/2, when it is
		// 1. Integer halving means h = 41 swings by 40.
		return (int) (water - (Math.sin((x - d) * 0.019634954084936207 / k) + 1)
				* (h / 2));

	}

	public void arch_bullet() {
		spashPart.stop_cloud();
		for (int i = 1; i <= game.globalMap.bulletCount; i++) {
			if (game.globalMap.bullet[i].active == true) {
				float x = game.globalMap.bullet[i].bulletImage.sprite.getX();
				float y = game.globalMap.bullet[i].bulletImage.sprite.getY();
				Body pBody = game.globalMap.bullet[i].bulletBody;
				AnimatedSprite sprite = game.globalMap.bullet[i].bulletImage.sprite;
				boolean upper = true;

				if (y > waterline(x)) {
					upper = false;
					pBody.applyForce(new Vector2(0, -10), pBody.getWorldCenter());
					pBody.setLinearDamping(0.95f);
				}

				else {
					pBody.setLinearDamping(0f);
					pBody.applyForce(new Vector2(wind, 0),
							pBody.getWorldCenter());
				}
				// upper still holds the previous call's state, so the splash fires only on the
				// call in which a bullet crosses from above to below.
				if (game.globalMap.bullet[i].upper && !upper) {
					spashPart.make_cloud(sprite.getX(),
							waterline(sprite.getX()) - 32);
					plopSound.Play();
				}

				game.globalMap.bullet[i].upper = upper;

			}
		}
	}

	public void make_wind() {
		wind_season += (float) Math.random();
		game.globalMap.hud.update_wind();
		// wind_season climbs by a random 0 to 1 per call. Between 100-wind_perc and
		// 100-wind_perc/2 the wind grows; after that it shrinks until its sign is opposite to
		// wind_max, and then both values reset to 0.
		if (wind_season > 100 - wind_perc
				&& wind_season < 100 - wind_perc / 2) {
			wind += (float) Math.random() * (wind_max / wind_perc) * 2;
		} else if (wind_season >= 100 - wind_perc / 2) {
			wind -= (float) (Math.random() * (wind_max / wind_perc) * 2);
			if ((wind * wind_max) < 0) {
				wind_season = 0;
				wind = 0;
			}
		}
	}

	public int arch_power(int iv_full, int ir, int ih) {
		double g = 10;
		double Ro = 1000;
		double s = 0;
		double h = ih;
		double r = ir;
		double Pi = 3.14159;
		double v_full = iv_full;
		// The cases compare depth ih with radius ir: partly in on either side of the centre, fully
		// in, or fully out. v is v_full scaled by the submerged fraction of the circle's area.
		if (ih > 0 && ih < ir) {
			s = Pi * r * r - Math.acos(h / r) * r * r + Math.sqrt(r * r - h * h)
					* h;
		} else if (ih <= 0 && ih > -ir) {
			s = Math.acos(-h / r) * r * r - (-h) * Math.sqrt(r * r - h * h);
		} else if (h >= r) {
			s = Pi * r * r;
		} else if (h <= -r) {
			s = 0;
		}

		double v = v_full * (s / (r * r * Pi));

		return (int) (Ro * g * v) * 4;
	}

	public void destroy() {
		waves.destroy();
		waves = null;
		game = null;
		plopSound.destroy();
		spashPart.destroy();
		plopSound = null;
		spashPart = null;
	}
}
