package org.fenlebex.zetum;

import android.view.KeyEvent;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.BoundCamera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Starts the game: a 1280x720 camera bounded to the 1280x720 world, the engine, and Game.load()'s
 * stages up to the main menu. The back key goes to the game.
 */
public class StartActivity extends BaseGameActivity {
	private static final int CAMERA_WIDTH = 1280;
	private static final int CAMERA_HEIGHT = 720;
	private BoundCamera mBoundChaseCamera;
	Game game;

	@Override
	public Engine onLoadEngine() {
		mBoundChaseCamera = new BoundCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, 0, CAMERA_WIDTH, 0, CAMERA_HEIGHT);
		return new Engine(new EngineOptions(true, ScreenOrientation.LANDSCAPE,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mBoundChaseCamera));
	}

	@Override
	public void onLoadResources() {
		game = new Game(this, this, mEngine, mBoundChaseCamera);
	}

	@Override
	public Scene onLoadScene() {
		// Each load() runs one stage; the call after the last one shows the main menu.
		while (game.loaded < Game.loaded_all)
			game.load();
		game.load();
		return game.mainMenu.screen.scene;
	}

	@Override
	public void onLoadComplete() {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			game.on_press_back();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
