/*
 * Checks the preference-backed settings: the values a fresh store gives, and that switching sound
 * through TitleSettings is seen by PuzzleRepository when it plays.
 */
package hm.orz.chaos114.android.tumekyouen.repository;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hm.orz.chaos114.android.tumekyouen.TestViews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private PreferencesRepository preferences;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // Every test builds its repository on the same test preferences file, and Robolectric
        // starts each test with a fresh application, so the defaults are seen.
        preferences = new PreferencesRepository(context.getSharedPreferences("test", Context.MODE_PRIVATE));
    }

    @Test
    public void defaultsAreSoundOnSignedOutAndStageOne() {
        TitleSettings titleSettings = new TitleSettings(preferences, new Settings(preferences));

        assertTrue(titleSettings.isPlayable());
        assertFalse(titleSettings.isLoggedIn());
        assertNull(preferences.getUserName());
        assertEquals(1, preferences.getLastStageNo());
    }

    @Test
    public void soundSwitchTurnsTheBoardsSoundOffAndOn() {
        TitleSettings titleSettings = new TitleSettings(preferences, new Settings(preferences));
        PuzzleRepository puzzle = new PuzzleRepository(preferences, RuntimeEnvironment.getApplication());

        // The first switch turns sound off, so play must make no sound; the second turns it back
        // on and the count reaches 1.
        titleSettings.switchPlayable();
        puzzle.play();
        assertFalse(titleSettings.isPlayable());
        assertEquals(0, TestViews.soundsPlayed(puzzle));

        titleSettings.switchPlayable();
        puzzle.play();
        // Reading the flag straight from preferences shows that the switch is written to the
        // shared store.
        assertTrue(preferences.isPlayable());
        assertEquals(1, TestViews.soundsPlayed(puzzle));
    }
}
