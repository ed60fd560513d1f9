package cyvatix.feature.citizenship.di;

/**
 * Type of the last, unused constructor parameter of DaggerCitizenshipComponent; callers pass null. Never
 * instantiated.
 */
public final class DaggerCitizenshipComponent$1 {
    private DaggerCitizenshipComponent$1() {
    }
}
