package hm.orz.chaos114.android.tumekyouen.repository;

import android.content.SharedPreferences;

/**
 * The values the app keeps in its SharedPreferences.
 */
public class PreferencesRepository {
    private static final String KEY_PLAYABLE = "playable";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_LAST_STAGE_NO = "last_stage_no";

    private final SharedPreferences preferences;

    public PreferencesRepository(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Whether sound is on; on by default.
     */
    public boolean isPlayable() {
        return preferences.getBoolean(KEY_PLAYABLE, true);
    }

    public void setPlayable(boolean playable) {
        preferences.edit().putBoolean(KEY_PLAYABLE, playable).apply();
    }

    /**
     * The signed-in user's name, or null when signed out.
     */
    public String getUserName() {
        return preferences.getString(KEY_USER_NAME, null);
    }

    /**
     * Stores the signed-in user's name; null signs out.
     */
    public void setUserName(String userName) {
        preferences.edit().putString(KEY_USER_NAME, userName).apply();
    }

    public int getLastStageNo() {
        return preferences.getInt(KEY_LAST_STAGE_NO, 1);
    }

    public void setLastStageNo(int stageNo) {
        preferences.edit().putInt(KEY_LAST_STAGE_NO, stageNo).apply();
    }
}
