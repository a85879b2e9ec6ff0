package org.anddev.andengine.audio.music;

import java.io.IOException;

import android.content.Context;

/**
 * Stand-in for AndEngine GLES1's MusicFactory: opens the asset, which must exist, and gives its
 * Music.
 */
public class MusicFactory {
	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		pContext.getAssets().open(pAssetPath).close();
		return new Music();
	}
}
