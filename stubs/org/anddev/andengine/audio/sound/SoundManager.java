package org.anddev.andengine.audio.sound;

/**
 * Stand-in for AndEngine GLES1's SoundManager, which owns the sound pool. Nothing is heard.
 */
public class SoundManager {
}
