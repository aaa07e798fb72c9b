package hm.orz.chaos114.android.tumekyouen.repository;

/**
 * What the title screen switches and shows: the sound and whether the player is signed in.
 */
public class TitleSettings {
    private final PreferencesRepository preferencesRepository;
    private final Settings settings;

    public TitleSettings(PreferencesRepository preferencesRepository, Settings settings) {
        this.preferencesRepository = preferencesRepository;
        this.settings = settings;
    }

    public boolean isPlayable() {
        return settings.isPlayable();
    }

    /**
     * Turns the sound on when off and off when on.
     */
    public void switchPlayable() {
        settings.setPlayable(!settings.isPlayable());
    }

    public boolean isLoggedIn() {
        return preferencesRepository.getUserName() != null;
    }
}
