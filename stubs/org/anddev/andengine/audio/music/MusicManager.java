package org.anddev.andengine.audio.music;

/**
 * Stand-in for AndEngine GLES1's MusicManager, which mixes the music players. Nothing is heard.
 */
public class MusicManager {
}
