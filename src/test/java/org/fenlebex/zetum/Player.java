package org.fenlebex.zetum;

import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;

/**
 * Plays the game as a player does: the launcher Activity built, time passing on the main Looper,
 * fingers as MotionEvents on the Activity's content view at scene coordinates.
 */
class Player {
	final StartActivity activity;
	final Game game;

	Player() {
		activity = Robolectric.buildActivity(StartActivity.class).setup().get();
		game = activity.game;
		play(1);
	}

	void play(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** Plays until the condition holds, for at most the given seconds. */
	boolean playUntil(BooleanSupplier condition, double seconds) {
		for (int i = 0; i < seconds * 10 && !condition.getAsBoolean(); i++)
			play(0.1);
		return condition.getAsBoolean();
	}

	GlobalMap battle(int episode) {
		game.new_game(episode);
		play(1);
		return game.globalMap;
	}

	Object scene() {
		return activity.getEngine().getScene();
	}

	void touch(int action, float x, float y) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x * view.getWidth() / 1280f, y * view.getHeight() / 720f, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Presses at x, y, moves by dx in steps of 10 px and lifts there. */
	void drag(float x, float y, float dx) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		for (int i = 1; i <= Math.abs(dx) / 10; i++)
			touch(MotionEvent.ACTION_MOVE, x + Math.signum(dx) * 10 * i, y);
		touch(MotionEvent.ACTION_UP, x + dx, y);
	}

	void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	void save(String key, int value) {
		activity.getPreferences(0).edit().putInt(key, value).commit();
	}
}
