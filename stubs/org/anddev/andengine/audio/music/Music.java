package org.anddev.andengine.audio.music;

/**
 * Stand-in for AndEngine GLES1's Music: keeps whether it plays, loops and its volume. Nothing is
 * heard.
 */
public class Music {
	private boolean mPlaying;
	private boolean mLooping;
	private float mVolume = 1;

	public boolean isPlaying() {
		return mPlaying;
	}

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public void stop() {
		mPlaying = false;
	}

	/** Frees the player; nothing is heard, so it only stops. */
	public void release() {
		mPlaying = false;
	}

	public void setLooping(final boolean pLooping) {
		mLooping = pLooping;
	}

	public void setVolume(final float pVolume) {
		mVolume = pVolume;
	}
}
