/*
 * Plays short sounds at the user's current music volume through a static sound pool shared by
 * every instance. Call initSounds first, then addSound to load each sound under an index, then
 * playSound with that index.
 */
package com.norlaRex.prophetStoriesFree;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundManager {
	private static SoundPool mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
	private static HashMap<Integer, Integer> mSoundPoolMap = new HashMap<Integer, Integer>();
	private AudioManager  mAudioManager;
	private Context mContext;
	public static boolean buttonSounds = false;

	  public void initSounds(Context theContext) { 
		    mContext = theContext;
		    mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
	}
	      
                           

		public void addSound(int index,int soundId)
	{
	mSoundPoolMap.put(index, mSoundPool.load(mContext, soundId, 1));
	}
	      
	public void playSound(int index){  

	//Getting the user sound settings
	float streamVolumeCurrent = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
	float streamVolumeMax = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	// Volume is the music stream's current level over its maximum, e.g. 6 of 15 gives 0.4, used
	// for both channels.
	float volume = streamVolumeCurrent / streamVolumeMax;

	mSoundPool.play(mSoundPoolMap.get(index), volume, volume, 1, 0, 1f);
	}
	      
}
