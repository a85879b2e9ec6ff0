/*
 * Wraps game audio in one of two forms: numbered one-shot Sounds, from which Play picks one at
 * random, or one looping Music track. With game.soundOn false nothing is loaded, count stays 0 and
 * Play only sets playing.
 */
package org.fenlebex.zetum;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.util.Debug;

public class SoundFx 
{
	Engine mEngine;
	Music music;
	/**
	 * Room for four variants, so count may be at most 4.
	 */
	Sound[] mSounds = new Sound[4];
	int count = 0;
	boolean playing = false;
	Game game;
	
	public SoundFx(Game game, String path)
	{
		this.game = game;
		
		if (game.soundOn)
		{
			this.mEngine = game.engine;
	
			try 
			{
				this.music = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), game.context, path);
				// Tracks made here always loop; Play starts them and destroy stops and releases
				// them.
				this.music.setLooping(true);
			} catch (IOException e) 
			{
				Debug.e(e);
			}
		}
	}
	
	public SoundFx(Game game, String path, int count)
	{
		this.mEngine = game.engine;
		this.game = game;

		if (game.soundOn)
		{
			this.count = count;
			
			for (int i=1; i <= count; i++)
			{
				try 
				{
					// Variants load as path1.ogg through pathN.ogg; a failed load is only logged.
					this.mSounds[i-1] = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), game.context, path + Integer.toString(i) + ".ogg");
				} 
				catch (IOException e) 
				{
					Debug.e(e);
				}			
			}
		}
	}
	
	public SoundFx(Game game, String path, int count, float vol)
	{
		this(game, path, count);
		if (game.soundOn)
		{
			for (int i=1; i <= count; i++)
			{
				this.mSounds[i-1].setVolume(vol);
			}
		}
	}
	
	public SoundFx(Game game, float vol, String path)
	{
		this (game, path);
		if (game.soundOn)
		{
			this.music.setVolume(vol);
		}
	}

	public void Play()
	{
		if (game.soundOn)
		{
			if (this.count > 0)
			{
				// Random index 0 to count-1: with three variants, 0.7 gives 2.
				int i = (int) (Math.random() * this.count);
				this.mSounds[i].play();
			}
			else
			{
				this.music.play();
			}
		}
		// Set even with sound off; nothing in this class clears it.
		this.playing = true;
	}

	public void destroy()
	{
		// Made with sound off, nothing was loaded, so nothing is released.
		if (this.count > 0 || this.music != null)
		{
			if (this.count > 0)
			{
				for (int i=1; i <= count; i++)
				{
					this.mSounds[i-1].stop();
					this.mSounds[i-1] = null;					
				}
				this.mSounds = null;
			}
			else
			{
				this.music.stop();
				this.music.release();
				this.music = null;
			}
		}
	}
}
