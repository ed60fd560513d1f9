package cyvatix.common.devsettings.di;

/**
 * Type of the last, unused constructor parameter of DaggerDevSettingsComponent; callers pass null. Never
 * instantiated.
 */
public final class DaggerDevSettingsComponent$1 {
    private DaggerDevSettingsComponent$1() {
    }
}
