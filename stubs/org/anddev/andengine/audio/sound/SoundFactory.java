package org.anddev.andengine.audio.sound;

import java.io.IOException;

import android.content.Context;

/**
 * Stand-in for AndEngine GLES1's SoundFactory: opens the asset, which must exist, and gives its
 * Sound.
 */
public class SoundFactory {
	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		pContext.getAssets().open(pAssetPath).close();
		return new Sound();
	}
}
