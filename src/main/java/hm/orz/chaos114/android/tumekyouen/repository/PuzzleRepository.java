/*
 * Loads the tap sound into a SoundPool once, at construction. Each play call checks the sound
 * setting again, so switching it takes effect on the next tap without rebuilding this object.
 */
package hm.orz.chaos114.android.tumekyouen.repository;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import hm.orz.chaos114.android.tumekyouen.R;

/**
 * The boards' sound: one short sound, played only while sound is on.
 */
public class PuzzleRepository {
    private final PreferencesRepository preferencesRepository;
    private final SoundPool soundPool;
    private final int soundId;

    public PuzzleRepository(PreferencesRepository preferencesRepository, Context context) {
        this.preferencesRepository = preferencesRepository;
        soundPool = new SoundPool.Builder()
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME).build())
                .build();
        soundId = soundPool.load(context, R.raw.tap, 1);
    }

    public void play() {
        if (preferencesRepository.isPlayable()) {
            // Full volume on both channels, priority 0, no loop, normal rate.
            soundPool.play(soundId, 1f, 1f, 0, 0, 1f);
        }
    }
}
