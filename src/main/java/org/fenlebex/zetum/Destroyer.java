/*
 * Tears down whichever of the battle map, the episode selection and the achievement menu exist on
 * game. It frees their textures, sprites, sounds, screens and physics world, then clears game's
 * reference so that part is rebuilt next time.
 */
package org.fenlebex.zetum;

import android.util.Log;

import org.anddev.andengine.opengl.buffer.BufferObjectManager;

public class Destroyer {
	Game game;
	
	public Destroyer(Game mgame) {
		game = mgame;
	}
	
	public void destroy(boolean exit) {
		if (game.globalMap!=null) {
			GlobalMap globalMap = game.globalMap;
			// The map's own background sprite is freed in the same order as in
			// AnimatedImage.destroy: vertex buffer, texture buffer, texture, then detach.
			BufferObjectManager.getActiveInstance().unloadBufferObject(
					globalMap.sprite.getVertexBuffer());
			BufferObjectManager.getActiveInstance().unloadBufferObject(
					globalMap. mTextureRegion.getTextureBuffer());
			game.engine.getTextureManager().unloadTexture( globalMap. mTexture);
			globalMap. sprite.detachSelf();
			globalMap. sprite = null;
			globalMap. mTexture = null;
			globalMap. mTextureRegion = null;

			globalMap. fin_button.destroy();
			globalMap. fin_button = null;
			globalMap. fin_back.destroy();
			globalMap. fin_back = null;
			globalMap. fin_label.destroy();
			globalMap. fin_label2.destroy();
			globalMap. fin_label3.destroy();
			globalMap. fin_label4.destroy();
			globalMap. fin_label = null;
			globalMap. fin_label2 = null;
			globalMap. fin_label3 = null;
			globalMap. fin_label4 = null;
			globalMap. skyImage.destroy();
			globalMap. skyImage = null;
			globalMap. hud.destroy();
			globalMap. hud = null;
			globalMap. myShip.destroy();
			globalMap. enShip.destroy();
			globalMap. myShip = null;
			globalMap. enShip = null;
			globalMap. archimed.destroy();
			globalMap. archimed = null;
			globalMap. track.destroy();
			globalMap. track = null;
			globalMap. screen.destroy();
			globalMap. screen = null;
			globalMap. fin_screen.destroy();
			globalMap. fin_screen = null;
			globalMap. ambientSound.destroy();
			globalMap. ambientSound = null;
			// Only ground is null-checked here; every other member of the map is used directly.
			if (globalMap. ground!=null) globalMap. ground.destroy();
			// Connectors and forces are cleared before dispose() releases the Box2D world, and the
			// world is unusable afterwards, which is why the reference is nulled.
			globalMap. mPhysicsWorld.clearPhysicsConnectors();
			globalMap. mPhysicsWorld.clearForces();
			globalMap. mPhysicsWorld.dispose();
			globalMap. mPhysicsWorld = null;
			globalMap.music.destroy();
			
			game.globalMap = null;
		}
		if (game.selectEpisode!=null) {
			Log.e("dest", "start to destroy SE");
			SelectEpisode selectEpisode = game.selectEpisode;
			selectEpisode.state_scroll.destroy();
			selectEpisode.state_scroll = null;
			// Episode scrolls exist only for states whose aval flag is set, so only those are
			// destroyed. imageState holds Data.CountState entries.
			for (int i=0; i<Data.CountState; i++) {
				selectEpisode.imageState[i].destroy();
				selectEpisode.imageState[i]=null;
				if (selectEpisode.aval[i]) {
					selectEpisode.ep_scroll[i].destroy();
					selectEpisode.ep_scroll[i]=null;
				}
			}
			selectEpisode.aval=null;
			selectEpisode.ep_scroll = null;
			selectEpisode.imageState = null;
	        selectEpisode.state_label.destroy();
			selectEpisode.state_label = null;
			
			selectEpisode.screen.destroy();
			selectEpisode.screen = null;
			Log.e("dest", "start to destroy SE2");
			game.selectEpisode = null;
		}
		if (game.achivmenu!=null) {
			// The achievement menu's image, screen and scroll are released before the reference is
			// cleared.
			game.achivmenu.image.destroy();
			game.achivmenu.screen.destroy();
			game.achivmenu.achiv_scroll.destroy();
			game.achivmenu = null;
		}
	}
}
