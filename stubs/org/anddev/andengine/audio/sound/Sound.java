package org.anddev.andengine.audio.sound;

/**
 * Stand-in for AndEngine GLES1's Sound: keeps whether it plays and its volume. Nothing is heard.
 */
public class Sound {
	private boolean mPlaying;
	private float mVolume = 1;

	public boolean isPlaying() {
		return mPlaying;
	}

	public void play() {
		mPlaying = true;
	}

	public void stop() {
		mPlaying = false;
	}

	public void setVolume(final float pVolume) {
		mVolume = pVolume;
	}
}
