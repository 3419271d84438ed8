/*
 * Holds one effect in a process-wide SoundPool. init builds the pool once and starts loading the
 * raw resource, the load listener sets loaded, and play sounds only after a successful load.
 * release frees the pool and clears loaded, after which init must run again before play does
 * anything.
 */
package com.dornevia.duanju.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.dornevia.duanju.R;

/**
 * 文件描述 音效播放
 */
public class SoundEffectPlayer {

	public static SoundPool soundPool;
	public static int soundId;
	public static boolean loaded = false;

	public static void init(Context context) {
		// While a pool exists, repeat calls do nothing, so the resource is loaded only once.
		if (soundPool == null) {
			AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME)
					                                                          .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
					                                                          .build();

			soundPool = new SoundPool.Builder().setMaxStreams(5).setAudioAttributes(audioAttributes).build();

			// load returns at once and finishes in the background, so play calls made before
			// completion are ignored.
			soundId = soundPool.load(context, R.raw.a, 1);

			soundPool.setOnLoadCompleteListener(SoundEffectPlayer::onLoadComplete);
		}
	}

	public static void onLoadComplete(SoundPool pool, int sampleId, int status) {
		// Status 0 means success; any other status leaves play disabled.
		loaded = (status == 0);
	}

	public static void play() {
		if (loaded && soundPool != null) {
			soundPool.play(soundId,
					1
					// 左声道音量	Left volume (0.0 to 1.0)
					,
					1
					// 右声道音量	        // Right volume (0.0 to 1.0)
					,
					1
					//优先级	         Priority (higher = more important)
					,
					0
					//	循环次数	0: no loop, -1: loop forever
					,
					1f);
			//播放速度	(1.0 = 正常速度)	                   Playback speed (1.0 = normal, 0.5 = half speed, 2.0 = double)
		}
	}

	public static void release() {
		if (soundPool != null) {
			soundPool.release();
			soundPool = null;
			loaded = false;
		}
	}

}
