/*
 * A thin layer over PreferencesRepository: both methods read or write the stored sound flag
 * directly, and that flag defaults to on.
 */
package hm.orz.chaos114.android.tumekyouen.repository;

/**
 * The app's sound setting.
 */
public class Settings {
    private final PreferencesRepository preferencesRepository;

    public Settings(PreferencesRepository preferencesRepository) {
        this.preferencesRepository = preferencesRepository;
    }

    public boolean isPlayable() {
        return preferencesRepository.isPlayable();
    }

    public void setPlayable(boolean playable) {
        preferencesRepository.setPlayable(playable);
    }
}
