package org.anddev.andengine.opengl.texture;

/**
 * Stand-in for AndEngine GLES1's TextureManager: loads and unloads textures.
 */
public class TextureManager {
	/**
	 * AndEngine queues the texture for loading on the GL thread; here it counts as loaded at once.
	 */
	public boolean loadTexture(final Texture pTexture) {
		final boolean wasLoaded = pTexture.mLoadedToHardware;
		pTexture.mLoadedToHardware = true;
		return !wasLoaded;
	}

	public boolean unloadTexture(final Texture pTexture) {
		final boolean wasLoaded = pTexture.mLoadedToHardware;
		pTexture.mLoadedToHardware = false;
		return wasLoaded;
	}
}
